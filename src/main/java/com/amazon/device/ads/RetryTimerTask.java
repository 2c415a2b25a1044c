/*
 * Timer task that asks its AdManager to retry and cancels retrying when attemptRetry returns
 * false.
 */
package com.amazon.device.ads;

import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
  final AdManager owner;

  RetryTimerTask(AdManager adManager) {
    owner = adManager;
  }

  @Override
  public void run() {
    if (!owner.attemptRetry(true)) {
      owner.cancelRetry();
    }
  }
}
