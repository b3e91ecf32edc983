/*
 * Binds the fragment_free_play layout: a ConstraintLayout root, also exposed as freePlayContainer,
 * holding ten required descendants that include a FancyPlayer, a RecyclerView and several holder
 * views. Both inflate methods end in bind, which searches for each id in declaration order and
 * throws a NullPointerException naming the first absent one, so a binding is returned only when
 * every lookup succeeds. freePlayContainer is taken from the root itself and is the one field that
 * cannot cause a missing-view error.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FancyPlayer;
import com.prirelin.view.FontTextView;

public final class FragmentFreePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final FancyPlayer fancyPlayer;

  /**
   * Same object as the private root that getRoot returns; both fields refer to the one
   * ConstraintLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout freePlayContainer;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView holderInfo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View holderLine;

  @NonNull
  public final FontTextView holderRecommend;

  @NonNull
  public final Space holderSpace;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentFreePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnAction, @NonNull FancyPlayer fancyPlayer,
      @NonNull ConstraintLayout freePlayContainer, @NonNull FontTextView headerTitle,
      @NonNull TextView holderInfo, @NonNull View holderLine, @NonNull FontTextView holderRecommend,
      @NonNull Space holderSpace, @NonNull RecyclerView recommendRv, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.back = back;
    this.btnAction = btnAction;
    this.fancyPlayer = fancyPlayer;
    this.freePlayContainer = freePlayContainer;
    this.headerTitle = headerTitle;
    this.holderInfo = holderInfo;
    this.holderLine = holderLine;
    this.holderRecommend = holderRecommend;
    this.holderSpace = holderSpace;
    this.recommendRv = recommendRv;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is the addView below,
    // done before bind runs.
    View root = inflater.inflate(R.layout.fragment_free_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreePlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches all descendants; a view with this id but of another class fails
      // with ClassCastException on assignment rather than the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.fancy_player;
      FancyPlayer fancyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fancyPlayer == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this step cannot break out; a
      // root that is not a ConstraintLayout fails here with ClassCastException, before
      // header_title is looked up.
      ConstraintLayout freePlayContainer = (ConstraintLayout) rootView;

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.holder_info;
      TextView holderInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderInfo == null) {
        break missingId;
      }

      id = R.id.holder_line;
      // Any View subclass with this id passes, since the target type is View.
      View holderLine = ViewBindings.findChildViewById(rootView, id);
      if (holderLine == null) {
        break missingId;
      }

      id = R.id.holder_recommend;
      FontTextView holderRecommend = ViewBindings.findChildViewById(rootView, id);
      if (holderRecommend == null) {
        break missingId;
      }

      id = R.id.holder_space;
      Space holderSpace = ViewBindings.findChildViewById(rootView, id);
      if (holderSpace == null) {
        break missingId;
      }

      id = R.id.recommend_rv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new FragmentFreePlayBinding((ConstraintLayout) rootView, back, btnAction, fancyPlayer,
          freePlayContainer, headerTitle, holderInfo, holderLine, holderRecommend, holderSpace,
          recommendRv, tvInfo);
    }
    // For example, if recommend_rv is the first absent id, id holds R.id.recommend_rv, the message
    // ends with id/recommend_rv, and tv_info is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
