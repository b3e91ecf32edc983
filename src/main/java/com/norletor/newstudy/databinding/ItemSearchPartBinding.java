/*
 * Holds typed references to the views of the item_search_part layout, whose top-level view is a
 * ConstraintLayout. An instance comes either from inflate, which builds the layout from
 * R.layout.item_search_part and passes its root to bind, or from bind called directly on a view
 * tree that already exists. bind looks up twenty-seven descendant views by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. The
 * private constructor runs only after all lookups succeed, so each public field of a returned
 * binding is non-null and, being final, never changes afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

public final class ItemSearchPartBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind fills it by casting its argument, so a root of any type other
     * than ConstraintLayout fails with ClassCastException, and only after all child lookups have
     * already succeeded.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * Barrier and Group fields hold ConstraintLayout helper widgets rather than content, yet bind
     * treats them like any other required view, so removing one from the layout makes binding
     * fail.
     */
    @NonNull
    public final Barrier bgBarrier;

    @NonNull
    public final View bgCourse;

    @NonNull
    public final View bgMaster;

    @NonNull
    public final View bgMeet;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView courseCount;

    @NonNull
    public final ImageView courseCover;

    /**
     * Setting this Group's visibility changes the visibility of the views it references; which
     * views those are is declared in the layout, not in this class.
     */
    @NonNull
    public final Group courseGroup;

    @NonNull
    public final TextView courseSubtitle;

    @NonNull
    public final TextView courseTitle;

    /**
     * FontTextView fields require the layout element with that id to be a FontTextView or a
     * subclass; a plain TextView there would fail the cast in bind.
     */
    @NonNull
    public final FontTextView holderCourse;

    @NonNull
    public final FontTextView holderMaster;

    @NonNull
    public final FontTextView holderMeet;

    @NonNull
    public final TextView masterCount;

    /**
     * Declared as BLTextView, so master_follow in the layout has to use that class for bind to
     * succeed.
     */
    @NonNull
    public final BLTextView masterFollow;

    @NonNull
    public final Group masterGroup;

    @NonNull
    public final TextView masterMotto;

    @NonNull
    public final TextView masterName;

    @NonNull
    public final TextView meetCount;

    @NonNull
    public final ImageView meetCover;

    @NonNull
    public final TextView meetDate;

    @NonNull
    public final Group meetGroup;

    @NonNull
    public final TextView meetLocation;

    @NonNull
    public final TextView meetName;

    @NonNull
    public final View meetShape;

    /**
     * This Space is androidx.legacy.widget.Space, not android.widget.Space; the two are unrelated
     * classes, so the layout must use the imported one.
     */
    @NonNull
    public final Space space;

    /**
     * Private so that instances come only from bind, which has already rejected null for each
     * argument; the constructor stores references and performs no lookups.
     */
    private ItemSearchPartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
                                  @NonNull Barrier bgBarrier, @NonNull View bgCourse, @NonNull View bgMaster,
                                  @NonNull View bgMeet, @NonNull Barrier bottomBarrier, @NonNull TextView courseCount,
                                  @NonNull ImageView courseCover, @NonNull Group courseGroup,
                                  @NonNull TextView courseSubtitle, @NonNull TextView courseTitle,
                                  @NonNull FontTextView holderCourse, @NonNull FontTextView holderMaster,
                                  @NonNull FontTextView holderMeet, @NonNull TextView masterCount,
                                  @NonNull BLTextView masterFollow, @NonNull Group masterGroup,
                                  @NonNull TextView masterMotto, @NonNull TextView masterName,
                                  @NonNull TextView meetCount, @NonNull ImageView meetCover,
                                  @NonNull TextView meetDate, @NonNull Group meetGroup,
                                  @NonNull TextView meetLocation, @NonNull TextView meetName,
                                  @NonNull View meetShape, @NonNull Space space) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bgBarrier = bgBarrier;
        this.bgCourse = bgCourse;
        this.bgMaster = bgMaster;
        this.bgMeet = bgMeet;
        this.bottomBarrier = bottomBarrier;
        this.courseCount = courseCount;
        this.courseCover = courseCover;
        this.courseGroup = courseGroup;
        this.courseSubtitle = courseSubtitle;
        this.courseTitle = courseTitle;
        this.holderCourse = holderCourse;
        this.holderMaster = holderMaster;
        this.holderMeet = holderMeet;
        this.masterCount = masterCount;
        this.masterFollow = masterFollow;
        this.masterGroup = masterGroup;
        this.masterMotto = masterMotto;
        this.masterName = masterName;
        this.meetCount = meetCount;
        this.meetCover = meetCover;
        this.meetDate = meetDate;
        this.meetGroup = meetGroup;
        this.meetLocation = meetLocation;
        this.meetName = meetName;
        this.meetShape = meetShape;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchPartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater turns none of the root's layout_ attributes into
        // LayoutParams and attaches nothing, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPartBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to
        // the parent while still returning the layout root; passing true would return the parent
        // instead, which bind could not use.
        View root = inflater.inflate(R.layout.item_search_part, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
     * itself, so the view passed in must be the layout's top level, not one of its children.
     */
    @NonNull
    public static ItemSearchPartBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once control breaks out, it still holds the id of the
        // view that was missing and the error path can name it.
        int id;
        // Labeled block: each failed lookup breaks to the error code after it, skipping the
        // constructor; the return at the end of the block is the only normal way out.
        missingId: {
            id = R.id.avatar;
            // findChildViewById is generic, so the cast to ImageView is applied at this
            // assignment; a view found with this id but of another class throws ClassCastException
            // here instead of producing null.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bg_barrier;
            Barrier bgBarrier = ViewBindings.findChildViewById(rootView, id);
            // Example: if avatar is found but bg_barrier is not, control leaves the block here
            // with id equal to R.id.bg_barrier, none of the remaining lookups run, and the message
            // ends in id/bg_barrier.
            if (bgBarrier == null) {
                break missingId;
            }

            id = R.id.bg_course;
            View bgCourse = ViewBindings.findChildViewById(rootView, id);
            if (bgCourse == null) {
                break missingId;
            }

            id = R.id.bg_master;
            View bgMaster = ViewBindings.findChildViewById(rootView, id);
            if (bgMaster == null) {
                break missingId;
            }

            id = R.id.bg_meet;
            View bgMeet = ViewBindings.findChildViewById(rootView, id);
            if (bgMeet == null) {
                break missingId;
            }

            id = R.id.bottom_barrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.course_count;
            TextView courseCount = ViewBindings.findChildViewById(rootView, id);
            if (courseCount == null) {
                break missingId;
            }

            id = R.id.course_cover;
            ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
            if (courseCover == null) {
                break missingId;
            }

            id = R.id.course_group;
            Group courseGroup = ViewBindings.findChildViewById(rootView, id);
            if (courseGroup == null) {
                break missingId;
            }

            id = R.id.course_subtitle;
            TextView courseSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (courseSubtitle == null) {
                break missingId;
            }

            id = R.id.course_title;
            TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.holder_course;
            FontTextView holderCourse = ViewBindings.findChildViewById(rootView, id);
            if (holderCourse == null) {
                break missingId;
            }

            id = R.id.holder_master;
            FontTextView holderMaster = ViewBindings.findChildViewById(rootView, id);
            if (holderMaster == null) {
                break missingId;
            }

            id = R.id.holder_meet;
            FontTextView holderMeet = ViewBindings.findChildViewById(rootView, id);
            if (holderMeet == null) {
                break missingId;
            }

            id = R.id.master_count;
            TextView masterCount = ViewBindings.findChildViewById(rootView, id);
            if (masterCount == null) {
                break missingId;
            }

            id = R.id.master_follow;
            BLTextView masterFollow = ViewBindings.findChildViewById(rootView, id);
            if (masterFollow == null) {
                break missingId;
            }

            id = R.id.master_group;
            Group masterGroup = ViewBindings.findChildViewById(rootView, id);
            if (masterGroup == null) {
                break missingId;
            }

            id = R.id.master_motto;
            TextView masterMotto = ViewBindings.findChildViewById(rootView, id);
            if (masterMotto == null) {
                break missingId;
            }

            id = R.id.master_name;
            TextView masterName = ViewBindings.findChildViewById(rootView, id);
            if (masterName == null) {
                break missingId;
            }

            id = R.id.meet_count;
            TextView meetCount = ViewBindings.findChildViewById(rootView, id);
            if (meetCount == null) {
                break missingId;
            }

            id = R.id.meet_cover;
            ImageView meetCover = ViewBindings.findChildViewById(rootView, id);
            if (meetCover == null) {
                break missingId;
            }

            id = R.id.meet_date;
            TextView meetDate = ViewBindings.findChildViewById(rootView, id);
            if (meetDate == null) {
                break missingId;
            }

            id = R.id.meet_group;
            Group meetGroup = ViewBindings.findChildViewById(rootView, id);
            if (meetGroup == null) {
                break missingId;
            }

            id = R.id.meet_location;
            TextView meetLocation = ViewBindings.findChildViewById(rootView, id);
            if (meetLocation == null) {
                break missingId;
            }

            id = R.id.meet_name;
            TextView meetName = ViewBindings.findChildViewById(rootView, id);
            if (meetName == null) {
                break missingId;
            }

            id = R.id.meet_shape;
            View meetShape = ViewBindings.findChildViewById(rootView, id);
            if (meetShape == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Argument order follows the constructor, which uses the same alphabetical order as
            // the lookups; many parameters are TextView, so swapping two of them would still
            // compile and bind the wrong views.
            return new ItemSearchPartBinding((ConstraintLayout) rootView, avatar, bgBarrier, bgCourse,
                    bgMaster, bgMeet, bottomBarrier, courseCount, courseCover, courseGroup,
                    courseSubtitle, courseTitle, holderCourse, holderMaster, holderMeet, masterCount,
                    masterFollow, masterGroup, masterMotto, masterName, meetCount, meetCover,
                    meetDate, meetGroup, meetLocation, meetName, meetShape, space);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.norletor.newstudy:id/space" when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException although nothing was dereferenced, so code
        // that catches binding errors must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
