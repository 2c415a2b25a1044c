// Stand-in for Google Mobile Ads: the listener an AdView reports its load result to.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }
}
