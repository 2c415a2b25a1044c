/*
 * Runnable wrapper that, when run, tells the held MraidController to perform its pending action.
 */
package com.amazon.device.ads;

class ControllerRunnable implements Runnable {

	final MraidController controller;

	ControllerRunnable(MraidController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.performPendingAction();
	}
}
