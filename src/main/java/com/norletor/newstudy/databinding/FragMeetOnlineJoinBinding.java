/*
 * Binds frag_meet_online_join, whose root view is itself a RecyclerView with no children to look
 * up. bind therefore does no id search. It rejects a null root, casts it, and stores the same
 * object as both the root and onlineMeetRv.
 */
package com.norletor.newstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletor.newstudy.R;

@SuppressWarnings("ALL")
public final class FragMeetOnlineJoinBinding implements ViewBinding{

    @NonNull
    private final RecyclerView rootView;
    /**
     * The same instance as rootView, not a child, so changes through either reference affect one
     * view.
     */
    @NonNull
    public final RecyclerView onlineMeetRv;
    private FragMeetOnlineJoinBinding(
            @NonNull RecyclerView rootView
            , @NonNull RecyclerView onlineMeetRv
    ) {
        this.rootView = rootView;
        this.onlineMeetRv = onlineMeetRv;
    }

    @Override
    public @NonNull
    RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragMeetOnlineJoinBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater
                , null
                , false
        );
    }

    @NonNull
    public static FragMeetOnlineJoinBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent
    ) {
        View root = inflater.inflate( R.layout.frag_meet_online_join
                , parent
                , false
        );
        // Attaches after inflation so root remains the RecyclerView itself, which bind requires.
        if(attachToParent) {
            parent.addView( root );
        }
        return bind( root );
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragMeetOnlineJoinBinding bind(@NonNull View rootView
    ) {
        if(rootView == null) {
            throw new NullPointerException( "rootView"
            );
        }

        @SuppressWarnings("UnnecessaryLocalVariable")
        RecyclerView onlineMeetRv = (RecyclerView) rootView;

        return new FragMeetOnlineJoinBinding(
                (RecyclerView) rootView
                , onlineMeetRv
        );
    }
}
