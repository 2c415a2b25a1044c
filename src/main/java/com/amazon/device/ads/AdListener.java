/*
 * Receives an ad source's load result, its failure with an error, property events and dismissal.
 */
package com.amazon.device.ads;

public interface AdListener {
  void onAdLoaded(AdAdapterSource source);
  void onAdFailed(AdAdapterSource source, AdError error);
  void onAdEvent(AdAdapterSource source, AdProperties property);
  void onAdDismissed(AdAdapterSource source);
}
