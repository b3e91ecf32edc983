/*
 * Holds typed references to the frag_my_offers_and_gift layout's views under a ConstraintLayout
 * root. These are a back image, an exchange text view, a code EditText, a header title and a
 * LinearLayout holder. They also include three status text views (available, overdue, unavailable)
 * and an included layout wrapped in its own RefreshLayoutBinding. Both inflate methods end in
 * bind, which looks up the children in order, builds the nested binding from the include's root
 * view, and throws a NullPointerException naming the first missing ID.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragMyOffersAndGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final EditText editorCode;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final LinearLayout holderLl;

  /**
   * Stores a nested binding object rather than a view. Code reaches the included layout's children
   * through this object's own fields.
   */
  @NonNull
  public final RefreshLayoutBinding includeRv;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Private, so bind is the only source of instances and the nested binding is always already
   * built.
   */
  private FragMyOffersAndGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnExchange, @NonNull EditText editorCode,
      @NonNull FontTextView headerTitle, @NonNull LinearLayout holderLl,
      @NonNull RefreshLayoutBinding includeRv, @NonNull TextView tvAvailable,
      @NonNull TextView tvOverdue, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.back = back;
    this.btnExchange = btnExchange;
    this.editorCode = editorCode;
    this.headerTitle = headerTitle;
    this.holderLl = holderLl;
    this.includeRv = includeRv;
    this.tvAvailable = tvAvailable;
    this.tvOverdue = tvOverdue;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyOffersAndGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyOffersAndGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides layout params during inflation. Attachment is done
    // by hand next, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_my_offers_and_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyOffersAndGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view whose check failed.
    // Lookups after that point are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.editor_code;
      EditText editorCode = ViewBindings.findChildViewById(rootView, id);
      if (editorCode == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_ll;
      LinearLayout holderLl = ViewBindings.findChildViewById(rootView, id);
      if (holderLl == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View, since its concrete type belongs to the
      // included layout.
      id = R.id.include_rv;
      View includeRv = ViewBindings.findChildViewById(rootView, id);
      if (includeRv == null) {
        break missingId;
      }
      // The nested binding is built right after the include check, before the three status views
      // are searched for. Any failure it raises surfaces before those later lookups run.
      RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The nested binding, not the raw include
      // view, is what the constructor receives.
      return new FragMyOffersAndGiftBinding((ConstraintLayout) rootView, back, btnExchange,
          editorCode, headerTitle, holderLl, binding_includeRv, tvAvailable, tvOverdue,
          tvUnavailable);
    }
    // Example: if include_rv is present but tv_overdue is not, id holds R.id.tv_overdue. The
    // message ends with that ID's full resource name, in package:id/tv_overdue form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
