/*
 * Holds typed references to each view with an ID that the role selection fragment layout needs, so
 * callers can reach them without repeated lookups. An instance comes from one of three static
 * entry points. The two inflate overloads build the tree from R.layout.fragment_role_selection and
 * pass it to bind, while bind accepts a tree that is already inflated. bind resolves all
 * twenty-four child views in a fixed order and builds the instance only when each one was found;
 * otherwise it throws, naming the first missing ID. Once built, every reference is final.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;
import com.prirelin.view.FontTextView;

/**
 * Instances can only be made through bind, because the constructor is private; every field points
 * into the single view tree rooted at rootView.
 */
public final class FragmentRoleSelectionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView back;

    /**
     * A ConstraintLayout Barrier is a layout helper rather than a visible widget; its position
     * comes from the views it references.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final TextView btnJump;

    /**
     * A ConstraintLayout Group; setting visibility on it applies to every view it references.
     */
    @NonNull
    public final Group hintGroup;

    /**
     * The FontTextView type is enforced when bind assigns the lookup result, so the layout must
     * use that class at this ID.
     */
    @NonNull
    public final FontTextView holderHint1;

    @NonNull
    public final TextView holderHint2;

    /**
     * Declared as plain View, so any widget class at this ID is accepted.
     */
    @NonNull
    public final View holderLine;

    @NonNull
    public final ImageView holderUs;

    @NonNull
    public final ImageView holderUser;

    @NonNull
    public final Group optionsGroup;

    @NonNull
    public final RecyclerView roleRv1;

    @NonNull
    public final RecyclerView roleRv2;

    @NonNull
    public final RecyclerView roleRv3;

    @NonNull
    public final RecyclerView roleSelRv;

    @NonNull
    public final TextView roleType1;

    @NonNull
    public final TextView roleType2;

    @NonNull
    public final TextView roleType3;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvUserRole;

    /**
     * Stores the references without checking them, because bind has already rejected any null
     * lookup before calling it.
     */
    private FragmentRoleSelectionBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
            @NonNull Barrier bottomBarrier, @NonNull TextView btnCommit, @NonNull TextView btnJump,
            @NonNull Group hintGroup, @NonNull FontTextView holderHint1, @NonNull TextView holderHint2,
            @NonNull View holderLine, @NonNull ImageView holderUs, @NonNull ImageView holderUser,
            @NonNull Group optionsGroup, @NonNull RecyclerView roleRv1, @NonNull RecyclerView roleRv2,
            @NonNull RecyclerView roleRv3, @NonNull RecyclerView roleSelRv, @NonNull TextView roleType1,
            @NonNull TextView roleType2, @NonNull TextView roleType3, @NonNull TextView textView,
            @NonNull Barrier topBarrier, @NonNull TextView tvHint, @NonNull TextView tvLoading,
            @NonNull TextView tvRole, @NonNull TextView tvUserRole) {
        this.rootView = rootView;
        this.back = back;
        this.bottomBarrier = bottomBarrier;
        this.btnCommit = btnCommit;
        this.btnJump = btnJump;
        this.hintGroup = hintGroup;
        this.holderHint1 = holderHint1;
        this.holderHint2 = holderHint2;
        this.holderLine = holderLine;
        this.holderUs = holderUs;
        this.holderUser = holderUser;
        this.optionsGroup = optionsGroup;
        this.roleRv1 = roleRv1;
        this.roleRv2 = roleRv2;
        this.roleRv3 = roleRv3;
        this.roleSelRv = roleSelRv;
        this.roleType1 = roleType1;
        this.roleType2 = roleType2;
        this.roleType3 = roleType3;
        this.textView = textView;
        this.topBarrier = topBarrier;
        this.tvHint = tvHint;
        this.tvLoading = tvLoading;
        this.tvRole = tvRole;
        this.tvUserRole = tvUserRole;
    }

    /**
     * Returns the same instance on every call, typed as NestedScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here because inflating with attachment returns the parent
        // rather than this layout's root, and bind needs the root; parent is still passed so that
        // the root gets layout parameters from it.
        View root = inflater.inflate(R.layout.fragment_role_selection, parent, false);
        // parent must be non-null when attachToParent is true. The root is attached before bind
        // runs, so it stays attached if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleSelectionBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a failed lookup breaks out of the block,
        // id still holds the ID that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below. Full
        // success returns from inside the block, so the code after it runs only on failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first absent view. For example, if
            // both btn_commit and tv_hint were missing, only btn_commit would be reported.
            id = R.id.back;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the ID. Its generic result is cast to ImageView on assignment, so a view of
            // another class at this ID throws ClassCastException instead of breaking out.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_barrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_jump;
            TextView btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.hint_group;
            Group hintGroup = ViewBindings.findChildViewById(rootView, id);
            if (hintGroup == null) {
                break missingId;
            }

            id = R.id.holder_hint1;
            FontTextView holderHint1 = ViewBindings.findChildViewById(rootView, id);
            if (holderHint1 == null) {
                break missingId;
            }

            id = R.id.holder_hint2;
            TextView holderHint2 = ViewBindings.findChildViewById(rootView, id);
            if (holderHint2 == null) {
                break missingId;
            }

            id = R.id.holder_line;
            View holderLine = ViewBindings.findChildViewById(rootView, id);
            if (holderLine == null) {
                break missingId;
            }

            id = R.id.holder_us;
            ImageView holderUs = ViewBindings.findChildViewById(rootView, id);
            if (holderUs == null) {
                break missingId;
            }

            id = R.id.holder_user;
            ImageView holderUser = ViewBindings.findChildViewById(rootView, id);
            if (holderUser == null) {
                break missingId;
            }

            id = R.id.options_group;
            Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionsGroup == null) {
                break missingId;
            }

            id = R.id.role_rv_1;
            RecyclerView roleRv1 = ViewBindings.findChildViewById(rootView, id);
            if (roleRv1 == null) {
                break missingId;
            }

            id = R.id.role_rv_2;
            RecyclerView roleRv2 = ViewBindings.findChildViewById(rootView, id);
            if (roleRv2 == null) {
                break missingId;
            }

            id = R.id.role_rv_3;
            RecyclerView roleRv3 = ViewBindings.findChildViewById(rootView, id);
            if (roleRv3 == null) {
                break missingId;
            }

            id = R.id.role_sel_rv;
            RecyclerView roleSelRv = ViewBindings.findChildViewById(rootView, id);
            if (roleSelRv == null) {
                break missingId;
            }

            id = R.id.role_type_1;
            TextView roleType1 = ViewBindings.findChildViewById(rootView, id);
            if (roleType1 == null) {
                break missingId;
            }

            id = R.id.role_type_2;
            TextView roleType2 = ViewBindings.findChildViewById(rootView, id);
            if (roleType2 == null) {
                break missingId;
            }

            id = R.id.role_type_3;
            TextView roleType3 = ViewBindings.findChildViewById(rootView, id);
            if (roleType3 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.top_barrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tv_user_role;
            TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRole == null) {
                break missingId;
            }

            // The layout root must itself be a NestedScrollView, or this cast throws even after
            // every child was found.
            return new FragmentRoleSelectionBinding((NestedScrollView) rootView, back, bottomBarrier, btnCommit,
                    btnJump, hintGroup, holderHint1, holderHint2, holderLine, holderUs, holderUser, optionsGroup,
                    roleRv1, roleRv2, roleRv3, roleSelRv, roleType1, roleType2, roleType3, textView, topBarrier,
                    tvHint, tvLoading, tvRole, tvUserRole);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry), so the message names the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as an exception carrying that name rather than as a null return, so
        // callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
