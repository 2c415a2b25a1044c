// Stand-in for the Amazon ad SDK's id store; it keeps the registered app key.
package com.amazon.device.ads;

class IdStore implements Configuration {
  private String appKey;

  @Override
  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }
}
