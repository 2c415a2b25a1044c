/*
 * Shifts the due time of the chosen to-do items by an amount read from a dialog, in minutes or
 * hours, forward or backward. Only hour and minute are written back, so an item whose shifted time
 * falls on another day is left unchanged. The names of those items are joined into one message,
 * shown after the fragment is told the party changed.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class ChangeStartTimeDialogListener implements DialogInterface.OnClickListener {

    final ActionListFragment owner;
    final EditText amountField;
    final Spinner unitSpinner;
    final Spinner offsetSpinner;
    final ArrayList items;

    ChangeStartTimeDialogListener(ActionListFragment fragment, EditText amount, Spinner unit, Spinner offset, ArrayList list) {
        owner = fragment;
        amountField = amount;
        unitSpinner = unit;
        offsetSpinner = offset;
        items = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int amount = owner.settings.parseInt("Number", amountField.getText().toString(), 0);
        // The first unit choice means minutes; any other position means hours.
        boolean minutes = unitSpinner.getSelectedItemPosition() == 0;
        // the first offset choice moves the time backwards
        boolean backward = offsetSpinner.getSelectedItemPosition() == 0;

        String failedItems = "";

        for (PartyItem item : (ArrayList<PartyItem>) items) {
            ToDoItem action = (ToDoItem) item;
            CalendarDate newTime = new CalendarDate(action.getDueDate().getDate());
            if (minutes) {
                // The sign is applied to the amount, so a backward shift of 30 minutes adds -30.
                newTime.addMinutes(amount * (backward ? -1 : 1));
            } else {
                newTime.addHours(amount * (backward ? -1 : 1));
            }

            // Example: a 23:30 due time moved forward 45 minutes lands at 00:15 the next day,
            // fails this check and is reported instead of saved.
            if (newTime.isSameDay(action.getDueDate(), true)) {
                action.setDueHour(newTime.getHour());
                action.setDueMinute(newTime.getMinute());
            } else {
                // A separator goes in only after the first name, giving for example "Cake,
                // Balloons".
                if (!failedItems.equalsIgnoreCase("")) failedItems += ", ";
                failedItems += item.getName();
            }
        }

        // The change is reported even when every item failed and nothing was saved.
        owner.notifyPartyChanged();

        if (!failedItems.equalsIgnoreCase("")) {
            owner.settings.showAppMessage(owner.getText(R.string.messageFailToChangeStartTime) + failedItems);
        }
    }

}
