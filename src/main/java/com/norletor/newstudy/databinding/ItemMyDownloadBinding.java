/*
 * Binds the item_my_download layout, whose root is a LinearLayout, to fields for a CheckBox, an
 * icon, a time label and a name label. Both inflate overloads end in bind, which resolves file_cb,
 * file_ic, file_time and work_name in order and builds the instance only after all four are found.
 * Otherwise the first missing ID is reported through a NullPointerException.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fileCb;

  @NonNull
  public final ImageView fileIc;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final TextView workName;

  private ItemMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox fileCb,
      @NonNull ImageView fileIc, @NonNull TextView fileTime, @NonNull TextView workName) {
    this.rootView = rootView;
    this.fileCb = fileCb;
    this.fileIc = fileIc;
    this.fileTime = fileTime;
    this.workName = workName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root's layout_ attributes
    // have no parent to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.file_cb;
      CheckBox fileCb = ViewBindings.findChildViewById(rootView, id);
      if (fileCb == null) {
        break missingId;
      }

      id = R.id.file_ic;
      ImageView fileIc = ViewBindings.findChildViewById(rootView, id);
      if (fileIc == null) {
        break missingId;
      }

      id = R.id.file_time;
      TextView fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = ViewBindings.findChildViewById(rootView, id);
      if (workName == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, so changing the layout's root element
      // requires changing this class too.
      return new ItemMyDownloadBinding((LinearLayout) rootView, fileCb, fileIc, fileTime, workName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
