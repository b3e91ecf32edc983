/*
 * Holds typed references to the views of the frag_modify_participant layout under a
 * ConstraintLayout root. These are a back image, a header title, a commit text view, six EditText
 * inputs (email, ID, name, phone, title, unit), seven TextView fields prefixed bg, and the tv_city
 * and tv_hint text views. Both inflate methods funnel into bind, which resolves all eighteen child
 * views in a fixed order. bind then either builds the instance or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class FragModifyParticipantBinding implements ViewBinding {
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

  /**
   * The six et fields are the only editable widgets here. Code that reads user input takes it from
   * these, not from the bg or tv text views.
   */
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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragModifyParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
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
  public static FragModifyParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout params from the XML are then
    // not applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragModifyParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params, and attachment
    // happens on the next lines instead. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_modify_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragModifyParticipantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each search, so when a check breaks out of this block, id holds
    // exactly the ID that failed. Later lookups are then skipped.
    missingId: {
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

      // findChildViewById returns a generic View type that is cast at this assignment. If the
      // layout gave et_email a view that is not an EditText, this line throws a ClassCastException
      // rather than reaching the null check.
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout. The argument
      // order must match the private constructor's parameter order, since several neighbouring
      // parameters share the TextView or EditText type and a swap would still compile.
      return new FragModifyParticipantBinding((ConstraintLayout) rootView, back, bgEmail, bgId,
          bgName, bgPhone, bgRegion, bgTitle, bgUnit, btnCommit, etEmail, etId, etName, etPhone,
          etTitle, etUnit, headerTitle, tvCity, tvHint);
    }
    // Example: if et_phone is absent, the twelve lookups from back through et_name succeed, the
    // et_phone check breaks out, and the message ends with the resource name of R.id.et_phone. The
    // loop of checks reports only this first gap, even if tv_city or tv_hint are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
