/*
 * Applies a picked time: shows it on the time button, stores it on the item and resets an hour- or
 * minute-based lead time.
 */
package com.solsazo.mypartyplanner;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.solsazo.common.CalendarDate;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final DueDateEditListener editor;
	final Button timeButton;
	final Spinner unitSpinner;
	final EditText amountField;
	TimeSetListener(DueDateEditListener editor, Button timeButton, Spinner unitSpinner, EditText amountField) {
		this.editor = editor;
		this.timeButton = timeButton;
		this.unitSpinner = unitSpinner;
		this.amountField = amountField;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		timeButton.setText(CalendarDate.formatTime(false, new CalendarDate(hourOfDay, minute)));
		editor.item.setDueHour(hourOfDay);
		editor.item.setDueMinute(minute);
				
		// The spinner position indexes TimeUnit.values(), so the spinner entries must be listed in
		// enum order.
		String unit = PartyItem.TimeUnit.values()[unitSpinner.getSelectedItemPosition()].toString();
		// A nonzero Hours or Minutes amount, such as "5", becomes "0"; an amount of "0" or an
		// empty one stays as it is, and other units are kept.
		if ((unit.equalsIgnoreCase("Hours") || unit.equalsIgnoreCase("Minutes")) && 
				(!amountField.getText().toString().equalsIgnoreCase("0") && !amountField.getText().toString().equalsIgnoreCase(""))) {
			amountField.setText("0");
		}
	}
}
