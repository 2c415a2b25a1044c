/*
 * Callback that receives the date a user picked in a date picker.
 */
package com.solsazo.common;

public interface DateSelectionListener {
	void onDateSelected(CalendarDate selectedDate);
}
