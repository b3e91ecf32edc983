/*
 * Binds the home_item_free layout into final fields: three numbered sets of cover, mask, teacher,
 * title and Group views. The inflate overloads create the tree from the layout resource and pass
 * the root to bind, which looks up the fifteen children by ID in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor. The first absent child ends the lookups
 * with a NullPointerException naming its ID, and the root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class HomeItemFreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover1;

    @NonNull
    public final ImageView cover2;

    @NonNull
    public final ImageView cover3;

    /**
     * A Group applies its visibility to the views it references in the layout, so hiding group1
     * can hide several views at once; which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    /**
     * mask1 to mask3 are ImageViews with their own IDs, separate from cover1 to cover3, so setting
     * an image on one leaves the other unchanged.
     */
    @NonNull
    public final ImageView mask1;

    @NonNull
    public final ImageView mask2;

    @NonNull
    public final ImageView mask3;

    @NonNull
    public final TextView teacher1;

    @NonNull
    public final TextView teacher2;

    @NonNull
    public final TextView teacher3;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    /**
     * Private, so only bind creates instances; many parameters share the ImageView or TextView
     * type, so any change to their order here must be matched in the call in bind, or fields will
     * silently point at the wrong views.
     */
    private HomeItemFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover1,
            @NonNull ImageView cover2, @NonNull ImageView cover3, @NonNull Group group1,
            @NonNull Group group2, @NonNull Group group3, @NonNull ImageView mask1,
            @NonNull ImageView mask2, @NonNull ImageView mask3, @NonNull TextView teacher1,
            @NonNull TextView teacher2, @NonNull TextView teacher3, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull TextView title3) {
        this.rootView = rootView;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.cover3 = cover3;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.mask3 = mask3;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
        this.teacher3 = teacher3;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching is left to
        // addView below, which runs only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_item_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static HomeItemFreeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        // id is declared outside the block so it still holds the failed ID after a break.
        missingId: {
            // Lookups run alphabetically by ID and stop at the first null, so with cover_2 and
            // title_1 both absent, only cover_2 is reported.
            id = R.id.cover_1;
            ImageView cover1 = ViewBindings.findChildViewById(rootView, id);
            if (cover1 == null) {
                break missingId;
            }

            id = R.id.cover_2;
            ImageView cover2 = ViewBindings.findChildViewById(rootView, id);
            if (cover2 == null) {
                break missingId;
            }

            id = R.id.cover_3;
            ImageView cover3 = ViewBindings.findChildViewById(rootView, id);
            if (cover3 == null) {
                break missingId;
            }

            // group_1 is searched for only beneath this root, so a view with the same ID in
            // another layout has no effect on this lookup.
            id = R.id.group_1;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group_2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group_3;
            Group group3 = ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.mask_1;
            ImageView mask1 = ViewBindings.findChildViewById(rootView, id);
            if (mask1 == null) {
                break missingId;
            }

            id = R.id.mask_2;
            ImageView mask2 = ViewBindings.findChildViewById(rootView, id);
            if (mask2 == null) {
                break missingId;
            }

            id = R.id.mask_3;
            ImageView mask3 = ViewBindings.findChildViewById(rootView, id);
            if (mask3 == null) {
                break missingId;
            }

            id = R.id.teacher_1;
            TextView teacher1 = ViewBindings.findChildViewById(rootView, id);
            if (teacher1 == null) {
                break missingId;
            }

            id = R.id.teacher_2;
            TextView teacher2 = ViewBindings.findChildViewById(rootView, id);
            if (teacher2 == null) {
                break missingId;
            }

            id = R.id.teacher_3;
            TextView teacher3 = ViewBindings.findChildViewById(rootView, id);
            if (teacher3 == null) {
                break missingId;
            }

            id = R.id.title_1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title_2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title_3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new HomeItemFreeBinding((ConstraintLayout) rootView, cover1, cover2, cover3,
                    group1, group2, group3, mask1, mask2, mask3, teacher1, teacher2, teacher3,
                    title1, title2, title3);
        }
        // For example, "Missing required view with ID: com.norletor.newstudy:id/mask_2" when the
        // second mask is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
