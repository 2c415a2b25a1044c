/*
 * Relays the hour and minute chosen in a TimePickerDialog to the target's timeListener.
 */
package com.solsazo.common;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListenerAdapter implements TimePickerDialog.OnTimeSetListener {
	final AppUtils target;
	TimeSetListenerAdapter(AppUtils target) {
		this.target = target;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		// Read at callback time; a null listener drops the picked time.
		if (target.timeListener != null) {
			target.timeListener.onTimeSet(view, hour, minute);
		}
	} 
}
