// Stand-in for Google Mobile Ads: an ad request and its builder, which records the test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
  private final List<String> testDevices;

  private AdRequest(List<String> testDevices) {
    this.testDevices = testDevices;
  }

  public static final class Builder {
    private final List<String> testDevices = new ArrayList<String>();

    public Builder b(String testDevice) {
      testDevices.add(testDevice);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(new ArrayList<String>(testDevices));
    }
  }
}
