/*
 * Binds the views of R.layout.fragment_tab_buy, whose root is a CoordinatorLayout, to six typed
 * fields. inflate builds the tree and hands it to bind. bind looks up each ID in order and creates
 * the instance only when all six exist; otherwise it throws with the name of the first missing ID.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentTabBuyBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The FontTextView type is enforced when bind assigns the lookup result; a different widget
     * class at this ID throws ClassCastException.
     */
    @NonNull
    public final FontTextView buyCourse;

    @NonNull
    public final FontTextView buyMeet;

    @NonNull
    public final RecyclerView buyRv;

    @NonNull
    public final TextView buySearch;

    /**
     * Plain View, so any widget class at this ID is accepted.
     */
    @NonNull
    public final View courseLine;

    @NonNull
    public final View meetLine;

    private FragmentTabBuyBinding(@NonNull CoordinatorLayout rootView, @NonNull FontTextView buyCourse,
            @NonNull FontTextView buyMeet, @NonNull RecyclerView buyRv, @NonNull TextView buySearch,
            @NonNull View courseLine, @NonNull View meetLine) {
        this.rootView = rootView;
        this.buyCourse = buyCourse;
        this.buyMeet = buyMeet;
        this.buyRv = buyRv;
        this.buySearch = buySearch;
        this.courseLine = courseLine;
        this.meetLine = meetLine;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout parameters from it. Attaching is done
        // separately, because inflating with attachment returns the parent rather than this
        // layout's root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_tab_buy, parent, false);
        // Requires a non-null parent when true. The view is attached before bind runs, so it
        // remains attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabBuyBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the error path after this block, with id still holding the
        // missing ID; for example, id holds buy_rv if that is the first lookup to return null.
        missingId: {
            id = R.id.buy_course;
            FontTextView buyCourse = ViewBindings.findChildViewById(rootView, id);
            if (buyCourse == null) {
                break missingId;
            }

            id = R.id.buy_meet;
            FontTextView buyMeet = ViewBindings.findChildViewById(rootView, id);
            if (buyMeet == null) {
                break missingId;
            }

            id = R.id.buy_rv;
            RecyclerView buyRv = ViewBindings.findChildViewById(rootView, id);
            if (buyRv == null) {
                break missingId;
            }

            id = R.id.buy_search;
            TextView buySearch = ViewBindings.findChildViewById(rootView, id);
            if (buySearch == null) {
                break missingId;
            }

            id = R.id.course_line;
            View courseLine = ViewBindings.findChildViewById(rootView, id);
            if (courseLine == null) {
                break missingId;
            }

            id = R.id.meet_line;
            View meetLine = ViewBindings.findChildViewById(rootView, id);
            if (meetLine == null) {
                break missingId;
            }

            // The root must itself be a CoordinatorLayout, or this cast throws.
            return new FragmentTabBuyBinding((CoordinatorLayout) rootView, buyCourse, buyMeet, buyRv, buySearch,
                    courseLine, meetLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
