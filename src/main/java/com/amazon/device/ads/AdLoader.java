/*
 * Declares setAdListener, which takes AdProperties, and getAd, which returns Metrics.
 */
package com.amazon.device.ads;

interface AdLoader {
  public void setAdListener(AdProperties property);
  public Metrics getAd();
}
