/*
 * Carries a slot count, an activity, options and ad slots through a configuration load, then picks
 * the next step from the outcome. On success it initializes the runtime and then calls
 * AdConfigurator.load with the same values.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

final class ConfigLoader extends LoadTask {
  final Activity activity;
  final AdOptions listener;
  final int slot;
  final AdAdapterHolder[] adSlots;

  ConfigLoader(int slotCount, Activity activity, AdOptions listener, AdAdapterHolder[] adSlots) {
    slot = slotCount;
    this.activity = activity;
    this.listener = listener;
    this.adSlots = adSlots;
  }

  @Override
  protected void onLoadError() {
    // Posting through the main looper runs the failure report on the UI thread, whichever thread
    // reported the error.
    new Handler(Looper.getMainLooper()).post(new ConfigErrorRunnable(this));
  }

  @Override
  protected void onLoadSuccess() {
    AdRuntime.getInstance().initialize();
    AdConfigurator.load(slot, activity, listener, adSlots);
  }
}
