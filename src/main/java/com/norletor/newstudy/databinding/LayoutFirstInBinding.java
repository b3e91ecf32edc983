/*
 * Holds typed references to five TextViews of the layout_first_in layout under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind, which looks up agree,
 * holder_content, holder_title, refuse and tv_span in that order. A missing id ends the lookups
 * and is reported by resource name in a NullPointerException; when all five are present the
 * private constructor stores them.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class LayoutFirstInBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView holderContent;

    @NonNull
    public final TextView holderTitle;

    @NonNull
    public final TextView refuse;

    @NonNull
    public final TextView tvSpan;

    /**
     * All five parameters are TextView, so the compiler cannot detect a swapped argument; the call
     * in bind lists them in the same alphabetical order as this signature.
     */
    private LayoutFirstInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
                                 @NonNull TextView holderContent, @NonNull TextView holderTitle,
                                 @NonNull TextView refuse, @NonNull TextView tvSpan) {
        this.rootView = rootView;
        this.agree = agree;
        this.holderContent = holderContent;
        this.holderTitle = holderTitle;
        this.refuse = refuse;
        this.tvSpan = tvSpan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirstInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirstInBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root's layout_ attributes become LayoutParams for the parent's type even though it
        // is not attached here; with a null parent they are not applied.
        View root = inflater.inflate(R.layout.layout_first_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirstInBinding bind(@NonNull View rootView) {
        int id;
        // Example: if agree and holder_content are found but holder_title is not, control leaves
        // here with id equal to R.id.holder_title, and refuse and tv_span are never looked up.
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.holder_content;
            TextView holderContent = ViewBindings.findChildViewById(rootView, id);
            if (holderContent == null) {
                break missingId;
            }

            id = R.id.holder_title;
            TextView holderTitle = ViewBindings.findChildViewById(rootView, id);
            if (holderTitle == null) {
                break missingId;
            }

            id = R.id.refuse;
            TextView refuse = ViewBindings.findChildViewById(rootView, id);
            if (refuse == null) {
                break missingId;
            }

            id = R.id.tv_span;
            TextView tvSpan = ViewBindings.findChildViewById(rootView, id);
            if (tvSpan == null) {
                break missingId;
            }

            // Reached only when none of the five lookups broke out, so no argument here is null.
            return new LayoutFirstInBinding((ConstraintLayout) rootView, agree, holderContent,
                    holderTitle, refuse, tvSpan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
