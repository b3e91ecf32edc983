/*
 * Wraps the view tree of the fragment_course layout so callers reach its sixteen required
 * descendant views through typed final fields. A caller either inflates the layout with one of the
 * two inflate methods, both of which end in bind, or passes an already inflated tree straight to
 * bind. bind searches the root for each id in a fixed order and throws as soon as one is absent,
 * so an instance exists only when every field is non-null. The root itself must be a
 * ConstraintLayout, because bind casts it rather than looking it up.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;
import com.youth.banner.Banner;

public final class FragmentCourseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView btnBuyGift;

  @NonNull
  public final CardView btnCertification;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final CardView btnViewLibrary;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Banner courseDetailBanner;

  @NonNull
  public final RecyclerView coursePackageRv;

  @NonNull
  public final ImageView courseStar;

  @NonNull
  public final TabLayout courseTab;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView titleWhite;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private FragmentCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView btnBuyGift, @NonNull CardView btnCertification, @NonNull ImageView btnGift,
      @NonNull CardView btnViewLibrary, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Banner courseDetailBanner, @NonNull RecyclerView coursePackageRv,
      @NonNull ImageView courseStar, @NonNull TabLayout courseTab, @NonNull FontTextView headerTitle,
      @NonNull TextView titleWhite, @NonNull BLTextView tvBuy, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceNow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnBuyGift = btnBuyGift;
    this.btnCertification = btnCertification;
    this.btnGift = btnGift;
    this.btnViewLibrary = btnViewLibrary;
    this.coordinatorLayout = coordinatorLayout;
    this.courseDetailBanner = courseDetailBanner;
    this.coursePackageRv = coursePackageRv;
    this.courseStar = courseStar;
    this.courseTab = courseTab;
    this.headerTitle = headerTitle;
    this.titleWhite = titleWhite;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvPriceNow = tvPriceNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout parameters,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the exception is thrown after the root
      // has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks to the code after it with id still holding the failing
    // resource, and the return inside is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.back;
      // findChildViewById searches all descendants of rootView; the generic result is cast on
      // assignment, so a view with this id but of another class fails with ClassCastException
      // instead of the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_buy_gift;
      CardView btnBuyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyGift == null) {
        break missingId;
      }

      id = R.id.btn_certification;
      CardView btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_view_library;
      CardView btnViewLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLibrary == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.course_detail_banner;
      Banner courseDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBanner == null) {
        break missingId;
      }

      id = R.id.course_package_rv;
      RecyclerView coursePackageRv = ViewBindings.findChildViewById(rootView, id);
      if (coursePackageRv == null) {
        break missingId;
      }

      id = R.id.course_star;
      ImageView courseStar = ViewBindings.findChildViewById(rootView, id);
      if (courseStar == null) {
        break missingId;
      }

      id = R.id.course_tab;
      TabLayout courseTab = ViewBindings.findChildViewById(rootView, id);
      if (courseTab == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.title_white;
      TextView titleWhite = ViewBindings.findChildViewById(rootView, id);
      if (titleWhite == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentCourseBinding((ConstraintLayout) rootView, back, btnBuyGift,
          btnCertification, btnGift, btnViewLibrary, coordinatorLayout, courseDetailBanner,
          coursePackageRv, courseStar, courseTab, headerTitle, titleWhite, tvBuy, tvPrice,
          tvPriceNow, viewPager);
    }
    // Converts the numeric id into its package:type/name form for the message; if title_white were
    // the first absent view, the name would end in id/title_white, and tv_buy and the later ids
    // would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException, so bind and both inflate methods declare
    // nothing and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
