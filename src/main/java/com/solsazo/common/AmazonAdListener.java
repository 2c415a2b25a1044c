/*
 * Handles ad callbacks for one Amazon banner. When the banner fails to load, it logs the error
 * code and message, removes the banner view from its container, and asks AppUtils to load simple
 * ads in the given activity instead. The loaded, event and dismissed callbacks do nothing.
 */
package com.solsazo.common;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdAdapterSource;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;

class AmazonAdListener implements AdListener {
	final AppUtils helper;
	final LinearLayout container;
	/**
	 * This is the banner that is taken out of the container when loading fails.
	 */
	final AdLayout adView;
	final Activity activity;

	AmazonAdListener(AppUtils helper, LinearLayout container, AdLayout adView, Activity activity) {
		this.helper = helper;
		this.container = container;
		this.adView = adView;
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(AdAdapterSource ad) {
	}

	@Override
	public void onAdFailed(AdAdapterSource ad, AdError error) {
		Log.w("Amazon Ads", "Fail to load Amazon Ads. Code:" + error.getCode() + ", Message: " + error.getMessage());

		// Hide the view and load simple ads instead.
		container.removeView(adView);
		this.helper.loadAdSimple(activity);
	}

	@Override
	public void onAdEvent(AdAdapterSource ad, AdProperties properties) {
	}

	@Override
	public void onAdDismissed(AdAdapterSource ad) {
	}
}
