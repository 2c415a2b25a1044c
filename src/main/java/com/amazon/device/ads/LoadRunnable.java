/*
 * Runnable that calls execute on the CommandDelegate it was given.
 */
package com.amazon.device.ads;

class LoadRunnable implements Runnable {
  final AdManager owner;
  final CommandDelegate callback;

  LoadRunnable(AdManager adManager, CommandDelegate commandDelegate) {
    owner = adManager;
    callback = commandDelegate;
  }

  @Override
  public void run() {
    callback.execute();
  }
}
