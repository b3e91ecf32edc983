/*
 * Keeps an EditText's content in upper case by rewriting it on every text change.
 */
package com.caltabex.norletor.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 监听输入字母转大写
 */

public class TransInformation implements TextWatcher {
    private final EditText etTaxNum;

    public TransInformation(EditText etTaxNum) {
        this.etTaxNum = etTaxNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching first stops setText from calling this watcher again and recursing. The cursor
        // is then always moved to the end, even after an edit in the middle.
        etTaxNum.removeTextChangedListener(this);
        String upperCaseText = etTaxNum.getText().toString().toUpperCase();
        etTaxNum.setText(upperCaseText);
        etTaxNum.setSelection(upperCaseText.length());
        etTaxNum.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
