/*
 * Runs when a contact import task completes: it dismisses the progress dialog and, if any guests
 * were loaded, shows their names in a pick list. The list positions match activity.guests, so
 * ContactPickListener can map a choice back to its guest.
 */
package com.solsazo.mypartyplanner;

import android.app.ProgressDialog;

import com.solsazo.common.CompletionCallback;
import com.solsazo.mypartyplannerlite.R;

class ContactImportCallback implements CompletionCallback {
	final ItemDetailActivity activity;
	final ProgressDialog progressDialog;
	ContactImportCallback(ItemDetailActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onComplete() {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (activity.guests != null && activity.guests.size() > 0) {
			final CharSequence[] contacts = new CharSequence[activity.guests.size()];
			for (int i=0; i<activity.guests.size(); i++)
				contacts[i] = activity.guests.get(i).getName();
			activity.util.showListDialog( R.string.labelImportContact, contacts, new ContactPickListener(this));
		}
	}
}
