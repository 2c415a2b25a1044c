package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import com.solsazo.common.AppUtils;

class SaveUrlClickListener implements DialogInterface.OnClickListener {
	final SearchRecipeClickListener host;
	SaveUrlClickListener(SearchRecipeClickListener listener) {
		host = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Runs on the web dialog's save-URL button and puts AppUtils.currentUrl into the URL
		// field.
		host.activity.urlText.setText(AppUtils.currentUrl);
	}
}
