package com.solsazo.common;

import com.solsazo.mypartyplannerlite.R;

/**
 * Int identifiers for theme attributes. colorAccent is the AppCompat attribute every app theme
 * sets.
 */
public final class AttrIds {
  public static final int colorAccent = R.attr.colorAccent;
}
