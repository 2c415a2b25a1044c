package com.solsazo.common;

import android.os.Handler;

public class CallbackThread extends Thread {

	/**
	 * Field initializers run in the constructor, so the handler belongs to the thread that creates
	 * this object, not the worker thread.
	 */
	private Handler handler = new CompletionHandler(this);
	CompletionCallback listener;
	private TaskAction task;

	public CallbackThread(TaskAction task, CompletionCallback listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A null task only signals completion.
		if (task != null) {
			task.execute();
		}

		// Send a message to the handler to call the onComplete callback.
		handler.sendEmptyMessage(0);
	}

}
