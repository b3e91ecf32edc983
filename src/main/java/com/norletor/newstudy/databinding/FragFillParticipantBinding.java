/*
 * Binds frag_fill_participant, a ConstraintLayout form with a back image, a header, a commit
 * button, six EditTexts, seven bg TextViews (six of them share a suffix with an EditText), a city
 * TextView and a hint TextView. inflate inflates the layout and passes its root to bind. bind
 * looks up all eighteen children by id in the constructor's order and builds the binding only when
 * every one is found. A missing child stops the lookups at once and is reported by resource name
 * in a NullPointerException. The views are then reached through the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragFillParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bgEmail;

  @NonNull
  public final TextView bgId;

  @NonNull
  public final TextView bgName;

  @NonNull
  public final TextView bgPhone;

  @NonNull
  public final TextView bgRegion;

  @NonNull
  public final TextView bgTitle;

  @NonNull
  public final TextView bgUnit;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHint;

  /**
   * The arguments follow the order bind looks the views up in, so adding a view means changing the
   * fields, this list and the call in bind together.
   */
  private FragFillParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView bgEmail, @NonNull TextView bgId, @NonNull TextView bgName,
      @NonNull TextView bgPhone, @NonNull TextView bgRegion, @NonNull TextView bgTitle,
      @NonNull TextView bgUnit, @NonNull TextView btnCommit, @NonNull EditText etEmail,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etTitle, @NonNull EditText etUnit, @NonNull FontTextView headerTitle,
      @NonNull TextView tvCity, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.back = back;
    this.bgEmail = bgEmail;
    this.bgId = bgId;
    this.bgName = bgName;
    this.bgPhone = bgPhone;
    this.bgRegion = bgRegion;
    this.bgTitle = bgTitle;
    this.bgUnit = bgUnit;
    this.btnCommit = btnCommit;
    this.etEmail = etEmail;
    this.etId = etId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.headerTitle = headerTitle;
    this.tvCity = tvCity;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFillParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFillParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent below only when attachToParent
    // is true, so true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_fill_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFillParticipantBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step assigns id first and then looks it up, so on a break id holds the failing view's
      // id. If et_id is absent, the ten lookups before it succeed, the block is left with id equal
      // to R.id.et_id, and the seven views after it are never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_email;
      TextView bgEmail = ViewBindings.findChildViewById(rootView, id);
      if (bgEmail == null) {
        break missingId;
      }

      id = R.id.bg_id;
      TextView bgId = ViewBindings.findChildViewById(rootView, id);
      if (bgId == null) {
        break missingId;
      }

      id = R.id.bg_name;
      TextView bgName = ViewBindings.findChildViewById(rootView, id);
      if (bgName == null) {
        break missingId;
      }

      id = R.id.bg_phone;
      TextView bgPhone = ViewBindings.findChildViewById(rootView, id);
      if (bgPhone == null) {
        break missingId;
      }

      id = R.id.bg_region;
      TextView bgRegion = ViewBindings.findChildViewById(rootView, id);
      if (bgRegion == null) {
        break missingId;
      }

      id = R.id.bg_title;
      TextView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      // The bg views are TextViews, so a view with one of these ids that is not a TextView throws
      // ClassCastException from the generic lookup instead of breaking out.
      id = R.id.bg_unit;
      TextView bgUnit = ViewBindings.findChildViewById(rootView, id);
      if (bgUnit == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // tv_hint is the last lookup, so it is reported missing only after every other child was
      // found.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All eighteen children are found by this point; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragFillParticipantBinding((ConstraintLayout) rootView, back, bgEmail, bgId,
          bgName, bgPhone, bgRegion, bgTitle, bgUnit, btnCommit, etEmail, etId, etName, etPhone,
          etTitle, etUnit, headerTitle, tvCity, tvHint);
    }
    // getResourceName gives the id's full resource name, so the message shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
