/*
 * A Runnable that initializes a PersistentStore with the given Context when it runs, so the
 * initialization can be scheduled anywhere a Runnable is accepted.
 */
package com.amazon.device.ads;

import android.content.Context;

class ContextRunnable implements Runnable {
	final PersistentStore store;
	final Context context;

	ContextRunnable(PersistentStore store, Context context) {
		this.store = store;
		this.context = context;
	}

	@Override
	public void run() {
		this.store.initialize(context);
	}
}
