/*
 * Holds typed references to the views of the frag_search_after layout: a back image, a cancel
 * text, a search editor, a RecyclerView, and a RadioGroup with four radio buttons. Either inflate
 * overload builds the tree and hands it to bind, and bind can also take a tree that was inflated
 * elsewhere. bind looks up every required child by id and stops at the first one it cannot find,
 * so a returned instance always has all nine view fields set.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class FragSearchAfterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView doCancel;

  @NonNull
  public final EditText editorSearch;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final RadioGroup searchType;

  @NonNull
  public final RadioButton typeAll;

  @NonNull
  public final RadioButton typeCourse;

  @NonNull
  public final RadioButton typeMaster;

  @NonNull
  public final RadioButton typeMeet;

  private FragSearchAfterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView doCancel, @NonNull EditText editorSearch, @NonNull RecyclerView searchRv,
      @NonNull RadioGroup searchType, @NonNull RadioButton typeAll,
      @NonNull RadioButton typeCourse, @NonNull RadioButton typeMaster,
      @NonNull RadioButton typeMeet) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.doCancel = doCancel;
    this.editorSearch = editorSearch;
    this.searchRv = searchRv;
    this.searchType = searchType;
    this.typeAll = typeAll;
    this.typeCourse = typeCourse;
    this.typeMaster = typeMaster;
    this.typeMeet = typeMeet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's role to building layout params, and the next lines do any
    // attaching. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_search_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // absent view. Lookups run in field order and only the first missing one is reported. For
    // example, if btn_back is found but do_cancel is not, id is R.id.do_cancel when the block
    // ends.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.do_cancel;
      TextView doCancel = ViewBindings.findChildViewById(rootView, id);
      if (doCancel == null) {
        break missingId;
      }

      id = R.id.editor_search;
      EditText editorSearch = ViewBindings.findChildViewById(rootView, id);
      if (editorSearch == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_type;
      RadioGroup searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.type_all;
      RadioButton typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_course;
      RadioButton typeCourse = ViewBindings.findChildViewById(rootView, id);
      if (typeCourse == null) {
        break missingId;
      }

      id = R.id.type_master;
      RadioButton typeMaster = ViewBindings.findChildViewById(rootView, id);
      if (typeMaster == null) {
        break missingId;
      }

      id = R.id.type_meet;
      RadioButton typeMeet = ViewBindings.findChildViewById(rootView, id);
      if (typeMeet == null) {
        break missingId;
      }

      return new FragSearchAfterBinding((ConstraintLayout) rootView, btnBack, doCancel,
          editorSearch, searchRv, searchType, typeAll, typeCourse, typeMaster, typeMeet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
