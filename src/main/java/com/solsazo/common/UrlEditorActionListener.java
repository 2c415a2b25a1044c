/*
 * Loads the text of the URL field into the web view when an editor action, such as pressing the
 * keyboard's action key, fires in the field.
 */
package com.solsazo.common;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
	final AppUtils helper;
	final WebView webView;
	final EditText urlField;

	UrlEditorActionListener(AppUtils helper, WebView webView, EditText urlField) {
		this.helper = helper;
		this.webView = webView;
		this.urlField = urlField;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Reload the web page content.
		this.webView.loadUrl(this.urlField.getText().toString());
		// Returning false leaves the action unconsumed, so the system still applies its default
		// handling for it.
		return false;
	}
}
