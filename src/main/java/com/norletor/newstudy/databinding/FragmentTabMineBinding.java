/*
 * Binds the views of the fragment_tab_mine layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. The root itself must be a ConstraintLayout, and the
 * first absent child ends the lookups with a NullPointerException naming its ID. An instance holds
 * no other state, and its fields never change after construction.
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

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * Every public field is final and set once through bind, so code holding an instance can use any
 * of the 23 views without a null check.
 */
public final class FragmentTabMineBinding implements ViewBinding {
    /**
     * bind casts the view it was given and stores it here, so getRoot returns that same object,
     * not a copy or one of its children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fields are ordered alphabetically by resource ID, which is also the order bind checks
     * them in.
     */
    @NonNull
    public final TextView aboutUs;

    @NonNull
    public final ImageView avatar;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * bgContent.
     */
    @NonNull
    public final View bgAccount;

    @NonNull
    public final View bgContent;

    @NonNull
    public final TextView btnAccount;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final TextView btnCard;

    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final TextView btnFollow;

    @NonNull
    public final TextView btnOrder;

    @NonNull
    public final TextView btnPoint;

    @NonNull
    public final TextView btnSign;

    @NonNull
    public final TextView contactUs;

    @NonNull
    public final FontTextView fontTextView;

    @NonNull
    public final FontTextView holderAccount;

    @NonNull
    public final FontTextView holderContent;

    @NonNull
    public final ImageView icNotch;

    @NonNull
    public final TextView settings;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPhone;

    @NonNull
    public final TextView userPoint;

    @NonNull
    public final BLTextView userTitle;

    @NonNull
    public final BLTextView userTitle2;

    /**
     * Private so that instances come only from bind, which has already ruled out nulls; many
     * parameters share the TextView type, so any reordering here must be matched in the call in
     * bind, or fields will silently point at the wrong views.
     */
    private FragmentTabMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
            @NonNull ImageView avatar, @NonNull View bgAccount, @NonNull View bgContent,
            @NonNull TextView btnAccount, @NonNull TextView btnBuy, @NonNull TextView btnCard,
            @NonNull TextView btnDownload, @NonNull TextView btnFollow, @NonNull TextView btnOrder,
            @NonNull TextView btnPoint, @NonNull TextView btnSign, @NonNull TextView contactUs,
            @NonNull FontTextView fontTextView, @NonNull FontTextView holderAccount,
            @NonNull FontTextView holderContent, @NonNull ImageView icNotch, @NonNull TextView settings,
            @NonNull TextView userName, @NonNull TextView userPhone, @NonNull TextView userPoint,
            @NonNull BLTextView userTitle, @NonNull BLTextView userTitle2) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.avatar = avatar;
        this.bgAccount = bgAccount;
        this.bgContent = bgContent;
        this.btnAccount = btnAccount;
        this.btnBuy = btnBuy;
        this.btnCard = btnCard;
        this.btnDownload = btnDownload;
        this.btnFollow = btnFollow;
        this.btnOrder = btnOrder;
        this.btnPoint = btnPoint;
        this.btnSign = btnSign;
        this.contactUs = contactUs;
        this.fontTextView = fontTextView;
        this.holderAccount = holderAccount;
        this.holderContent = holderContent;
        this.icNotch = icNotch;
        this.settings = settings;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userPoint = userPoint;
        this.userTitle = userTitle;
        this.userTitle2 = userTitle2;
    }

    /**
     * For the inflate path this is the freshly inflated root, and when attachToParent was true it
     * is already a child of that parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout parameters in the XML root are not applied, and the caller must
     * add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters from it; attaching
        // is left to addView below, which runs only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tab_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the root has already been added to
        // the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a view inflated anywhere, not only by inflate, as long as it is a ConstraintLayout
     * holding all the IDs below; findChildViewById searches the root's children and their
     * descendants, not the root itself.
     */
    @NonNull
    public static FragmentTabMineBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        // id is declared outside the block so that after a break it still holds the ID whose
        // lookup failed.
        missingId: {
            // Checks stop at the first null, so if both btn_sign and settings are absent, only
            // btn_sign is reported because it is checked earlier.
            id = R.id.about_us;
            // findChildViewById is generic, so the TextView type comes from this assignment; a
            // view of an incompatible class with this ID fails with ClassCastException rather than
            // with the missing-view error.
            TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bg_account;
            View bgAccount = ViewBindings.findChildViewById(rootView, id);
            if (bgAccount == null) {
                break missingId;
            }

            id = R.id.bg_content;
            View bgContent = ViewBindings.findChildViewById(rootView, id);
            if (bgContent == null) {
                break missingId;
            }

            id = R.id.btn_account;
            TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAccount == null) {
                break missingId;
            }

            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btn_card;
            TextView btnCard = ViewBindings.findChildViewById(rootView, id);
            if (btnCard == null) {
                break missingId;
            }

            id = R.id.btn_download;
            TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_order;
            TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.btn_point;
            TextView btnPoint = ViewBindings.findChildViewById(rootView, id);
            if (btnPoint == null) {
                break missingId;
            }

            id = R.id.btn_sign;
            TextView btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.contact_us;
            TextView contactUs = ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.fontTextView;
            FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            id = R.id.holder_account;
            FontTextView holderAccount = ViewBindings.findChildViewById(rootView, id);
            if (holderAccount == null) {
                break missingId;
            }

            id = R.id.holder_content;
            FontTextView holderContent = ViewBindings.findChildViewById(rootView, id);
            if (holderContent == null) {
                break missingId;
            }

            id = R.id.ic_notch;
            ImageView icNotch = ViewBindings.findChildViewById(rootView, id);
            if (icNotch == null) {
                break missingId;
            }

            id = R.id.settings;
            TextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_phone;
            TextView userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.user_point;
            TextView userPoint = ViewBindings.findChildViewById(rootView, id);
            if (userPoint == null) {
                break missingId;
            }

            id = R.id.user_title;
            BLTextView userTitle = ViewBindings.findChildViewById(rootView, id);
            if (userTitle == null) {
                break missingId;
            }

            id = R.id.user_title2;
            BLTextView userTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (userTitle2 == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; the cast still throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentTabMineBinding((ConstraintLayout) rootView, aboutUs, avatar, bgAccount,
                    bgContent, btnAccount, btnBuy, btnCard, btnDownload, btnFollow, btnOrder,
                    btnPoint, btnSign, contactUs, fontTextView, holderAccount, holderContent, icNotch,
                    settings, userName, userPhone, userPoint, userTitle, userTitle2);
        }
        // The error carries the full resource name, e.g. "Missing required view with ID:
        // com.norletor.newstudy:id/avatar" when avatar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
