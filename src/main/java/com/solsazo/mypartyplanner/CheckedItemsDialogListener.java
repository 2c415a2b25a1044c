/*
 * Collects the items whose rows are checked in a multi-choice dialog and passes them to the
 * fragment to show the start-time dialog for just those items.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.ArrayList;

class CheckedItemsDialogListener implements DialogInterface.OnClickListener {

    final ActionListFragment fragment;
    final ArrayList items;

    CheckedItemsDialogListener(ActionListFragment fragment, ArrayList list) {
        this.fragment = fragment;
        items = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListView listView = ((AlertDialog) dialog).getListView();
        ArrayList selectedItems = new ArrayList();
        // Row i is matched to items.get(i); with nothing checked an empty list is passed on, and
        // the original list is not changed.
        for (int i = 0; i < listView.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                selectedItems.add(items.get(i));
            }
        }
        fragment.showStartTimeDialog(selectedItems);
    }

}
