/*
 * Opens a store page listing the developer's apps when the banner button is clicked: the Amazon
 * store URL on Amazon devices and the Google Play URL elsewhere.
 */
package com.solsazo.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GetFullVersionListener implements View.OnClickListener {
  final AdBannerView owner;
  final Context context;
  
  GetFullVersionListener(AdBannerView owner, Context context) {
    this.owner = owner;
    this.context = context;
  }
  
  public void onClick(View v) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    
    i.setData(Uri.parse(AppUtils.isAmazonDevice() ? 
      "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=ExampleStudio&node=2350149011" : 
      "https://play.google.com/store/apps/developer?id=ExampleStudio"));
    
    // The intent names no package, so the system picks the app that handles the link.
    context.startActivity(i);
  }
}
