/*
 * Binds frag_log_out4, a ConstraintLayout page, into five typed fields: a back image, a single
 * logout text button, a header title, a label and a background view. inflate builds the tree and
 * hands its root to bind. bind checks back, btn_logout, header_title, holder_tv and v_bg in that
 * order, throwing on the first absent id. The private constructor runs only after all five are
 * found, so no field of a returned binding is null.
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
public final class FragLogOut4Binding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    /**
     * This layout has one action button, with id btn_logout, where frag_log_out1 and frag_log_out3
     * carry btn_cancel and btn_next.
     */
    @NonNull
    public final BLTextView btnLogout;
    @NonNull
    public final FontTextView headerTitle;
    @NonNull
    public final TextView holderTv;
    @NonNull
    public final View vBg;
    private FragLogOut4Binding(
            @NonNull ConstraintLayout rootView
            , @NonNull ImageView back
            , @NonNull BLTextView btnLogout
            , @NonNull FontTextView headerTitle
            , @NonNull TextView holderTv
            , @NonNull View vBg
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnLogout = btnLogout;
        this.headerTitle = headerTitle;
        this.holderTv = holderTv;
        this.vBg = vBg;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragLogOut4Binding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation. When it is false,
     * parent only informs the root's layout params.
     */
    @NonNull
    public static FragLogOut4Binding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_log_out4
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
    public static FragLogOut4Binding bind(@NonNull View rootView
    ) {
        // Shared across the five lookups so the failure message names the current id.
        int id;

        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(back == null) {
            // Stops at the first missing view and checks no later ids. A message naming back
            // therefore says nothing about btn_logout or the views after it.
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.btn_logout;
        BLTextView btnLogout = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(btnLogout == null) {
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

        // Stores the found views. The ConstraintLayout cast on rootView is the last check and
        // throws ClassCastException on any other root type.
        return new FragLogOut4Binding(
                (ConstraintLayout) rootView
                , back
                , btnLogout
                , headerTitle
                , holderTv
                , vBg
        );
    }
}
