/*
 * Binds frag_about_us, a ConstraintLayout screen with a back image, a FontTextView header, a
 * TextView of about-us text and six TextViews used as buttons. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up all nine children by id in a fixed order
 * and builds the binding only if every one is found. The first missing id is turned into its
 * resource name and thrown in a NullPointerException, so the children after it are never checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnIntroduce;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnQualification;

  @NonNull
  public final TextView btnThirdParty;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView tvAboutUs;

  private FragAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnAgreement, @NonNull TextView btnHelp, @NonNull TextView btnIntroduce,
      @NonNull TextView btnMore, @NonNull TextView btnQualification,
      @NonNull TextView btnThirdParty, @NonNull FontTextView headerTitle,
      @NonNull TextView tvAboutUs) {
    this.rootView = rootView;
    this.back = back;
    this.btnAgreement = btnAgreement;
    this.btnHelp = btnHelp;
    this.btnIntroduce = btnIntroduce;
    this.btnMore = btnMore;
    this.btnQualification = btnQualification;
    this.btnThirdParty = btnThirdParty;
    this.headerTitle = headerTitle;
    this.tvAboutUs = tvAboutUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the layout is inflated detached, with parent
    // used only for layout params, and is then added with addView on request; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.frag_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutUsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's arguments. If btn_help is absent, back
      // and btn_agreement are found first, and id holds btn_help when the block is left.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_introduce;
      TextView btnIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroduce == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_qualification;
      TextView btnQualification = ViewBindings.findChildViewById(rootView, id);
      if (btnQualification == null) {
        break missingId;
      }

      id = R.id.btn_third_party;
      TextView btnThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdParty == null) {
        break missingId;
      }

      id = R.id.header_title;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but of another class throws ClassCastException instead of breaking out.
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      return new FragAboutUsBinding((ConstraintLayout) rootView, back, btnAgreement, btnHelp,
          btnIntroduce, btnMore, btnQualification, btnThirdParty, headerTitle, tvAboutUs);
    }
    // getResourceName maps the int id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
