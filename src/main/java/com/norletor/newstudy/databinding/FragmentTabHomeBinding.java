/*
 * Binds R.layout.fragment_tab_home, a FrameLayout root holding one RecyclerView, so callers get
 * both as typed fields; bind throws, naming the ID, when the RecyclerView is absent.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class FragmentTabHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView homeRecycler;

    /**
     * Called only from bind, after the single lookup has succeeded.
     */
    private FragmentTabHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView homeRecycler) {
        this.rootView = rootView;
        this.homeRecycler = homeRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below rather than by inflate, because inflating with
        // attachment returns the parent instead of this root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.home_recycler;
            RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeRecycler == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentTabHomeBinding((FrameLayout) rootView, homeRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
