/*
 * Opens the due-time picker at today's CalendarDate when hour and minute are both unset
 * (negative). Otherwise it opens at the item's stored hour and minute.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

class DueTimePickerClickListener implements View.OnClickListener {
	final DueDateEditListener editor;
	DueTimePickerClickListener(DueDateEditListener listener) {
		editor = listener;
	}

	@Override
	public void onClick(View v) {
		editor.owner.prefs.showTimePicker(editor.item.getDueHour() < 0 && editor.item.getDueMinute() < 0 ? 
						CalendarDate.today() : new CalendarDate(editor.item.getDueHour(), editor.item.getDueMinute()), R.string.labelDueTime);
	}
}
