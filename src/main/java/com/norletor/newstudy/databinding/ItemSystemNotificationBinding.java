/*
 * Holds typed references to five views of the item_system_notification layout, whose root is a
 * ConstraintLayout. inflate creates the layout from R.layout.item_system_notification and
 * delegates to bind, which resolves barrier_bottom, bg_shape, cover, tv_date and tv_notification
 * in that order. The first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException; otherwise the private constructor stores all five views.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemSystemNotificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, a layout helper rather than content; bind still requires it, so
     * removing it from the layout breaks binding.
     */
    @NonNull
    public final Barrier barrierBottom;

    /**
     * Typed only as View, so any view class may sit under bg_shape in the layout without failing
     * the cast in bind.
     */
    @NonNull
    public final View bgShape;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNotification;

    /**
     * tvDate and tvNotification are both TextView, so exchanging them in a call would compile;
     * bind passes arguments in lookup order.
     */
    private ItemSystemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
                                          @NonNull View bgShape, @NonNull ImageView cover,
                                          @NonNull TextView tvDate, @NonNull TextView tvNotification) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.bgShape = bgShape;
        this.cover = cover;
        this.tvDate = tvDate;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_system_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier_bottom;
            // A view with id barrier_bottom that is not a Barrier throws ClassCastException at
            // this assignment rather than breaking out as missing.
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.bg_shape;
            View bgShape = ViewBindings.findChildViewById(rootView, id);
            if (bgShape == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            return new ItemSystemNotificationBinding((ConstraintLayout) rootView, barrierBottom, bgShape,
                    cover, tvDate, tvNotification);
        }
        // id holds the lookup that failed; for example, when cover is absent it is R.id.cover and
        // the two views already found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
