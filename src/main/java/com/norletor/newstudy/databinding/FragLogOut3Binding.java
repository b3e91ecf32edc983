/*
 * Binds frag_log_out3, which has the same six view ids and types as frag_log_out1: a back image,
 * cancel and next text buttons, a header title, a label and a background view under a
 * ConstraintLayout. inflate creates the views and passes the root to bind, which checks each id in
 * turn and throws a NullPointerException naming the first missing one. Only a fully resolved set
 * reaches the private constructor, so each public field is non-null.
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
public final class FragLogOut3Binding implements ViewBinding{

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
     * Typed as View, so the v_bg lookup accepts any widget and fails only when the id is absent.
     */
    @NonNull
    public final View vBg;
    /**
     * Called only from bind, with arguments in the order the lookups ran.
     */
    private FragLogOut3Binding(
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
     * Same as passing a null parent and false, so the root comes back detached and the caller adds
     * getRoot() to a container itself.
     */
    @NonNull
    public static FragLogOut3Binding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragLogOut3Binding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        // attachToRoot is fixed at false so the inflater returns this layout's root. With true it
        // would return parent, and bind would search the wrong tree.
        View root = inflater.inflate( R.layout.frag_log_out3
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
    public static FragLogOut3Binding bind(@NonNull View rootView
    ) {
        // Reassigned before every lookup so the exception can name the id of the check that
        // failed.
        int id;

        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(
                rootView
                , id
        );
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
        // Because the generic result is unchecked, a view with id btn_next that is not a
        // BLTextView throws ClassCastException instead of the missing-view error.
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

        // The root is cast last, so a root that is not a ConstraintLayout fails only after all six
        // children have been found.
        return new FragLogOut3Binding(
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
