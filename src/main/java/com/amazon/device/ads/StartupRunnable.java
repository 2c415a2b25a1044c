/*
 * Runnable that calls prepare and then finish on its AdConfigurator, in that order.
 */
package com.amazon.device.ads;

class StartupRunnable implements Runnable {
  final AdConfigurator owner;

  StartupRunnable(AdConfigurator adConfigurator) {
    owner = adConfigurator;
  }

  @Override
  public void run() {
    owner.prepare();
    owner.finish();
  }
}
