/*
 * Builds an ad strip by inflating the adview layout into this LinearLayout and, when that layout
 * holds a get-full-version button, wiring it to GetFullVersionListener to open a store page.
 */
package com.solsazo.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class AdBannerView extends LinearLayout {
  AppUtils util;
  
  public AdBannerView(Context context) {
    // Inflation runs in the delegated constructor; util is assigned only on this path.
    this(context, null);
    util = new AppUtils(context);
  }
  
  public AdBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.adview, this);
    
    ImageButton buttonGetFull = (ImageButton)findViewById(R.id.buttonGetFullVersion);
    
    // The button is optional in the layout; without it the banner is shown with no click handling.
    if (buttonGetFull != null) {
      buttonGetFull.setOnClickListener(new GetFullVersionListener(this, context));
    }
  }
}
