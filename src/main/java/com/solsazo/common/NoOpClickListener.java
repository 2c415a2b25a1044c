/*
 * Dialog button listener for buttons that need a handler but no action; its click handler is
 * empty.
 */
package com.solsazo.common;

import android.content.DialogInterface;

/*Click listener that does nothing.*/
class NoOpClickListener implements DialogInterface.OnClickListener {
	final AppUtils helper;

	NoOpClickListener(AppUtils helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
