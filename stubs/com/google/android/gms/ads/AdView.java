// Stand-in for Google Mobile Ads' banner view. There is no ad service here, so every load fails
// with a network error and the listener hears of it, which brings up the app's house banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
  private AdListener listener;
  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    // No ad came, so the view takes no room.
    setVisibility(GONE);
    if (listener != null) {
      listener.onAdFailedToLoad(2);
    }
  }
}
