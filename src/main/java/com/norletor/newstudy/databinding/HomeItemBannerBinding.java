/*
 * Binds the home_item_banner layout, whose root is a ConstraintLayout holding a Banner from the
 * com.youth.banner library. The inflate overloads build the tree and pass its root to bind, which
 * requires only the banner child and throws a NullPointerException naming that ID when it is
 * absent.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.youth.banner.Banner;

public final class HomeItemBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout bannerGroup;

    private HomeItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ConstraintLayout bannerGroup) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerGroup = bannerGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_banner, parent, false);
        // Attaching calls addView on the parent directly, so it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        missingId: {
            // banner is the only lookup, so the error below can only ever name this ID.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The root is used as bannerGroup directly instead of being looked up, because
            // findChildViewById searches only beneath the root; bannerGroup and getRoot() are
            // therefore the same object.
            ConstraintLayout bannerGroup = (ConstraintLayout) rootView;

            return new HomeItemBannerBinding((ConstraintLayout) rootView, banner, bannerGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
