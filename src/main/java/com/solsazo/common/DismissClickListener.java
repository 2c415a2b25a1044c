/*
 * Dialog button listener that closes its dialog whichever button was clicked.
 */
package com.solsazo.common;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AppUtils helper;

	DismissClickListener(AppUtils helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();
	}
}
