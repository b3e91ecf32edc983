/*
 * Finds the ListView with id rv_items and stores it in FragmentDownloading.mListView, throwing if
 * the view is missing or of another type. unbind clears the field and nulls target first, so a
 * second unbind throws IllegalStateException.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentDownloading_ViewBinding implements Unbinder {
  private FragmentDownloading target;

  public FragmentDownloading_ViewBinding(FragmentDownloading target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    FragmentDownloading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
