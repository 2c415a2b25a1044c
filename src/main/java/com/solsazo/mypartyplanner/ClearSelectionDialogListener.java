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
    public void onClick(DialogInterface dialog2, int which) {
        // Reads checks from the dialog given at construction, not the one clicked. Checked rows
        // turn reminders off, and unchecked rows are untouched. Row i must be owner.items[i].
        ListView items2 = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < items2.getCount(); i++) {
            if (items2.isItemChecked(i)) {
                ((ToDoItem) owner.items.get(i)).setReminderSet(false);
            }
        }
        owner.host.notifyPartyChanged();
    }

}
