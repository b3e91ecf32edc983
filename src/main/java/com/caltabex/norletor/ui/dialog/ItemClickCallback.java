/*
 * Callback for a click on a view at a list position, carrying an extra tag object.
 */
package com.caltabex.norletor.ui.dialog;

import android.view.View;

public interface ItemClickCallback {
	void onClick(View v, int position, Object tag);
}
