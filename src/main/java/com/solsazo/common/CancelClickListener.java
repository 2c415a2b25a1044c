package com.solsazo.common;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final AppUtils helper;

	CancelClickListener(AppUtils helper) {
		this.helper = helper;
	}

	/**
	 * Acts only on the negative button, and only when cancelCallback is set.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Call the cancel callback if the cancel button was clicked.
		if ((which == DialogInterface.BUTTON_NEGATIVE) && (helper.cancelCallback != null)) {
			helper.cancelCallback.onCancel();
		}
	}
}
