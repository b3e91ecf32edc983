/*
 * Binds frag_log_out2, a ConstraintLayout page, into ten typed fields. Besides back, cancel, next,
 * title, label and background views, it adds a code entry field, a code label, an account label
 * and a get-code text button. Either inflate overload creates the tree and calls bind, which
 * resolves the ten ids in alphabetical order and throws a NullPointerException naming the first
 * absent one. The private constructor is reached only after all lookups pass, so every public
 * field is non-null and belongs to the same tree as getRoot().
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

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

@SuppressWarnings("ALL")
public final class FragLogOut2Binding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final BLTextView btnCancel;
    @NonNull
    public final BLTextView btnNext;
    /**
     * A plain EditText, unlike the styled text buttons, so any EditText subclass with id et_code
     * also satisfies the lookup.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final FontTextView headerTitle;
    @NonNull
    public final TextView holderCode;
    @NonNull
    public final TextView holderTv;
    @NonNull
    public final TextView tvAccount;
    /**
     * Typed BLTextView even though its name starts with tv, so bind requires the view with id
     * tv_get_code to be that class.
     */
    @NonNull
    public final BLTextView tvGetCode;
    /**
     * Only View is required here, so this lookup can fail on absence but never on class.
     */
    @NonNull
    public final View vBg;
    /**
     * Takes eleven parameters in the order bind passes them. Several share a type, so swapping two
     * of them would still compile.
     */
    private FragLogOut2Binding(
            @NonNull ConstraintLayout rootView
            , @NonNull ImageView back
            , @NonNull BLTextView btnCancel
            , @NonNull BLTextView btnNext
            , @NonNull EditText etCode
            , @NonNull FontTextView headerTitle
            , @NonNull TextView holderCode
            , @NonNull TextView holderTv
            , @NonNull TextView tvAccount
            , @NonNull BLTextView tvGetCode
            , @NonNull View vBg
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.headerTitle = headerTitle;
        this.holderCode = holderCode;
        this.holderTv = holderTv;
        this.tvAccount = tvAccount;
        this.tvGetCode = tvGetCode;
        this.vBg = vBg;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent. The root is neither attached nor given a container's
     * layout params.
     */
    @NonNull
    public static FragLogOut2Binding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragLogOut2Binding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_log_out2
                , parent
                , false
        );
        // Adds root as the last child of parent, and only after inflation, so the inflater's
        // return value is still the layout's own root.
        if(attachToParent) {
            parent.addView( root );
        }
        return bind( root );
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragLogOut2Binding bind(@NonNull View rootView
    ) {
        // Holds the id of the current step. Reassigning it before each lookup keeps the error
        // message matched to the check that failed.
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

        id = R.id.et_code;
        // findChildViewById searches only beneath rootView, so the root itself is never matched.
        // Its unchecked generic result also means a view of the wrong class fails with
        // ClassCastException.
        EditText etCode = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(etCode == null) {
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

        id = R.id.holder_code;
        TextView holderCode = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(holderCode == null) {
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

        id = R.id.tv_account;
        TextView tvAccount = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(tvAccount == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.tv_get_code;
        BLTextView tvGetCode = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(tvGetCode == null) {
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

        // The ConstraintLayout cast runs only after all ten children resolve, so a wrong root type
        // shows up last.
        return new FragLogOut2Binding(
                (ConstraintLayout) rootView
                , back
                , btnCancel
                , btnNext
                , etCode
                , headerTitle
                , holderCode
                , holderTv
                , tvAccount
                , tvGetCode
                , vBg
        );
    }
}
