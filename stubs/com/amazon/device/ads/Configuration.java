// Stand-in for the Amazon ad SDK's runtime configuration: holds the app key the app registers.
package com.amazon.device.ads;

interface Configuration {
  void setAppKey(String appKey);
}
