/*
 * Web view client that hides a loading text view once a page finishes loading.
 */
package com.solsazo.common;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

class LoadingWebViewClient extends WebViewClient {
	final AppUtils helper;
	final TextView loadingView;

	LoadingWebViewClient(AppUtils helper, TextView loadingView) {
		this.helper = helper;
		this.loadingView = loadingView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// GONE also frees the space the view took in the layout, instead of only hiding it.
		this.loadingView.setVisibility(View.GONE);
	}
}
