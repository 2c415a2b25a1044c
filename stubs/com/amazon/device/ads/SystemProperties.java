// Stand-in for the Amazon ad SDK's system properties reader; there are no SDK properties here.
package com.amazon.device.ads;

class SystemProperties {
  static void init() {
  }
}
