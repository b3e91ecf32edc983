/*
 * Gives typed access to the frag_search_before_buy layout: back and clear images, a search text, a
 * search editor, one FontTextView header, a Group and one RecyclerView. Creation always ends in
 * bind, whether through an inflate overload or directly on an existing tree. bind returns only
 * after all seven children were found, and otherwise throws for the first missing one.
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

public final class FragSearchBeforeBuyBinding implements ViewBinding {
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
  public final Group keyGroup;

  @NonNull
  public final RecyclerView rvHistory;

  private FragSearchBeforeBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull TextView doSearch, @NonNull EditText editorSearch,
      @NonNull FontTextView holderHistory, @NonNull Group keyGroup,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.doSearch = doSearch;
    this.editorSearch = editorSearch;
    this.holderHistory = holderHistory;
    this.keyGroup = keyGroup;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchBeforeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchBeforeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    // inflate itself never attaches, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.frag_search_before_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchBeforeBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if editor_search is
    // absent, btn_back, btn_clear and do_search are resolved, the break fires, and the later ids
    // are never searched.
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

      return new FragSearchBeforeBuyBinding((ConstraintLayout) rootView, btnBack, btnClear,
          doSearch, editorSearch, holderHistory, keyGroup, rvHistory);
    }
    // Only the first missing id is named. getResourceName turns it into a package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
