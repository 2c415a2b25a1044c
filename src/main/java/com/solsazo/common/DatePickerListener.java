/*
 * Passes the date chosen in a date picker dialog to the date callback held by AppUtils, if one is
 * set.
 */
package com.solsazo.common;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	final AppUtils helper;

	DatePickerListener(AppUtils helper) {
		this.helper = helper;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Call the callback.
		if (helper.callback != null) {
			// The picker's month value is passed to CalendarDate unchanged.
			helper.callback.onDateSelected(new CalendarDate(year, monthOfYear, dayOfMonth));
		}
	}
}
