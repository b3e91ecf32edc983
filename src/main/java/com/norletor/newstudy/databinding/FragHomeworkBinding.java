/*
 * Binds frag_homework, a ConstraintLayout containing a RecyclerView and a TextView, into typed
 * fields. inflate builds the views and passes the root to bind, which finds homework_rv and then
 * not_buy. If either is missing, bind throws a NullPointerException naming the first missing id,
 * so the private constructor is reached only after both are found.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.newstudy.R;

@SuppressWarnings("ALL")
public final class FragHomeworkBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView homeworkRv;
    @NonNull
    public final TextView notBuy;
    private FragHomeworkBinding(
            @NonNull ConstraintLayout rootView
            , @NonNull RecyclerView homeworkRv
            , @NonNull TextView notBuy
    ) {
        this.rootView = rootView;
        this.homeworkRv = homeworkRv;
        this.notBuy = notBuy;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragHomeworkBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragHomeworkBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_homework
                , parent
                , false
        );
        // The freshly inflated root is added to parent, as its last child, only when
        // attachToParent is true. Otherwise parent only supplies layout params during inflation.
        if(attachToParent) {
            parent.addView( root );
        }
        // Binding runs after any attach, so a failed lookup leaves root already inside parent.
        return bind( root );
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragHomeworkBinding bind(@NonNull View rootView
    ) {
        // Reused for both ids so the error message reports the id being looked up when it failed.
        int id;

        id = R.id.homework_rv;
        RecyclerView homeworkRv = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(homeworkRv == null) {
            // getResourceName turns the numeric id back into its package:type/entry name, for
            // example one ending in id/homework_rv, so the message is readable.
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        id = R.id.not_buy;
        TextView notBuy = ViewBindings.findChildViewById(
                rootView
                , id
        );
        if(notBuy == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName( id
                            )
            );
        }

        return new FragHomeworkBinding(
                (ConstraintLayout) rootView
                , homeworkRv
                , notBuy
        );
    }
}
