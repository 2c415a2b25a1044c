package com.solsazo.common;

import com.solsazo.mypartyplannerlite.R;

/**
 * Int identifiers for drawables, pointing at the app's own resources.
 */
public final class DrawableIds {
  public static final int color_primary_background = R.drawable.color_primary_background;
}
