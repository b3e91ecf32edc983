/*
 * Binds the fragment_course_package layout, a ConstraintLayout root with nine required descendant
 * views that callers reach through public final fields. Both inflate methods end in bind, which
 * searches the root for each id in a fixed order and builds an instance only when all nine are
 * found. The first absent id stops the search; its resource name goes into the message of a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentCoursePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView courseCover;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNow;

  /**
   * Private: only bind calls it, after checking every argument for null, so the fields need no
   * null checks of their own.
   */
  private FragmentCoursePackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnGift, @NonNull CardView cardView, @NonNull ImageView courseCover,
      @NonNull RecyclerView courseRv, @NonNull FontTextView headerTitle, @NonNull BLTextView tvBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceNow) {
    this.rootView = rootView;
    this.back = back;
    this.btnGift = btnGift;
    this.cardView = cardView;
    this.courseCover = courseCover;
    this.courseRv = courseRv;
    this.headerTitle = headerTitle;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvPriceNow = tvPriceNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when a parent is given it only supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_course_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id left on the failing resource, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.back;
      // Searched among all descendants of rootView; a view with this id but of another class fails
      // with ClassCastException on assignment, not with the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.course_cover;
      ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.course_rv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all nine lookups pass.
      return new FragmentCoursePackageBinding((ConstraintLayout) rootView, back, btnGift, cardView,
          courseCover, courseRv, headerTitle, tvBuy, tvPrice, tvPriceNow);
    }
    // For example, if course_rv is the first missing id, id holds R.id.course_rv, the message ends
    // with id/course_rv, and header_title and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
