/*
 * Binds the home_item_famous_teacher layout into final fields: three numbered sets of avatar,
 * name, info and Group views. Both inflate overloads build the tree from the layout resource and
 * pass the root to bind. bind looks up all twelve children by ID and calls the private constructor
 * only when none is missing. The root must be a ConstraintLayout, and the first absent child stops
 * the lookups with a NullPointerException that names its ID.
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

public final class HomeItemFamousTeacherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final ImageView avatar3;

    /**
     * Each Group is a ConstraintLayout helper that applies its visibility to the views it
     * references; those references live in the layout, so this code does not show which views
     * group1 covers.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info2;

    @NonNull
    public final TextView info3;

    /**
     * The suffixes 1 to 3 pair fields only by name; nothing here links name1 to avatar1 or group1,
     * so callers must keep the numbers matched themselves.
     */
    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    /**
     * Private, so instances come only from bind; several parameters share a type, so the argument
     * order must match the call in bind exactly, or a swap would compile and silently mix up the
     * fields.
     */
    private HomeItemFamousTeacherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
            @NonNull Group group1, @NonNull Group group2, @NonNull Group group3,
            @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
            @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemFamousTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemFamousTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; addView below does the
        // attaching when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.home_item_famous_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemFamousTeacherBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        // id lives outside the block so that after a break it still holds the ID whose lookup
        // failed.
        missingId: {
            // Lookups stop at the first null; if avatar_3 and name_1 are both absent, only
            // avatar_3 is reported, because it is checked earlier.
            id = R.id.avatar_1;
            ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar_2;
            ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar_3;
            ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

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

            id = R.id.info_1;
            TextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.id.info_2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = R.id.info_3;
            TextView info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = R.id.name_1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name_2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.name_3;
            TextView name3 = ViewBindings.findChildViewById(rootView, id);
            if (name3 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new HomeItemFamousTeacherBinding((ConstraintLayout) rootView, avatar1, avatar2,
                    avatar3, group1, group2, group3, info1, info2, info3, name1, name2, name3);
        }
        // For example, "Missing required view with ID: com.norletor.newstudy:id/avatar_1" when the
        // first avatar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
