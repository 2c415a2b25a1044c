/*
 * Copies each row's checked state from a multi-choice dialog into the reminder flag of the
 * matching to-do item. It then marks the party changed and shows the alarm settings.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.ArrayList;

class ApplyCheckedItemsDialogListener implements DialogInterface.OnClickListener {

    final ActionListFragment fragment;
    final ArrayList items;

    ApplyCheckedItemsDialogListener(ActionListFragment fragment, ArrayList list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListView listView = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < listView.getCount(); i++) {
            ((ToDoItem) items.get(i)).setReminderSet(listView.isItemChecked(i));
        }
        fragment.notifyPartyChanged();
        fragment.showAlarmSettings();
    }

}
