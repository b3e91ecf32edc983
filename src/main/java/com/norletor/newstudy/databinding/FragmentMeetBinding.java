/*
 * Holds typed references to the views of the fragment_meet layout so callers use fields instead of
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up eleven child views by id in a fixed order, then calls the private
 * constructor, so an instance is either fully populated or not created at all. The first id that
 * finds nothing ends binding with a NullPointerException, and the root must be a ConstraintLayout
 * because bind casts it.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentMeetBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the inflated or supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final CoordinatorLayout mainGroup;

  @NonNull
  public final ImageView meetCover;

  @NonNull
  public final TextView meetInfo;

  @NonNull
  public final ImageView meetStar;

  @NonNull
  public final TabLayout meetTab;

  @NonNull
  public final TextView priceRange;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMeetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnGift, @NonNull FontTextView headerTitle,
      @NonNull CoordinatorLayout mainGroup, @NonNull ImageView meetCover,
      @NonNull TextView meetInfo, @NonNull ImageView meetStar, @NonNull TabLayout meetTab,
      @NonNull TextView priceRange, @NonNull BLTextView tvBuy, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnGift = btnGift;
    this.headerTitle = headerTitle;
    this.mainGroup = mainGroup;
    this.meetCover = meetCover;
    this.meetInfo = meetInfo;
    this.meetStar = meetStar;
    this.meetTab = meetTab;
    this.priceRange = priceRange;
    this.tvBuy = tvBuy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is still used to build the root's layout
    // params. Attaching is done by hand afterwards so bind gets the layout's own root, not the
    // parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_meet, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed.
    // Example: back, btn_gift, header_title and main_group are found but meet_cover is not. id
    // then equals R.id.meet_cover, and the message ends with a name of the form
    // package:id/meet_cover. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.main_group;
      CoordinatorLayout mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.meet_cover;
      ImageView meetCover = ViewBindings.findChildViewById(rootView, id);
      if (meetCover == null) {
        break missingId;
      }

      id = R.id.meet_info;
      TextView meetInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetInfo == null) {
        break missingId;
      }

      id = R.id.meet_star;
      ImageView meetStar = ViewBindings.findChildViewById(rootView, id);
      if (meetStar == null) {
        break missingId;
      }

      id = R.id.meet_tab;
      TabLayout meetTab = ViewBindings.findChildViewById(rootView, id);
      if (meetTab == null) {
        break missingId;
      }

      id = R.id.price_range;
      TextView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentMeetBinding((ConstraintLayout) rootView, back, btnGift, headerTitle,
          mainGroup, meetCover, meetInfo, meetStar, meetTab, priceRange, tvBuy, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
