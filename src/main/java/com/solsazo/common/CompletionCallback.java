package com.solsazo.common;

/*A callback that is called when an operation running on a different thread is complete.*/
public interface CompletionCallback {

	/**
	 * Runs on the thread that created the CallbackThread, through CompletionHandler.
	 */
	void onComplete();

}
