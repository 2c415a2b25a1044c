/*
 * Ad listener that, when an ad request fails, puts an AdBannerView built from the stored activity
 * into the given layout instead.
 */
package com.solsazo.common;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {

    final AppUtils controller;
    final Activity activity;
    final LinearLayout container;

    AdLoadedListener(AppUtils appUtils, Activity activity, LinearLayout container) {
        this.controller = appUtils;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The superclass callback runs before the fallback banner is created and added.
        super.onAdFailedToLoad(errorCode);
        AdBannerView adView = new AdBannerView(activity);
        container.addView(adView);
    }

}
