package com.solsazo.common;

//A callback run when the cancel button is clicked.
public interface CancelCallback {

	/**
	 * Takes no arguments; the clicked button's index is not passed on.
	 */
	void onCancel();

}
