// Stand-in for the Amazon ad SDK's rich-media controller: only the longest wait it allows.
package com.amazon.device.ads;

class MraidController {
  static int getMaxWaitSeconds() {
    return 30;
  }
}
