/*
 * Callback that receives one piece of entered text as a String.
 */
package com.caltabex.norletor.ui.listeners;

public interface OnInputTextListener {

    void onInputText(String text);

}
