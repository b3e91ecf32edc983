/*
 * Wraps the layout frag_follow_content, whose root is a FrameLayout holding one included layout
 * with id include_rv, and exposes that include as a nested RefreshLayoutBinding. Both inflate
 * overloads lead into bind. bind looks up the include and throws an exception naming the id if it
 * is absent. Only after that lookup succeeds does it build the binding, so a returned instance has
 * both references set.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

@SuppressWarnings("ALL")
public final class FragFollowContentBinding implements ViewBinding{

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RefreshLayoutBinding includeRv;
    private FragFollowContentBinding(
            @NonNull FrameLayout rootView
            , @NonNull RefreshLayoutBinding includeRv
    ) {
        this.rootView = rootView;
        this.includeRv = includeRv;
    }

    @Override
    public @NonNull
    FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragFollowContentBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragFollowContentBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        // Passes false to the inflater even when attaching. With true, LayoutInflater returns the
        // parent instead of the new root, and bind needs the layout's own root.
        View root = inflater.inflate( R.layout.frag_follow_content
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
    public static FragFollowContentBinding bind(@NonNull View rootView
    ) {
        final int id;

        id = R.id.include_rv;
        View includeRv = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(includeRv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }
        RefreshLayoutBinding includeRv_ = RefreshLayoutBinding.bind( includeRv );

        return new FragFollowContentBinding(
                (FrameLayout) rootView
                , includeRv_
        );
    }
}
