// Stand-in for the Amazon ad SDK's persistent store; it only keeps the context it is given.
package com.amazon.device.ads;

import android.content.Context;

class PersistentStore {
  private static final PersistentStore instance = new PersistentStore();
  private Context context;

  static PersistentStore getInstance() {
    return instance;
  }

  void init(Context context) {
    this.context = context;
  }
}
