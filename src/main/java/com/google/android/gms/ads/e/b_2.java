/*
 * Declares eight abstract void methods; six take no arguments, one takes an a_2 value and one
 * takes an int.
 */
package com.google.android.gms.ads.e;

public interface b_2 {
  public abstract void M();

  public abstract void N();

  public abstract void O();

  public abstract void P();

  public abstract void Q();

  public abstract void a(a_2 value);

  public abstract void b(int number);

  public abstract void ga();
}
