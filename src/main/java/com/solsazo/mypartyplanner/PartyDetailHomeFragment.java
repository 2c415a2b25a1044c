/*
 * Home tab of a party: it shows the date, time, location, note, a short list of open to-dos and a
 * guest summary. onActivityCreated finds the views in the activity, fills them from the party and
 * wires the date and time pickers, whose results come back through EventDateListener and
 * EventTimeListener. Location and note are written back only when saveChanges is called, which
 * reports whether either one differed.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

public class PartyDetailHomeFragment extends ItemListFragment
{
	/**
	 * Package-visible so the date and time listeners can set the button labels.
	 */
	Button dateButton;
	Button timeButton;	
	private EditText locationEdit;
	private TextView guestText;
	private LinearLayout todoLayout;
	private EditText noteEdit;
	
	private void refreshViews()
	{
		// Without a party the views keep their layout defaults.
		if (this.party == null)
			return;
		
		// Without a date, both buttons keep their current labels.
		if (this.party.getDateTime() != null)
		{
			this.dateButton.setText(CalendarDate.format(CalendarDate.DateFormatStyle.ShortDate, this.party.getDateTime()));
			this.timeButton.setText(CalendarDate.formatTime(true, this.party.getDateTime()));
		}
		
		this.locationEdit.setText(this.party.getLocation());
		this.noteEdit.setText(this.party.getNote());						
		this.updateTodoList();
		this.updateGuestText();
	}
		
	private void updateTodoList()
	{
		this.todoLayout.removeAllViews();
		int count = 0;
		
		// show at most five open to-do items
		for (ToDoItem todoItem : (ArrayList<ToDoItem>) (ArrayList) this.party.getItems(PartyItem.ItemType.Action))
		{
			if (todoItem.isChecked())
				continue;
			
			// The cap is checked after done items are skipped, so only open items count toward the
			// five.
			if (count >= 5)
				break;
			
			StringBuilder sb = new StringBuilder();
			sb.append(todoItem.getName());
			
			// The helper goes in parentheses right after the name, then the due description
			// follows a dash.
			if (todoItem.getHelper() != null && !todoItem.getHelper().isEmpty())
				sb.append("(" + todoItem.getHelper() + ")");

			if (todoItem.getDueDate() != null)
				sb.append(" - " + todoItem.describeDue(settings, this.party));
			
			TextView textView = new TextView(this.getActivity());
			textView.setText(sb.toString());
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1.0f;
			textView.setLayoutParams(params);
			// An item due before now gets the overdue colour from settings, with
			// R.color.overdue_text passed as the default.
			if ((todoItem.getDueDate() != null) && todoItem.getDueDate().isBefore(CalendarDate.now(), false))
				textView.setTextColor(settings.getColorPref(PreferencesActivity.overdueTextColorKey, R.color.overdue_text));
				
			this.todoLayout.addView(textView);
			++count;
		}
	}
	
	private void updateGuestText()
	{
		this.guestText.setText(this.party.getGuestSummary(this.settings, true));
	}
	
	@Override
	protected void refreshItems()
	{
		// Date, location and note are not reloaded here, so unsaved edits in those fields survive
		// a refresh.
		this.updateTodoList();
		this.updateGuestText();
	}
	
	public boolean saveChanges()
	{
		boolean changed = false;

		// A null location with a blank field counts as unchanged; otherwise the comparison is
		// case-sensitive, so Hall to hall counts as a change.
		if ((this.party.getLocation() == null && !this.locationEdit.getText().toString().equalsIgnoreCase("")) ||
			(this.party.getLocation() != null && !this.party.getLocation().equals(this.locationEdit.getText().toString())))
		{
			this.party.setLocation(this.locationEdit.getText().toString());
			changed = true;
		}		
		
		if ((this.party.getNote() == null && !this.noteEdit.getText().toString().equalsIgnoreCase("")) ||
			(this.party.getNote() != null && !this.party.getNote().equals(this.noteEdit.getText().toString())))
		{
			this.party.setNote(this.noteEdit.getText().toString());
			changed = true;
		}
		
		// True if the location, the note or both were updated.
		return changed;
	}
	
	@Override
	public void onActivityCreated(Bundle bundle)
	{		
		super.onActivityCreated(bundle);
		
		// Views are looked up in the activity, so the layout from onCreateView must already be
		// attached, which it is by this callback.
		this.dateButton = (Button) this.getActivity().findViewById(R.id.buttonEventDate);	
		this.timeButton = (Button) this.getActivity().findViewById(R.id.buttonEventTime);
		this.locationEdit = (EditText) this.getActivity().findViewById(R.id.editTextLocation);
		this.guestText = (TextView) this.getActivity().findViewById(R.id.textViewGuest);
		this.todoLayout = (LinearLayout)this.getActivity().findViewById(R.id.linearLayoutNextTODO);
		this.noteEdit = (EditText)this.getActivity().findViewById(R.id.editTextNote);
		
		this.refreshViews();
		
		DatePickClickListener datePickListener = new DatePickClickListener(this);
		this.dateButton.setOnClickListener(datePickListener);
	    
		TimePickClickListener timePickListener = new TimePickClickListener(this);
		this.timeButton.setOnClickListener(timePickListener);
		
		// Registers the targets that settings uses to deliver a picked date and a picked time to
		// this fragment.
		this.settings.setCallback(new EventDateListener(this));
					
		this.settings.setTimeListener(new EventTimeListener(this));
		
		if (this.lightTheme)
		{
			View layout = this.getActivity().findViewById(R.id.homeLayout);
			layout.setBackgroundColor(this.getActivity().getResources().getColor(android.R.color.background_light));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.party_detail_home, container, false);
	}	
}
