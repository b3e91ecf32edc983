/*
 * Holds typed references to the three RadioButtons of the item_server_person layout under its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, which looks up
 * tv_email, tv_location and tv_person in that order and throws NullPointerException naming the
 * first id it cannot find; only a full set of three reaches the constructor.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

public final class ItemServerPersonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton tvEmail;

    @NonNull
    public final RadioButton tvLocation;

    @NonNull
    public final RadioButton tvPerson;

    /**
     * All three parameters share the RadioButton type, so the compiler cannot catch a swapped
     * argument; bind passes them in the same order as the lookups.
     */
    private ItemServerPersonBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton tvEmail,
                                    @NonNull RadioButton tvLocation, @NonNull RadioButton tvPerson) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvLocation = tvLocation;
        this.tvPerson = tvPerson;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerPersonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_server_person, parent, false);
        // parent must be non-null here, since addView is called on it directly when attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerPersonBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this block with id still holding the failing
        // resource id, for example R.id.tv_location if tv_email was found but tv_location was not.
        missingId: {
            id = R.id.tv_email;
            RadioButton tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RadioButton tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_person;
            RadioButton tvPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPerson == null) {
                break missingId;
            }

            return new ItemServerPersonBinding((ConstraintLayout) rootView, tvEmail, tvLocation,
                    tvPerson);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
