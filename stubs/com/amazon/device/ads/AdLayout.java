// Stand-in for the Amazon ad SDK's banner view. There is no ad service here, so every load fails
// and the listener hears of it, which is what sends the app to its fallback ads.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class AdLayout extends View implements AdAdapterSource {
  private AdListener listener;

  public AdLayout(Context context) {
    super(context);
  }

  public void setListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdOptions options) {
    if (listener != null) {
      listener.onAdFailed(this, new AdError(AdError.ErrorCode.NETWORK_ERROR, "No ad service is reachable."));
    }
  }
}
