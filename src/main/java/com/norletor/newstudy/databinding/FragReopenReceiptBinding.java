/*
 * Holds typed references to the 35 child views that bind looks up in the frag_reopen_receipt
 * layout, so callers use fields instead of ids. A binding always comes from bind, either directly
 * or through an inflate overload that inflates the layout and then calls bind. bind finds each
 * child in a fixed order. If an id is absent it stops at the first gap and throws a
 * NullPointerException naming that resource. Otherwise it passes every view, with the root cast to
 * ConstraintLayout, to the private constructor, so a returned binding never holds a null field.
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

/**
 * ViewBinding declares only getRoot; every other member here is specific to this layout.
 */
public final class FragReopenReceiptBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Barriers take their position from the views they reference and draw nothing, yet bind still
   * fails if any of the three is absent.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgReceipt;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final View dividerLine;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides several views.
   */
  @NonNull
  public final Group eGroup;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editorEMail;

  @NonNull
  public final EditText editorEPhone;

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
  public final TextView holderEmail;

  @NonNull
  public final TextView holderPhone;

  @NonNull
  public final TextView holderTvAddress;

  @NonNull
  public final TextView holderTvCode;

  @NonNull
  public final TextView holderTvInfo;

  @NonNull
  public final TextView holderTvName;

  @NonNull
  public final TextView holderTvUnitAddress;

  @NonNull
  public final TextView holderTvUnitBank;

  @NonNull
  public final TextView holderTvUnitBankName;

  @NonNull
  public final TextView holderTvUnitPhone;

  @NonNull
  public final TextView receiptContent;

  /**
   * A Spinner shows no items until an adapter is set, and none is set here.
   */
  @NonNull
  public final Spinner receiptSp;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked; the two RadioButton fields
   * below are found by their own lookups, not read from this group.
   */
  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RadioButton typePersonal;

  @NonNull
  public final RadioButton typeUnit;

  /**
   * Like eGroup, this Group's visibility is applied to its referenced views, so a visibility set
   * on one of those views directly can be overridden when the group is laid out.
   */
  @NonNull
  public final Group unitGroup;

  private FragReopenReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrierEnd,
      @NonNull View bgInfo, @NonNull View bgReceipt, @NonNull TextView btnSet,
      @NonNull View dividerLine, @NonNull Group eGroup, @NonNull EditText editName,
      @NonNull EditText editorEMail, @NonNull EditText editorEPhone,
      @NonNull EditText editorUnitAddress, @NonNull EditText editorUnitBank,
      @NonNull EditText editorUnitBankName, @NonNull EditText editorUnitCode,
      @NonNull EditText editorUnitPhone, @NonNull FontTextView headerTitle,
      @NonNull TextView hintWarning, @NonNull TextView holderEmail, @NonNull TextView holderPhone,
      @NonNull TextView holderTvAddress, @NonNull TextView holderTvCode,
      @NonNull TextView holderTvInfo, @NonNull TextView holderTvName,
      @NonNull TextView holderTvUnitAddress, @NonNull TextView holderTvUnitBank,
      @NonNull TextView holderTvUnitBankName, @NonNull TextView holderTvUnitPhone,
      @NonNull TextView receiptContent, @NonNull Spinner receiptSp,
      @NonNull RadioGroup typeGroup, @NonNull RadioButton typePersonal,
      @NonNull RadioButton typeUnit, @NonNull Group unitGroup) {
    this.rootView = rootView;
    this.back = back;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierEnd = barrierEnd;
    this.bgInfo = bgInfo;
    this.bgReceipt = bgReceipt;
    this.btnSet = btnSet;
    this.dividerLine = dividerLine;
    this.eGroup = eGroup;
    this.editName = editName;
    this.editorEMail = editorEMail;
    this.editorEPhone = editorEPhone;
    this.editorUnitAddress = editorUnitAddress;
    this.editorUnitBank = editorUnitBank;
    this.editorUnitBankName = editorUnitBankName;
    this.editorUnitCode = editorUnitCode;
    this.editorUnitPhone = editorUnitPhone;
    this.headerTitle = headerTitle;
    this.hintWarning = hintWarning;
    this.holderEmail = holderEmail;
    this.holderPhone = holderPhone;
    this.holderTvAddress = holderTvAddress;
    this.holderTvCode = holderTvCode;
    this.holderTvInfo = holderTvInfo;
    this.holderTvName = holderTvName;
    this.holderTvUnitAddress = holderTvUnitAddress;
    this.holderTvUnitBank = holderTvUnitBank;
    this.holderTvUnitBankName = holderTvUnitBankName;
    this.holderTvUnitPhone = holderTvUnitPhone;
    this.receiptContent = receiptContent;
    this.receiptSp = receiptSp;
    this.typeGroup = typeGroup;
    this.typePersonal = typePersonal;
    this.typeUnit = typeUnit;
    this.unitGroup = unitGroup;
  }

  /**
   * Returns the same object passed to bind; after the one-argument inflate it has no parent until
   * the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the view
   * gets default layout params when it is added later.
   */
  @NonNull
  public static FragReopenReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout_ attributes become layout params that suit
   * it, but attaches by hand; parent must be non-null whenever attachToParent is true, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragReopenReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root itself rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.frag_reopen_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry this layout's ids, not only a freshly inflated one;
   * ViewBindings.findChildViewById searches below the root, so an id on the root itself does not
   * match.
   */
  @NonNull
  public static FragReopenReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with break and skips the constructor call; falling past
    // the block therefore always means id holds the first id that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this order and stop at the first null, so if both btn_set and type_unit
      // were absent, only btn_set would be reported.
      if (back == null) {
        break missingId;
      }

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

      id = R.id.e_group;
      Group eGroup = ViewBindings.findChildViewById(rootView, id);
      if (eGroup == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // with this id but another type fails with ClassCastException, not with the missing-view
      // message.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      id = R.id.holder_email;
      TextView holderEmail = ViewBindings.findChildViewById(rootView, id);
      if (holderEmail == null) {
        break missingId;
      }

      id = R.id.holder_phone;
      TextView holderPhone = ViewBindings.findChildViewById(rootView, id);
      if (holderPhone == null) {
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

      id = R.id.receipt_content;
      TextView receiptContent = ViewBindings.findChildViewById(rootView, id);
      if (receiptContent == null) {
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
      // Last lookup; reaching the return below means all 35 children were found.
      Group unitGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitGroup == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all the lookups and then fails with ClassCastException.
      return new FragReopenReceiptBinding((ConstraintLayout) rootView, back, barrier1, barrier2,
          barrierEnd, bgInfo, bgReceipt, btnSet, dividerLine, eGroup, editName, editorEMail,
          editorEPhone, editorUnitAddress, editorUnitBank, editorUnitBankName, editorUnitCode,
          editorUnitPhone, headerTitle, hintWarning, holderEmail, holderPhone, holderTvAddress,
          holderTvCode, holderTvInfo, holderTvName, holderTvUnitAddress, holderTvUnitBank,
          holderTvUnitBankName, holderTvUnitPhone, receiptContent, receiptSp, typeGroup,
          typePersonal, typeUnit, unitGroup);
    }
    // getResourceName turns the numeric id into its full name; a failed btn_set lookup, for
    // example, gives text ending in id/btn_set.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
