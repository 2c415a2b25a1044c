/*
 * Switches off the reminder of each item whose row is checked in a stored selection dialog, then
 * tells the owner's host that the party changed.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

class ClearSelectionDialogListener implements DialogInterface.OnClickListener {

    final ClearReminderClickListener owner;
    final DialogInterface dialog;

    ClearSelectionDialogListener(ClearReminderClickListener listener, DialogInterface selectionDialog) {
        owner = listener;
        dialog = selectionDialog;
    }

    @Override
    public void onClick(DialogInterface clicked, int which) {
        // The checks are read from the stored selection dialog, not from the dialog passed in as
        // clicked.
        ListView listView = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < listView.getCount(); i++) {
            // Unchecked rows are left as they were, so this only ever clears reminders.
            if (listView.isItemChecked(i)) {
                ((ToDoItem) owner.items.get(i)).setReminderSet(false);
            }
        }
        owner.host.notifyPartyChanged();
    }

}
