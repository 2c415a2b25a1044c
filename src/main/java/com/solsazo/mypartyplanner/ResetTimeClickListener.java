/*
 * Clears the item's due time of day by setting hour and minute to -1, the unset value the due-time
 * checks test for, and shows the "HH:mm" placeholder.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.Button;

class ResetTimeClickListener implements View.OnClickListener {
	final DueDateEditListener editor;
	final Button timeButton;
	ResetTimeClickListener(DueDateEditListener listener, Button button) {
		editor = listener;
		timeButton = button;
	}

	@Override
	public void onClick(View v) {
		editor.item.setDueHour(-1);
		editor.item.setDueMinute(-1);
		timeButton.setText("HH:mm");
	}
}
