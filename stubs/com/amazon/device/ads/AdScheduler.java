// Stand-in for the Amazon ad SDK's request scheduler; with no ad service it schedules nothing.
package com.amazon.device.ads;

class AdScheduler {
  AdScheduler(AppInfo appInfo, AdCache cache, IdStore idStore) {
  }

  void start() {
  }
}
