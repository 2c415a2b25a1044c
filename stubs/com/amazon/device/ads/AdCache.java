// Stand-in for the Amazon ad SDK's ad cache; with no ad service there is nothing to cache.
package com.amazon.device.ads;

import android.content.Context;

class AdCache implements DeviceInfo {
  AdCache(Context context) {
  }
}
