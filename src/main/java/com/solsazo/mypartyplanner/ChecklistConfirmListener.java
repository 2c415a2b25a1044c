/*
 * Turns the checked rows of a multi-choice dialog into a visibility string on a party and saves
 * that party under its name through the activity's data store.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

class ChecklistConfirmListener implements DialogInterface.OnClickListener
{
    final PartyListActivity activity;
    final Party event;

    ChecklistConfirmListener(PartyListActivity listActivity, Party evt)
    {
        activity = listActivity;
        event = evt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AlertDialog finalDialog = (AlertDialog)dialog;

        ListView list = finalDialog.getListView();
        String visiblePages = "";
        for (int i = 0; i < list.getCount(); i++)
        {
            // Writes one character per row in list order, so three rows with only the second
            // checked give "010".
            visiblePages += list.isItemChecked(i) ? "1" : "0";
        }

        event.setVisiblePages(visiblePages);
        activity.dataStore.saveItemListNotified(event.getName(), event);
    }
}
