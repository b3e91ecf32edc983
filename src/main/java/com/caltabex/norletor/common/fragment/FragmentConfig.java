/*
 * Passes a fragment class name between activities inside a Bundle. getConfig copies the caller's
 * extras into a fresh Bundle and tags it with the name under FRAGMENT_CONFIG_KEY. getFragment
 * reads that name back from an ActivityBindFragment's intent extras and instantiates it as a
 * FragmentBind with those same extras as arguments, so the intent must carry a Bundle built by
 * getConfig.
 */
package com.caltabex.norletor.common.fragment;

import android.os.Bundle;

import com.caltabex.norletor.common.ActivityBindFragment;

public class FragmentConfig {

    private static String FRAGMENT_CONFIG_KEY = "FRAGMENT_CONFIG_KEY";

    public static String WEB_CONFIG = "WEB_CONFIG";

    private FragmentConfig() {

    }

    public static Bundle getConfig(String clickClass, Bundle config) {
        Bundle configBundle = new Bundle();
        if (config != null) {
            configBundle.putAll(config);
        }
        // Written after putAll, so a FRAGMENT_CONFIG_KEY already present in config is replaced by
        // clickClass.
        configBundle.putString(FRAGMENT_CONFIG_KEY, clickClass);
        return configBundle;
    }

    public static FragmentBind getFragment(ActivityBindFragment activity) {
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null &&
                activity.getIntent().getExtras().containsKey(FRAGMENT_CONFIG_KEY)) {
            String fragmentName = activity.getIntent().getExtras().getString(FRAGMENT_CONFIG_KEY);
            FragmentBind fragment = (FragmentBind) FragmentBind.instantiate(activity, fragmentName, activity.getIntent().getExtras());
            return fragment;
        }
        // Reached when the activity, its intent, its extras or the config key is absent.
        return null;
    }

}
