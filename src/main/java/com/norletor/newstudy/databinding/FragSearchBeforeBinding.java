/*
 * Exposes the views of the frag_search_before layout as final fields: back and clear images, a
 * search text, a search editor, two FontTextView headers, a ConstraintLayout Group and two
 * RecyclerViews. The inflate overloads build the layout and defer to bind. bind resolves the nine
 * children by id in field order and throws on the first one absent, so a binding exists only when
 * the whole set was found.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragSearchBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView doSearch;

  @NonNull
  public final EditText editorSearch;

  @NonNull
  public final FontTextView holderHistory;

  @NonNull
  public final FontTextView holderHot;

  /**
   * A ConstraintLayout Group, looked up by id like the visible children and just as required by
   * bind.
   */
  @NonNull
  public final Group keyGroup;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private FragSearchBeforeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull TextView doSearch, @NonNull EditText editorSearch,
      @NonNull FontTextView holderHistory, @NonNull FontTextView holderHot,
      @NonNull Group keyGroup, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.doSearch = doSearch;
    this.editorSearch = editorSearch;
    this.holderHistory = holderHistory;
    this.holderHot = holderHot;
    this.keyGroup = keyGroup;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. The view is added to parent separately when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_search_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchBeforeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. id is assigned
    // before each search, so it always names the lookup in progress. For example, when rv_hot
    // alone is missing, the first eight checks pass and id is R.id.rv_hot at the break.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.do_search;
      TextView doSearch = ViewBindings.findChildViewById(rootView, id);
      if (doSearch == null) {
        break missingId;
      }

      id = R.id.editor_search;
      EditText editorSearch = ViewBindings.findChildViewById(rootView, id);
      if (editorSearch == null) {
        break missingId;
      }

      id = R.id.holder_history;
      FontTextView holderHistory = ViewBindings.findChildViewById(rootView, id);
      if (holderHistory == null) {
        break missingId;
      }

      id = R.id.holder_hot;
      FontTextView holderHot = ViewBindings.findChildViewById(rootView, id);
      if (holderHot == null) {
        break missingId;
      }

      id = R.id.key_group;
      Group keyGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyGroup == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new FragSearchBeforeBinding((ConstraintLayout) rootView, btnBack, btnClear, doSearch,
          editorSearch, holderHistory, holderHot, keyGroup, rvHistory, rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
