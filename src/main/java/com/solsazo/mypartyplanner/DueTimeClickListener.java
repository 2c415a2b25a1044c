/*
 * Opens a time picker for a to-do item's due time, starting at the stored hour and minute.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

class DueTimeClickListener implements View.OnClickListener {
    final ToDoItem item;
    final ItemDetailActivity activity;

    DueTimeClickListener(ItemDetailActivity activity, ToDoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only when both hour and minute are negative does the picker start from today instead;
        // one negative value alone is still passed on.
        CalendarDate cal = (item.getDueHour() < 0 && item.getDueMinute() < 0) ? CalendarDate.today() :
                new CalendarDate(item.getDueHour(), item.getDueMinute());
        activity.util.showTimePicker(cal, R.string.labelDueTime);
    }
}
