/*
 * Applies a date picked for the party: it updates the date button, keeps the party's former hour
 * and minute (00:00 when it had no date), stores the new date and refreshes the fragment and the
 * activity title.
 */
package com.solsazo.mypartyplanner;

import com.solsazo.common.CalendarDate;
import com.solsazo.common.DateSelectionListener;

class EventDateListener implements DateSelectionListener
{
	final PartyDetailHomeFragment fragment;

	EventDateListener(PartyDetailHomeFragment partyHomeFragment)
	{
		fragment = partyHomeFragment;
	}

	@Override
	public void onDateSelected(CalendarDate calendardate)
	{
		fragment.dateButton.setText(CalendarDate.format(CalendarDate.DateFormatStyle.ShortDate, calendardate));
		
		int oldHour = 0;
		int oldMinute = 0;
		
		if (fragment.party.getDateTime() != null)
		{
			oldHour = fragment.party.getDateTime().getHour();
			oldMinute = fragment.party.getDateTime().getMinute();
		}
		
		fragment.party.setDateTime(calendardate);
		// Example: a party at 18:30 moved to another day stays at 18:30 on that day.
		fragment.party.getDateTime().setHourMinute(oldHour, oldMinute);
		// Setting the value again passes the final date and time through setDateTime after its
		// time was changed in place.
		fragment.party.setDateTime(fragment.party.getDateTime());
		fragment.notifyPartyChanged();		
		
		((PartyDetailActivity)fragment.getActivity()).updateTitle();
	}
}
