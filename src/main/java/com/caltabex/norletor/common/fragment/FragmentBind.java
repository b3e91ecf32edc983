/*
 * Base fragment that binds ButterKnife views when its view is created and unbinds them when the
 * view is destroyed. It also offers a findViewById shortcut and reaches the hosting activity's
 * fragment manager.
 */
package com.caltabex.norletor.common.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen fragment whose views ButterKnife binds (its _ViewBinding) once the view exists; hosted
 * by ActivityBindFragment.
 */
public abstract class FragmentBind extends FragmentCommon {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes before the call to super, so the fields are already bound by the time
        // FragmentCommon's onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    public View bind(int id) {
        // getView() is null outside the span between onCreateView and onDestroyView, so this must
        // only be called while the view exists.
        return getView().findViewById(id);
    }

    public FragmentManager getSupportFragmentManager() {
        return activity().getSupportFragmentManager();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Unbinding before super releases the bound view references; nulling the field makes a
            // repeated call do nothing.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
