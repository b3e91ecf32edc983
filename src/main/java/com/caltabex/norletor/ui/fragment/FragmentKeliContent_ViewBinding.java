/*
 * Connects the four view fields of a FragmentKeliContent to their views in the inflated layout and
 * clears them again in unbind(), which may be called only once.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;

public class FragmentKeliContent_ViewBinding implements Unbinder {
    private FragmentKeliContent target;


    public FragmentKeliContent_ViewBinding(FragmentKeliContent target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivErrorState = Utils.findRequiredViewAsType(source, R.id.iv_error_state, "field 'ivErrorState'", ImageView.class);
        target.tvErrorState = Utils.findRequiredViewAsType(source, R.id.tv_error_state, "field 'tvErrorState'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentKeliContent target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.webview = null;
        target.llEmpty = null;
        target.ivErrorState = null;
        target.tvErrorState = null;
    }
}
