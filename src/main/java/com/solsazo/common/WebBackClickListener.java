/*
 * Click listener that moves the web view back one page in its history.
 */
package com.solsazo.common;

import android.view.View;
import android.webkit.WebView;

class WebBackClickListener implements android.view.View.OnClickListener {
	final AppUtils helper;
	final WebView webView;

	WebBackClickListener(AppUtils help, WebView webView) {
		helper = help;
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		// Load the previous html page to the screen.
		if (webView.canGoBack()) {
			// This call is guarded by canGoBack, so a click on the first page does nothing.
			webView.goBack();
		}
	}
}
