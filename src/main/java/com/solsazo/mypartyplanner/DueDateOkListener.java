/*
 * Writes the due date dialog's values into the item when OK is pressed, recomputes its due date
 * from the event's date, and saves the event.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

// Save updates for due date and duration settings

class DueDateOkListener implements DialogInterface.OnClickListener {
    final DueDateEditListener owner;
    final EditText numberInput;
    final Spinner unitSpinner;
    final EditText offsetInput;
    final Spinner offsetSpinner;

    DueDateOkListener(DueDateEditListener owner, EditText numberInput, Spinner unitSpinner,
                         EditText offsetInput, Spinner offsetSpinner)
    {
        this.owner = owner;
        this.numberInput = numberInput;
        this.unitSpinner = unitSpinner;
        this.offsetInput = offsetInput;
        this.offsetSpinner = offsetSpinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 is passed to parseInt as the fallback value for each number field.
        owner.item.setDueDateNumber(owner.owner.prefs.parseInt("Number",
                numberInput.getText().toString(), 0));
        // The spinner position is taken as a TimeUnit ordinal, so the spinner entries must list
        // the units in enum order.
        owner.item.setDueDateUnit(PartyItem.TimeUnit.values()[unitSpinner.getSelectedItemPosition()]);
        owner.item.setDurationNumber(owner.owner.prefs.parseInt("Number",
                offsetInput.getText().toString(), 0));
        owner.item.setDurationUnit(PartyItem.TimeUnit.values()[offsetSpinner.getSelectedItemPosition()]);

        // Runs after all four fields are set, so the new values are used.
        owner.item.resolveDueDate(owner.owner.event.getDateTime());

        owner.owner.dataSource.saveItemListNotified(owner.owner.event.getName(),
                owner.owner.event);
    }
}
