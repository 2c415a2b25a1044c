package com.solsazo.common;

import android.os.Handler;
import android.os.Message;

/*
 * Class for handling callbacks from the callback thread. This class is needed
 * to trigger the callback on the thread that created the callback thread.
 */
class CompletionHandler extends Handler {
	final CallbackThread owner;

	/**
	 * The no-argument Handler binds to the looper of the constructing thread, so this must be
	 * created on a thread that has a Looper.
	 */
	CompletionHandler(CallbackThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// With no listener, the message is simply dropped.
		if (owner.listener != null) {
			owner.listener.onComplete();
		}
	}
}
