/*
 * Runs when the item pick dialog is confirmed. It collects the ticked entries, whose list
 * positions match items, and if there are any, it lists the other saved events by backup name and
 * hands the choice to CopyToEventListener. That listener reads activity and type from this object.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.solsazo.common.BackupFiles;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class CopyItemsListener implements DialogInterface.OnClickListener {
    final PartyDetailActivity activity;
    final ArrayList items;
    final PartyItem.ItemType type;

    CopyItemsListener(PartyDetailActivity activity, ArrayList items, PartyItem.ItemType type)
    {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListView list = ((AlertDialog)dialog).getListView();
        ArrayList selectedItems = new ArrayList();

        for (int i=0; i < list.getCount(); i++)
        {
            if (list.isItemChecked(i))
            {
                selectedItems.add(items.get(i));
            }
        }

        // If nothing is ticked, no event list is shown.
        if (selectedItems.size() <= 0) return;

        // Present list of events to copy these items to
        ArrayList<String> eventNames = BackupFiles.listBackupNames();

        // One slot shorter because the current event's name is expected among the backups and
        // skipped; the index guard stops filling once the array is full. Example: backups [A, B,
        // C] with current event B give [A, C].
        CharSequence[] allEvents = new CharSequence[eventNames.size()-1];
        int index=0;
        for (int i=0; i < eventNames.size(); i++)
        {
            if (!eventNames.get(i).toString().equalsIgnoreCase(activity.event.getName()) &&
                    index < allEvents.length)
            {
                allEvents[index++] = eventNames.get(i).toString();
            }
        }

        activity.helper.showListDialog(R.string.labelCopyToEvent, allEvents,
                new CopyToEventListener(this, allEvents, selectedItems));
    }
}
