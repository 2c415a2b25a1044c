/*
 * Copies the chosen contact's name, phone and e-mail into the detail form. The which index points
 * into activity.guests, so that list must not change between showing the names and picking one.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class ContactPickListener implements DialogInterface.OnClickListener {
	final ContactImportCallback owner;
	ContactPickListener(ContactImportCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.itemNameText.setText(owner.activity.guests.get(which).getName());
		owner.activity.phoneText.setText(owner.activity.guests.get(which).getPhone());
		owner.activity.emailText.setText(owner.activity.guests.get(which).getEmail());
	}
}
