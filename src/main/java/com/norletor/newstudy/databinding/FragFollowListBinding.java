/*
 * Binds frag_follow_list, a ConstraintLayout screen with a back image, a ViewPager2 pager, a
 * TabLayout and a header title, into one object with a typed field per view. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves the four ids in a fixed order and
 * throws on the first one absent, so callers either get every field filled or no binding at all.
 * The fields are final and set once in the private constructor.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

@SuppressWarnings("ALL")
public final class FragFollowListBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ViewPager2 followPager;
    @NonNull
    public final TabLayout followTab;
    @NonNull
    public final FontTextView headerTitle;
    private FragFollowListBinding(
            @NonNull ConstraintLayout rootView
            , @NonNull ImageView back
            , @NonNull ViewPager2 followPager
            , @NonNull TabLayout followTab
            , @NonNull FontTextView headerTitle
    ) {
        this.rootView = rootView;
        this.back = back;
        this.followPager = followPager;
        this.followTab = followTab;
        this.headerTitle = headerTitle;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not added
     * anywhere. The caller must place getRoot() itself.
     */
    @NonNull
    public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragFollowListBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_follow_list
                , parent
                , false
        );
        // Attaching is done here after inflation rather than by the inflater, so root stays the
        // layout's own view for bind.
        if(attachToParent) {
            parent.addView( root );
        }
        return bind( root );
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragFollowListBinding bind(@NonNull View rootView
    ) {
        // Not final, because the same variable holds each id in turn so the exception message can
        // name whichever lookup failed.
        int id;

        id = R.id.back;
        // findChildViewById searches below rootView, and its generic result is assigned without a
        // check. A view with this id but a different class therefore raises ClassCastException
        // here, not the missing-view error.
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

        id = R.id.follow_pager;
        ViewPager2 followPager = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(followPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.follow_tab;
        TabLayout followTab = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(followTab == null) {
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

        // The cast assumes the layout root is a ConstraintLayout. Binding a view of another type
        // fails here, after all child lookups have succeeded.
        return new FragFollowListBinding(
                (ConstraintLayout) rootView
                , back
                , followPager
                , followTab
                , headerTitle
        );
    }
}
