/*
 * Holds the party list activity for a dialog; its click handler takes no action for any choice.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class PartyListDialogListener implements DialogInterface.OnClickListener {
	final PartyListActivity activity;

	PartyListDialogListener(PartyListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
