/*
 * Runnable that passes AdConfigurator.notifyAdsFailed a network error, saying the configuration
 * could not load, together with the owning ConfigLoader's ad slots.
 */
package com.amazon.device.ads;

class ConfigErrorRunnable implements Runnable {
  final ConfigLoader owner;

  ConfigErrorRunnable(ConfigLoader configLoader) {
    owner = configLoader;
  }

  @Override
  public void run() {
    AdConfigurator.notifyAdsFailed(
        new AdError(AdError.ErrorCode.NETWORK_ERROR, "The configuration was unable to be loaded"),
        owner.adSlots);
  }
}
