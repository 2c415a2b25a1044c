/*
 * Clears the due time of one to-do item by setting both hour and minute to -1. It also puts the
 * HH:mm placeholder back on the activity's due-time button.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class ResetDueTimeClickListener implements View.OnClickListener {
	final ItemDetailActivity activity;
	final ToDoItem item;
	
	ResetDueTimeClickListener(ItemDetailActivity itemDetailActivity,
			ToDoItem action) {
		activity = itemDetailActivity;
		item = action;
	}

	@Override
	public void onClick(View v) {
        item.setDueHour(-1);
        item.setDueMinute(-1);
        // Only the button label changes here. The item itself was already changed directly by the
        // two setters above.
        activity.dueTimeButton.setText("HH:mm");
	}

}
