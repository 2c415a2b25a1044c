/*
 * Click handler that dismisses the popup window it was built with, whatever view is clicked.
 */
package com.solsazo.common;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
	final AppUtils owner;
	final PopupWindow window;
	PopupDismissListener(AppUtils owner, PopupWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
	
	
}
