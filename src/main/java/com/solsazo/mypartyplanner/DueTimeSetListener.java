/*
 * Applies the time picked for a to-do item: it shows it on the activity's due-time button, stores
 * the hour and minute on the item, and may reset the due-number field.
 */
package com.solsazo.mypartyplanner;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solsazo.common.CalendarDate;

class DueTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ToDoItem item;
    final ItemDetailActivity activity;

    DueTimeSetListener(ItemDetailActivity activity, ToDoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.dueTimeButton.setText(CalendarDate.formatTime(false, new CalendarDate(hourOfDay, minute)));
        item.setDueHour(hourOfDay);
        item.setDueMinute(minute);

        // The spinner position indexes TimeUnit.values(), so the spinner's entries must follow the
        // enum's order. With Hours or Minutes, a number such as "3" becomes "0", while "0" or an
        // empty field is left as it is.
        String unit = PartyItem.TimeUnit.values()[activity.dueUnitSpinner.getSelectedItemPosition()].toString();
        if (unit.equalsIgnoreCase("Hours") || unit.equalsIgnoreCase("Minutes")) {
            if (!activity.dueDateNumberText.getText().toString().equalsIgnoreCase("0") && !activity.dueDateNumberText.getText().toString().equalsIgnoreCase(""))
                activity.dueDateNumberText.setText("0");
        }
    }
}
