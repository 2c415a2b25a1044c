/*
 * Runnable that calls loadConfig on the AdConfigurator it was built with.
 */
package com.amazon.device.ads;

class ConfigRunnable implements Runnable {
  final AdConfigurator owner;

  ConfigRunnable(AdConfigurator adConfigurator) {
    owner = adConfigurator;
  }

  @Override
  public void run() {
    owner.loadConfig();
  }
}
