package com.solsazo.common;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ScrollView;

class SourceTextWebViewClient extends WebViewClient {
	final AppUtils helper;
	final EditText textField;
	final ScrollView scrollView;

	SourceTextWebViewClient(AppUtils helper, EditText textField, ScrollView scrollView) {
		this.helper = helper;
		this.textField = textField;
		this.scrollView = scrollView;
	}

	/**
	 * Every finished page overwrites AppUtils.currentUrl and the text field with its URL, then
	 * scrolls to the top.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onPageFinished(WebView view, String url) {
		// Remember the loaded url.
		AppUtils.currentUrl = url;

		// Show the url in the text box.
		textField.setText(url);
		scrollView.smoothScrollTo(0, 0);
	}
}
