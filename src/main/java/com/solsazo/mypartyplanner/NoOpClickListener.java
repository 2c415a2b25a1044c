/*
 * Dialog click handler whose onClick has no body, so a click runs no code of its own.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final ActionListFragment host;
	NoOpClickListener(ActionListFragment fragment) {
		host = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
