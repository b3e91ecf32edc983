/*
 * Binds the home_item_guess_you_like layout into four final fields: count, cover, label and title.
 * The inflate overloads create the tree and pass its root to bind, which finds each child by ID
 * and builds the object only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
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

import com.norletor.newstudy.R;

public final class HomeItemGuessYouLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind; count, label and title are all TextView, so
     * their order here must match the call in bind.
     */
    private HomeItemGuessYouLikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
            @NonNull ImageView cover, @NonNull TextView label, @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.cover = cover;
        this.label = label;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the layout parameters; attaching happens in addView
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.home_item_guess_you_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemGuessYouLikeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        // id sits outside the block so that after a break it still names the lookup that failed.
        missingId: {
            // Checks stop at the first null; with count and title both absent, only count is
            // reported.
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new HomeItemGuessYouLikeBinding((ConstraintLayout) rootView, count, cover, label,
                    title);
        }
        // For example, "Missing required view with ID: com.norletor.newstudy:id/label".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
