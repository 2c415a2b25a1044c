/*
 * Handles a click in a dialog by opening a yes/no confirmation for clearing reminders. It hands
 * this listener, with its fragment and item list, and the first dialog on to
 * ClearSelectionDialogListener.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class ClearReminderClickListener implements DialogInterface.OnClickListener {
	final ActionListFragment host;
	final ArrayList<PartyItem> items;
	ClearReminderClickListener(ActionListFragment fragment, ArrayList<PartyItem> items) {
		host = fragment;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		host.settings.showConfirm(R.string.labelClearReminder, R.string.messageConfirmClearReminder,
				AppUtils.ButtonSet.YesNo, new ClearSelectionDialogListener(this, dialog));
	}
}
