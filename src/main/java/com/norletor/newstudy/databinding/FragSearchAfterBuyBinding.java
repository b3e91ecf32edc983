/*
 * Binds the views of the frag_search_after_buy layout to typed fields: a back image, two
 * FontTextView labels, two plain View fields, a RecyclerView, a cancel text and a search editor.
 * Either inflate overload builds the tree and passes it to bind, which also accepts an existing
 * tree. bind checks all eight children and throws on the first one missing, so every field of a
 * returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragSearchAfterBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FontTextView buyCourse;

  @NonNull
  public final FontTextView buyMeet;

  @NonNull
  public final RecyclerView buyRv;

  /**
   * Typed only as View, so bind accepts any widget class under course_line; the same holds for
   * meetLine.
   */
  @NonNull
  public final View courseLine;

  @NonNull
  public final TextView doCancel;

  @NonNull
  public final EditText editorSearch;

  @NonNull
  public final View meetLine;

  private FragSearchAfterBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull FontTextView buyCourse, @NonNull FontTextView buyMeet, @NonNull RecyclerView buyRv,
      @NonNull View courseLine, @NonNull TextView doCancel, @NonNull EditText editorSearch,
      @NonNull View meetLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buyCourse = buyCourse;
    this.buyMeet = buyMeet;
    this.buyRv = buyRv;
    this.courseLine = courseLine;
    this.doCancel = doCancel;
    this.editorSearch = editorSearch;
    this.meetLine = meetLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchAfterBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchAfterBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and addView below does the
    // attaching. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_search_after_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchAfterBuyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and goes to the error path, with id still
    // set to the lookup that returned null. For example, a tree missing only meet_line passes
    // seven checks and reports meet_line.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buy_course;
      // findChildViewById's result is cast to the declared type at this assignment. A child with
      // this id that is not a FontTextView therefore throws ClassCastException here instead of
      // yielding null.
      FontTextView buyCourse = ViewBindings.findChildViewById(rootView, id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.buy_meet;
      FontTextView buyMeet = ViewBindings.findChildViewById(rootView, id);
      if (buyMeet == null) {
        break missingId;
      }

      id = R.id.buy_rv;
      RecyclerView buyRv = ViewBindings.findChildViewById(rootView, id);
      if (buyRv == null) {
        break missingId;
      }

      id = R.id.course_line;
      View courseLine = ViewBindings.findChildViewById(rootView, id);
      if (courseLine == null) {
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

      id = R.id.meet_line;
      View meetLine = ViewBindings.findChildViewById(rootView, id);
      if (meetLine == null) {
        break missingId;
      }

      return new FragSearchAfterBuyBinding((ConstraintLayout) rootView, btnBack, buyCourse, buyMeet,
          buyRv, courseLine, doCancel, editorSearch, meetLine);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
