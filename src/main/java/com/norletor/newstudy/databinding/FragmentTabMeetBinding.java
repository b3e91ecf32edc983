/*
 * Binds R.layout.fragment_tab_meet: a CoordinatorLayout root with an included refresh layout, two
 * FontTextViews and two plain Views. bind resolves them in order, wrapping the included view in
 * its own RefreshLayoutBinding, and builds the instance only when all are found; otherwise it
 * throws with the name of the first missing ID.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class FragmentTabMeetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding for the included layout rather than a View; the included views are reached
     * through it.
     */
    @NonNull
    public final RefreshLayoutBinding includeRv;

    @NonNull
    public final View newLine;

    @NonNull
    public final FontTextView newMeet;

    @NonNull
    public final View topicLine;

    @NonNull
    public final FontTextView topicMeet;

    private FragmentTabMeetBinding(@NonNull CoordinatorLayout rootView, @NonNull RefreshLayoutBinding includeRv,
            @NonNull View newLine, @NonNull FontTextView newMeet, @NonNull View topicLine,
            @NonNull FontTextView topicMeet) {
        this.rootView = rootView;
        this.includeRv = includeRv;
        this.newLine = newLine;
        this.newMeet = newMeet;
        this.topicLine = topicLine;
        this.topicMeet = topicMeet;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attachment so that the returned view is this layout's root rather than
        // the parent; parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_tab_meet, parent, false);
        // Needs a non-null parent. The view is attached before bind, so it stays attached if bind
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabMeetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_rv;
            // The include is checked first; if it is absent, the message names include_rv and none
            // of the later lookups run.
            View includeRv = ViewBindings.findChildViewById(rootView, id);
            if (includeRv == null) {
                break missingId;
            }
            // Built immediately from the found include view, ahead of the remaining lookups.
            RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

            id = R.id.new_line;
            View newLine = ViewBindings.findChildViewById(rootView, id);
            if (newLine == null) {
                break missingId;
            }

            id = R.id.new_meet;
            FontTextView newMeet = ViewBindings.findChildViewById(rootView, id);
            if (newMeet == null) {
                break missingId;
            }

            id = R.id.topic_line;
            View topicLine = ViewBindings.findChildViewById(rootView, id);
            if (topicLine == null) {
                break missingId;
            }

            id = R.id.topic_meet;
            FontTextView topicMeet = ViewBindings.findChildViewById(rootView, id);
            if (topicMeet == null) {
                break missingId;
            }

            return new FragmentTabMeetBinding((CoordinatorLayout) rootView, binding_includeRv, newLine, newMeet,
                    topicLine, topicMeet);
        }
        // Reached only by a break; id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
