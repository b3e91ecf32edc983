/*
 * Gives a TextWatcher whose three callbacks all do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.caltabex.norletor.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty bodies; subclasses override what they need.
 */
public class XTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
