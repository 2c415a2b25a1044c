/*
 * Holds seven public int constants, s1 to s7, whose values rise by one from each to the next.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
  public static final int s1 = 2131689799;
  public static final int s2 = 2131689800;
  public static final int s3 = 2131689801;
  public static final int s4 = 2131689802;
  public static final int s5 = 2131689803;
  public static final int s6 = 2131689804;
  public static final int s7 = 2131689805;
}
