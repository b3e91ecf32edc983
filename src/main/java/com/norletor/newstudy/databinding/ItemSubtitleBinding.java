/*
 * Binds the item_subtitle layout, a ConstraintLayout root with one required TextView whose id is
 * title; inflate builds the layout and passes the root to bind, which either returns the binding
 * or throws NullPointerException naming the missing id.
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

public final class ItemSubtitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    private ItemSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subtitle, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubtitleBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block or id variable; a failed lookup
        // throws directly with R.id.title.
        TextView _title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (_title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException only once title has been found.
        ConstraintLayout _rootView = (ConstraintLayout) rootView;

        return new ItemSubtitleBinding(_rootView, _title);
    }
}
