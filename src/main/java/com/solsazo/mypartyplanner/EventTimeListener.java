/*
 * Applies a time picked for the party by changing the hour and minute of its existing date, then
 * updates the time button, the fragment and the activity title.
 */
package com.solsazo.mypartyplanner;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solsazo.common.CalendarDate;

class EventTimeListener implements TimePickerDialog.OnTimeSetListener
{
	final PartyDetailHomeFragment fragment;

	EventTimeListener(PartyDetailHomeFragment partyHomeFragment)
	{
		fragment = partyHomeFragment;
	}

	@Override
	public void onTimeSet(TimePicker timepicker, int hour, int minute)
	{
		fragment.timeButton.setText(CalendarDate.formatTime(false, new CalendarDate(hour, minute)));
		// The party must already have a date, as getDateTime is used here without a null check.
		fragment.party.getDateTime().setHourMinute(hour, minute);
		fragment.party.setDateTime(fragment.party.getDateTime());
		fragment.notifyPartyChanged();
		
		((PartyDetailActivity)fragment.getActivity()).updateTitle();		
	}
}
