/*
 * Binds frag_log_out1, a ConstraintLayout page, into six typed fields: a back image, cancel and
 * next text buttons, a header title, a text label and a plain background view. inflate produces
 * the view tree and forwards its root to bind. bind looks up back, btn_cancel, btn_next,
 * header_title, holder_tv and v_bg in that order and throws on the first one it cannot find. The
 * private constructor just stores the checked views, so a binding either holds every reference or
 * is never created.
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

@SuppressWarnings("ALL")
public final class FragLogOut1Binding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final BLTextView btnCancel;
    @NonNull
    public final BLTextView btnNext;
    @NonNull
    public final FontTextView headerTitle;
    @NonNull
    public final TextView holderTv;
    /**
     * Declared as plain View, so any widget class under id v_bg is accepted and the lookup in bind
     * never fails on type.
     */
    @NonNull
    public final View vBg;
    private FragLogOut1Binding(
            @NonNull ConstraintLayout rootView
            , @NonNull ImageView back
            , @NonNull BLTextView btnCancel
            , @NonNull BLTextView btnNext
            , @NonNull FontTextView headerTitle
            , @NonNull TextView holderTv
            , @NonNull View vBg
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.headerTitle = headerTitle;
        this.holderTv = holderTv;
        this.vBg = vBg;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parentless shortcut, the same as inflate(inflater, null, false). The root is left unattached
     * and without container layout params.
     */
    @NonNull
    public static FragLogOut1Binding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragLogOut1Binding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        // Attach is always false here. With true, LayoutInflater would hand back parent, and bind
        // would then search parent instead of this layout's root.
        View root = inflater.inflate( R.layout.frag_log_out1
                , parent
                , false
        );
        if(attachToParent) {
            parent.addView( root );
        }
        return bind( root );
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragLogOut1Binding bind(@NonNull View rootView
    ) {
        // Updated before each lookup so the thrown message reports the id that was being resolved.
        int id;

        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(
                rootView
                , id
        );
        // A null result means no view below the root carries this id. getResourceName then builds
        // a message, for example one ending in id/back.
        if(back == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.btn_cancel;
        BLTextView btnCancel = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(btnCancel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.btn_next;
        BLTextView btnNext = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(btnNext == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.header_title;
        FontTextView headerTitle = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(headerTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.holder_tv;
        TextView holderTv = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(holderTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.v_bg;
        View vBg = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(vBg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        // Children are found first and the root cast comes last. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new FragLogOut1Binding(
                (ConstraintLayout) rootView
                , back
                , btnCancel
                , btnNext
                , headerTitle
                , holderTv
                , vBg
        );
    }
}
