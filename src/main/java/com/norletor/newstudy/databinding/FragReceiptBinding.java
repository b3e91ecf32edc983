/*
 * Builds typed references to the 49 id-bearing views of the frag_receipt layout and keeps them
 * with its ConstraintLayout root. These include radio groups and buttons, edit fields, labels, a
 * spinner, ConstraintLayout barriers and groups, and several plain views. Either inflate overload
 * inflates the layout and passes the root to bind. Bind looks the views up one by one and builds
 * the binding only when all 49 were found; it can also be called on a view inflated elsewhere.
 * Every field is final and assigned once in the private constructor. Nothing here reads or changes
 * view state; the class only hands references to callers.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout,
   * so the binding and the caller share one view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup actionGroup;

  @NonNull
  public final ImageView back;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references and
   * draws nothing itself. It is still a View, so it is bound like any other child.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierEnd;

  /**
   * This is typed only as View, so callers get just the base View API on it; bgReceipt, bgSetting,
   * dividerLine and viewMask are exposed the same way.
   */
  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgReceipt;

  @NonNull
  public final View bgSetting;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final View dividerLine;

  /**
   * A Group is a ConstraintLayout helper: a visibility or elevation set on it is applied to every
   * view it references, and the layout file decides which views those are. paperGroup and
   * unitGroup behave the same way.
   */
  @NonNull
  public final Group eGroup;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editorAddress;

  @NonNull
  public final EditText editorEMail;

  @NonNull
  public final EditText editorEPhone;

  @NonNull
  public final EditText editorPaperName;

  @NonNull
  public final EditText editorPaperPhone;

  @NonNull
  public final EditText editorUnitAddress;

  @NonNull
  public final EditText editorUnitBank;

  @NonNull
  public final EditText editorUnitBankName;

  @NonNull
  public final EditText editorUnitCode;

  @NonNull
  public final EditText editorUnitPhone;

  @NonNull
  public final FontTextView headerTitle;

  @NonNull
  public final TextView hintWarning;

  @NonNull
  public final TextView holderAddress;

  @NonNull
  public final TextView holderEmail;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView holderPhone;

  @NonNull
  public final TextView holderPhone2;

  @NonNull
  public final TextView holderTvAddress;

  @NonNull
  public final TextView holderTvCode;

  @NonNull
  public final TextView holderTvInfo;

  @NonNull
  public final TextView holderTvName;

  @NonNull
  public final TextView holderTvSetting;

  @NonNull
  public final TextView holderTvUnitAddress;

  @NonNull
  public final TextView holderTvUnitBank;

  @NonNull
  public final TextView holderTvUnitBankName;

  @NonNull
  public final TextView holderTvUnitPhone;

  @NonNull
  public final Group paperGroup;

  @NonNull
  public final TextView receiptContent;

  @NonNull
  public final RadioButton receiptEVersion;

  @NonNull
  public final RadioButton receiptNotNeed;

  @NonNull
  public final RadioButton receiptPaperVersion;

  @NonNull
  public final Spinner receiptSp;

  /**
   * Within a RadioGroup, the RadioButtons the layout places inside it are mutually exclusive, and
   * getCheckedRadioButtonId on the group reports which one is on; actionGroup is a RadioGroup too.
   */
  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton typePersonal;

  @NonNull
  public final RadioButton typeUnit;

  @NonNull
  public final Group unitGroup;

  @NonNull
  public final View viewMask;

  /**
   * The constructor is private, so instances come only from bind. Its 50 parameters must keep the
   * exact order that the call at the end of bind passes them in.
   */
  private FragReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup actionGroup, @NonNull ImageView back, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull Barrier barrierEnd, @NonNull View bgInfo,
      @NonNull View bgReceipt, @NonNull View bgSetting, @NonNull TextView btnSet,
      @NonNull View dividerLine, @NonNull Group eGroup, @NonNull EditText editName,
      @NonNull EditText editorAddress, @NonNull EditText editorEMail, @NonNull EditText editorEPhone,
      @NonNull EditText editorPaperName, @NonNull EditText editorPaperPhone,
      @NonNull EditText editorUnitAddress, @NonNull EditText editorUnitBank,
      @NonNull EditText editorUnitBankName, @NonNull EditText editorUnitCode,
      @NonNull EditText editorUnitPhone, @NonNull FontTextView headerTitle,
      @NonNull TextView hintWarning, @NonNull TextView holderAddress, @NonNull TextView holderEmail,
      @NonNull TextView holderName, @NonNull TextView holderPhone, @NonNull TextView holderPhone2,
      @NonNull TextView holderTvAddress, @NonNull TextView holderTvCode,
      @NonNull TextView holderTvInfo, @NonNull TextView holderTvName,
      @NonNull TextView holderTvSetting, @NonNull TextView holderTvUnitAddress,
      @NonNull TextView holderTvUnitBank, @NonNull TextView holderTvUnitBankName,
      @NonNull TextView holderTvUnitPhone, @NonNull Group paperGroup,
      @NonNull TextView receiptContent, @NonNull RadioButton receiptEVersion,
      @NonNull RadioButton receiptNotNeed, @NonNull RadioButton receiptPaperVersion,
      @NonNull Spinner receiptSp, @NonNull RadioGroup typeGroup, @NonNull RadioButton typePersonal,
      @NonNull RadioButton typeUnit, @NonNull Group unitGroup, @NonNull View viewMask) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.back = back;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierEnd = barrierEnd;
    this.bgInfo = bgInfo;
    this.bgReceipt = bgReceipt;
    this.bgSetting = bgSetting;
    this.btnSet = btnSet;
    this.dividerLine = dividerLine;
    this.eGroup = eGroup;
    this.editName = editName;
    this.editorAddress = editorAddress;
    this.editorEMail = editorEMail;
    this.editorEPhone = editorEPhone;
    this.editorPaperName = editorPaperName;
    this.editorPaperPhone = editorPaperPhone;
    this.editorUnitAddress = editorUnitAddress;
    this.editorUnitBank = editorUnitBank;
    this.editorUnitBankName = editorUnitBankName;
    this.editorUnitCode = editorUnitCode;
    this.editorUnitPhone = editorUnitPhone;
    this.headerTitle = headerTitle;
    this.hintWarning = hintWarning;
    this.holderAddress = holderAddress;
    this.holderEmail = holderEmail;
    this.holderName = holderName;
    this.holderPhone = holderPhone;
    this.holderPhone2 = holderPhone2;
    this.holderTvAddress = holderTvAddress;
    this.holderTvCode = holderTvCode;
    this.holderTvInfo = holderTvInfo;
    this.holderTvName = holderTvName;
    this.holderTvSetting = holderTvSetting;
    this.holderTvUnitAddress = holderTvUnitAddress;
    this.holderTvUnitBank = holderTvUnitBank;
    this.holderTvUnitBankName = holderTvUnitBankName;
    this.holderTvUnitPhone = holderTvUnitPhone;
    this.paperGroup = paperGroup;
    this.receiptContent = receiptContent;
    this.receiptEVersion = receiptEVersion;
    this.receiptNotNeed = receiptNotNeed;
    this.receiptPaperVersion = receiptPaperVersion;
    this.receiptSp = receiptSp;
    this.typeGroup = typeGroup;
    this.typePersonal = typePersonal;
    this.typeUnit = typeUnit;
    this.unitGroup = unitGroup;
    this.viewMask = viewMask;
  }

  /**
   * Satisfies ViewBinding. The narrower ConstraintLayout return type lets callers use the root as
   * a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static FragReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params derived from that
    // parent while keeping the decision to attach on the next line.
    View root = inflater.inflate(R.layout.frag_receipt, parent, false);
    // Parent is optional only when this flag is false; with true and a null parent, addView fails
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the id names, not the order of views in the layout,
   * and they stop at the first miss. When several views are absent, only the earliest in this
   * sequence is reported, and later ids are never searched.
   */
  @NonNull
  public static FragReceiptBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step assigns id before searching, so a failed search leaves id naming the missing
      // view when the break jumps out. The result is assigned to a declared type, so a view that
      // has the id but a different class fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.action_group;
      RadioGroup actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Field names drop the underscore before a digit: barrier_1 binds to barrier1, and
      // holder_phone_2 binds to holderPhone2 further down.
      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.bg_info;
      View bgInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgInfo == null) {
        break missingId;
      }

      id = R.id.bg_receipt;
      View bgReceipt = ViewBindings.findChildViewById(rootView, id);
      if (bgReceipt == null) {
        break missingId;
      }

      id = R.id.bg_setting;
      View bgSetting = ViewBindings.findChildViewById(rootView, id);
      if (bgSetting == null) {
        break missingId;
      }

      id = R.id.btn_set;
      TextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Group and Barrier are found by id like ordinary children because they are View subclasses
      // placed inside the ConstraintLayout.
      id = R.id.e_group;
      Group eGroup = ViewBindings.findChildViewById(rootView, id);
      if (eGroup == null) {
        break missingId;
      }

      // This id uses the edit_ prefix while the other ten EditText ids use editor_; each field is
      // matched to its own id, so renaming one side alone breaks that lookup.
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editor_address;
      EditText editorAddress = ViewBindings.findChildViewById(rootView, id);
      if (editorAddress == null) {
        break missingId;
      }

      id = R.id.editor_e_mail;
      EditText editorEMail = ViewBindings.findChildViewById(rootView, id);
      if (editorEMail == null) {
        break missingId;
      }

      id = R.id.editor_e_phone;
      EditText editorEPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorEPhone == null) {
        break missingId;
      }

      id = R.id.editor_paper_name;
      EditText editorPaperName = ViewBindings.findChildViewById(rootView, id);
      if (editorPaperName == null) {
        break missingId;
      }

      id = R.id.editor_paper_phone;
      EditText editorPaperPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPaperPhone == null) {
        break missingId;
      }

      id = R.id.editor_unit_address;
      EditText editorUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (editorUnitAddress == null) {
        break missingId;
      }

      id = R.id.editor_unit_bank;
      EditText editorUnitBank = ViewBindings.findChildViewById(rootView, id);
      if (editorUnitBank == null) {
        break missingId;
      }

      id = R.id.editor_unit_bank_name;
      EditText editorUnitBankName = ViewBindings.findChildViewById(rootView, id);
      if (editorUnitBankName == null) {
        break missingId;
      }

      id = R.id.editor_unit_code;
      EditText editorUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (editorUnitCode == null) {
        break missingId;
      }

      id = R.id.editor_unit_phone;
      EditText editorUnitPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorUnitPhone == null) {
        break missingId;
      }

      id = R.id.header_title;
      FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hint_warning;
      TextView hintWarning = ViewBindings.findChildViewById(rootView, id);
      if (hintWarning == null) {
        break missingId;
      }

      id = R.id.holder_address;
      TextView holderAddress = ViewBindings.findChildViewById(rootView, id);
      if (holderAddress == null) {
        break missingId;
      }

      id = R.id.holder_email;
      TextView holderEmail = ViewBindings.findChildViewById(rootView, id);
      if (holderEmail == null) {
        break missingId;
      }

      id = R.id.holder_name;
      TextView holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.holder_phone;
      TextView holderPhone = ViewBindings.findChildViewById(rootView, id);
      if (holderPhone == null) {
        break missingId;
      }

      // The id is holder_phone_2, but the field it fills is holderPhone2.
      id = R.id.holder_phone_2;
      TextView holderPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (holderPhone2 == null) {
        break missingId;
      }

      id = R.id.holder_tv_address;
      TextView holderTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (holderTvAddress == null) {
        break missingId;
      }

      id = R.id.holder_tv_code;
      TextView holderTvCode = ViewBindings.findChildViewById(rootView, id);
      if (holderTvCode == null) {
        break missingId;
      }

      id = R.id.holder_tv_info;
      TextView holderTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderTvInfo == null) {
        break missingId;
      }

      id = R.id.holder_tv_name;
      TextView holderTvName = ViewBindings.findChildViewById(rootView, id);
      if (holderTvName == null) {
        break missingId;
      }

      id = R.id.holder_tv_setting;
      TextView holderTvSetting = ViewBindings.findChildViewById(rootView, id);
      if (holderTvSetting == null) {
        break missingId;
      }

      id = R.id.holder_tv_unit_address;
      TextView holderTvUnitAddress = ViewBindings.findChildViewById(rootView, id);
      if (holderTvUnitAddress == null) {
        break missingId;
      }

      id = R.id.holder_tv_unit_bank;
      TextView holderTvUnitBank = ViewBindings.findChildViewById(rootView, id);
      if (holderTvUnitBank == null) {
        break missingId;
      }

      id = R.id.holder_tv_unit_bank_name;
      TextView holderTvUnitBankName = ViewBindings.findChildViewById(rootView, id);
      if (holderTvUnitBankName == null) {
        break missingId;
      }

      id = R.id.holder_tv_unit_phone;
      TextView holderTvUnitPhone = ViewBindings.findChildViewById(rootView, id);
      if (holderTvUnitPhone == null) {
        break missingId;
      }

      id = R.id.paper_group;
      Group paperGroup = ViewBindings.findChildViewById(rootView, id);
      if (paperGroup == null) {
        break missingId;
      }

      id = R.id.receipt_content;
      TextView receiptContent = ViewBindings.findChildViewById(rootView, id);
      if (receiptContent == null) {
        break missingId;
      }

      // The three receipt_ RadioButtons, and typePersonal and typeUnit below, are bound
      // individually as well as through their groups. Callers can therefore check or query a
      // single button directly.
      id = R.id.receipt_e_version;
      RadioButton receiptEVersion = ViewBindings.findChildViewById(rootView, id);
      if (receiptEVersion == null) {
        break missingId;
      }

      id = R.id.receipt_not_need;
      RadioButton receiptNotNeed = ViewBindings.findChildViewById(rootView, id);
      if (receiptNotNeed == null) {
        break missingId;
      }

      id = R.id.receipt_paper_version;
      RadioButton receiptPaperVersion = ViewBindings.findChildViewById(rootView, id);
      if (receiptPaperVersion == null) {
        break missingId;
      }

      id = R.id.receipt_sp;
      Spinner receiptSp = ViewBindings.findChildViewById(rootView, id);
      if (receiptSp == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_personal;
      RadioButton typePersonal = ViewBindings.findChildViewById(rootView, id);
      if (typePersonal == null) {
        break missingId;
      }

      id = R.id.type_unit;
      RadioButton typeUnit = ViewBindings.findChildViewById(rootView, id);
      if (typeUnit == null) {
        break missingId;
      }

      id = R.id.unit_group;
      Group unitGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitGroup == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means all 49 views exist, and that is the
      // only path that reaches construction.
      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Arguments go in constructor order by position. Many share a type, such as TextView or
      // EditText, so two swapped arguments of the same type would still compile but fill the wrong
      // fields. This list must track the constructor's order.
      return new FragReceiptBinding((ConstraintLayout) rootView, actionGroup, back, barrier1,
          barrier2, barrierEnd, bgInfo, bgReceipt, bgSetting, btnSet, dividerLine, eGroup,
          editName, editorAddress, editorEMail, editorEPhone, editorPaperName, editorPaperPhone,
          editorUnitAddress, editorUnitBank, editorUnitBankName, editorUnitCode, editorUnitPhone,
          headerTitle, hintWarning, holderAddress, holderEmail, holderName, holderPhone,
          holderPhone2, holderTvAddress, holderTvCode, holderTvInfo, holderTvName, holderTvSetting,
          holderTvUnitAddress, holderTvUnitBank, holderTvUnitBankName, holderTvUnitPhone, paperGroup,
          receiptContent, receiptEVersion, receiptNotNeed, receiptPaperVersion, receiptSp,
          typeGroup, typePersonal, typeUnit, unitGroup, viewMask);
    }
    // For example, if every id through divider_line resolves but e_group is absent, id is
    // R.id.e_group on arrival here, and the message ends with its resource name in the form
    // package:id/e_group. The exception is thrown before any binding object exists, so callers
    // never receive a partly filled instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
