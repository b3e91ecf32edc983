/*
 * Binds R.layout.fragment_tab_course to typed fields, including a nested binding for the included
 * refresh layout. bind looks up each child ID in order and builds the instance only when all are
 * present; otherwise it throws with the name of the first missing ID. courseContainer is not
 * looked up: it is the root itself, so it and getRoot return the same object. The inflate
 * overloads only create the tree and delegate to bind.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;
import com.youth.banner.Banner;

public final class FragmentTabCourseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * The same object as rootView; bind assigns it from the root rather than from an ID lookup.
     */
    @NonNull
    public final CoordinatorLayout courseContainer;

    @NonNull
    public final FontTextView fontTextView;

    /**
     * A binding object for the included layout, not a View; the included layout's own views are
     * reached through it.
     */
    @NonNull
    public final RefreshLayoutBinding includeRv;

    @NonNull
    public final View line;

    @NonNull
    public final TextView typeClassTeacher;

    /**
     * The Spinner type of typeLabel, typeSort and typeSp is enforced when bind assigns each lookup
     * result; another widget class at these IDs throws ClassCastException.
     */
    @NonNull
    public final Spinner typeLabel;

    @NonNull
    public final TextView typeMaster;

    @NonNull
    public final TextView typeMiddle;

    @NonNull
    public final TextView typeRegion;

    @NonNull
    public final Spinner typeSort;

    @NonNull
    public final Spinner typeSp;

    @NonNull
    public final TextView typeTeacher;

    /**
     * Stores the references without checks, because bind has already rejected every null lookup.
     */
    private FragmentTabCourseBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
            @NonNull CoordinatorLayout courseContainer, @NonNull FontTextView fontTextView,
            @NonNull RefreshLayoutBinding includeRv, @NonNull View line, @NonNull TextView typeClassTeacher,
            @NonNull Spinner typeLabel, @NonNull TextView typeMaster, @NonNull TextView typeMiddle,
            @NonNull TextView typeRegion, @NonNull Spinner typeSort, @NonNull Spinner typeSp,
            @NonNull TextView typeTeacher) {
        this.rootView = rootView;
        this.banner = banner;
        this.courseContainer = courseContainer;
        this.fontTextView = fontTextView;
        this.includeRv = includeRv;
        this.line = line;
        this.typeClassTeacher = typeClassTeacher;
        this.typeLabel = typeLabel;
        this.typeMaster = typeMaster;
        this.typeMiddle = typeMiddle;
        this.typeRegion = typeRegion;
        this.typeSort = typeSort;
        this.typeSp = typeSp;
        this.typeTeacher = typeTeacher;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, because inflating with attachment returns the parent
        // instead of this layout's root. parent is still passed so the root gets layout parameters
        // from it.
        View root = inflater.inflate(R.layout.fragment_tab_course, parent, false);
        // parent must be non-null here. The root is attached before bind, so it stays attached if
        // bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabCourseBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path after the block can name it.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first missing view; for example, with
            // banner present but line missing, the message names line.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The root view itself serves as the course container
            CoordinatorLayout courseContainer = (CoordinatorLayout) rootView;

            id = R.id.fontTextView;
            FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            id = R.id.include_rv;
            // Looked up as a plain View because only the include's root is needed here; the typed
            // nested binding is built from it in the next step.
            View includeRv = ViewBindings.findChildViewById(rootView, id);
            if (includeRv == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found, before the later
            // lookups; if one of those fails, it is discarded along with the rest.
            RefreshLayoutBinding binding_includeRv = RefreshLayoutBinding.bind(includeRv);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.type_class_teacher;
            TextView typeClassTeacher = ViewBindings.findChildViewById(rootView, id);
            if (typeClassTeacher == null) {
                break missingId;
            }

            id = R.id.type_label;
            Spinner typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.type_master;
            TextView typeMaster = ViewBindings.findChildViewById(rootView, id);
            if (typeMaster == null) {
                break missingId;
            }

            id = R.id.type_middle;
            TextView typeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (typeMiddle == null) {
                break missingId;
            }

            id = R.id.type_region;
            TextView typeRegion = ViewBindings.findChildViewById(rootView, id);
            if (typeRegion == null) {
                break missingId;
            }

            id = R.id.type_sort;
            Spinner typeSort = ViewBindings.findChildViewById(rootView, id);
            if (typeSort == null) {
                break missingId;
            }

            id = R.id.type_sp;
            Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
            if (typeSp == null) {
                break missingId;
            }

            id = R.id.type_teacher;
            TextView typeTeacher = ViewBindings.findChildViewById(rootView, id);
            if (typeTeacher == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; courseContainer already holds the
            // same reference.
            return new FragmentTabCourseBinding((CoordinatorLayout) rootView, banner, courseContainer, fontTextView,
                    binding_includeRv, line, typeClassTeacher, typeLabel, typeMaster, typeMiddle, typeRegion, typeSort,
                    typeSp, typeTeacher);
        }
        // Reached only by a break; getResourceName converts the int stored in id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
