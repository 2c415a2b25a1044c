package com.solsazo.common;

import com.solsazo.mypartyplannerlite.R;

/**
 * Int identifiers for the app's themes, the ones AppUtils.applyTheme picks from. Each points at
 * the app's own style resource.
 */
public final class StyleIds {
  public static final int MyAppTheme = R.style.MyAppTheme;
  public static final int MyAppThemeBlue = R.style.MyAppThemeBlue;
  public static final int MyAppThemeGreen = R.style.MyAppThemeGreen;
  public static final int MyAppThemeLight = R.style.MyAppThemeLight;
  public static final int MyAppThemeLightBlue = R.style.MyAppThemeLightBlue;
  public static final int MyAppThemeLightGreen = R.style.MyAppThemeLightGreen;
  public static final int MyAppThemeLightPink = R.style.MyAppThemeLightPink;
  public static final int MyAppThemeLightPurple = R.style.MyAppThemeLightPurple;
  public static final int MyAppThemeLightRed = R.style.MyAppThemeLightRed;
  public static final int MyAppThemeLightYellow = R.style.MyAppThemeLightYellow;
  public static final int MyAppThemePink = R.style.MyAppThemePink;
  public static final int MyAppThemePurple = R.style.MyAppThemePurple;
  public static final int MyAppThemeRed = R.style.MyAppThemeRed;
  public static final int MyAppThemeYellow = R.style.MyAppThemeYellow;
}
