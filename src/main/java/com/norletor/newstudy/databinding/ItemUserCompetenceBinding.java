/*
 * Holds typed references to the views of the item_user_competence layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. inflate builds the layout and calls bind, which
 * finds name, notch_percent and notch_progress in that order, throws NullPointerException naming
 * the first missing id, and otherwise constructs the binding.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemUserCompetenceBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns a LinearLayout and bind's cast fails with
     * ClassCastException if the layout's root element becomes another ViewGroup.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView notchPercent;

    /**
     * The notch_progress element must be a ProgressBar or a subclass of it for bind to succeed.
     */
    @NonNull
    public final ProgressBar notchProgress;

    private ItemUserCompetenceBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
                                      @NonNull TextView notchPercent, @NonNull ProgressBar notchProgress) {
        this.rootView = rootView;
        this.name = name;
        this.notchPercent = notchPercent;
        this.notchProgress = notchProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCompetenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCompetenceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout root; attaching to parent
        // happens separately below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_user_competence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCompetenceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order; if name is missing, notch_percent and notch_progress are
            // never searched for.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.notch_percent;
            TextView notchPercent = ViewBindings.findChildViewById(rootView, id);
            if (notchPercent == null) {
                break missingId;
            }

            id = R.id.notch_progress;
            ProgressBar notchProgress = ViewBindings.findChildViewById(rootView, id);
            if (notchProgress == null) {
                break missingId;
            }

            return new ItemUserCompetenceBinding((LinearLayout) rootView, name, notchPercent,
                    notchProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
