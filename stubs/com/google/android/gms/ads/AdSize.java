// Stand-in for Google Mobile Ads: the banner size the app asks for (320 x 50).
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize g = new AdSize(320, 50);

  private final int width;
  private final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
