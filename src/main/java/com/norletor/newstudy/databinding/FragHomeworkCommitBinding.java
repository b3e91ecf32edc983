/*
 * Binds frag_homework_commit, a ConstraintLayout form, into eight typed fields. The form has a
 * back image, a choose image, a commit text button, a text entry, a header title, and labels for a
 * file name, an attachment and demands. Control goes from either inflate overload to bind, which
 * looks up the eight ids one after another in alphabetical order of id and stops at the first
 * missing view with a NullPointerException naming it. The private constructor is called only when
 * all eight resolve, so every public field of a returned binding is non-null and points into the
 * same view tree as getRoot().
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

@SuppressWarnings("ALL")
public final class FragHomeworkCommitBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    /**
     * Typed as ImageView rather than a button widget, so any click handling is attached by the
     * caller to this image.
     */
    @NonNull
    public final ImageView btnChoose;
    @NonNull
    public final BLTextView btnCommit;
    /**
     * Declared with the BLEditText type, so bind expects the view with id et_content to be that
     * class or a subclass of it.
     */
    @NonNull
    public final BLEditText etContent;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final FontTextView headerTitle;
    @NonNull
    public final TextView holderAttachment;
    /**
     * tvDemands and btnCommit are both BLTextView, so a plain TextView under either id would fail
     * the implicit cast in bind.
     */
    @NonNull
    public final BLTextView tvDemands;
    private FragHomeworkCommitBinding(
            @NonNull ConstraintLayout rootView
            , @NonNull ImageView back
            , @NonNull ImageView btnChoose
            , @NonNull BLTextView btnCommit
            , @NonNull BLEditText etContent
            , @NonNull TextView fileName
            , @NonNull FontTextView headerTitle
            , @NonNull TextView holderAttachment
            , @NonNull BLTextView tvDemands
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnChoose = btnChoose;
        this.btnCommit = btnCommit;
        this.etContent = etContent;
        this.fileName = fileName;
        this.headerTitle = headerTitle;
        this.holderAttachment = holderAttachment;
        this.tvDemands = tvDemands;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragHomeworkCommitBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    /**
     * The inflater uses parent only for the root's layout params. parent is added to only when
     * attachToParent is true.
     */
    @NonNull
    public static FragHomeworkCommitBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_homework_commit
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
    public static FragHomeworkCommitBinding bind(@NonNull View rootView
    ) {
        // A single mutable slot for the current id, so each failure message names the id of that
        // step.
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

        id = R.id.btn_choose;
        ImageView btnChoose = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(btnChoose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.btn_commit;
        // findChildViewById has a generic result that is assigned to BLTextView unchecked. A view
        // with id btn_commit of another class therefore throws ClassCastException, not the
        // missing-view error.
        BLTextView btnCommit = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(btnCommit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.et_content;
        BLEditText etContent = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(etContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.file_name;
        TextView fileName = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(fileName == null) {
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

        id = R.id.holder_attachment;
        TextView holderAttachment = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(holderAttachment == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.tv_demands;
        BLTextView tvDemands = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(tvDemands == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        // The root cast to ConstraintLayout happens last, so a mismatched root type is reported
        // only after all eight children are found.
        return new FragHomeworkCommitBinding(
                (ConstraintLayout) rootView
                , back
                , btnChoose
                , btnCommit
                , etContent
                , fileName
                , headerTitle
                , holderAttachment
                , tvDemands
        );
    }
}
