/*
 * Runnable that reports an error to its AdManager and then resets that manager, in that order.
 */
package com.amazon.device.ads;

class ErrorHandlerRunnable implements Runnable {
  final AdManager owner;
  final AdError error;

  ErrorHandlerRunnable(AdManager adManager, AdError adError) {
    owner = adManager;
    error = adError;
  }

  @Override
  public void run() {
    owner.notifyError(error);
    owner.reset();
  }
}
