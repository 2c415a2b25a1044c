/*
 * After the user confirms, deletes the selected party's XML file from the internal folder and
 * removes that party from the activity's list at the stored position.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import com.solsazo.common.BackupFiles;

class DeleteEventListener
    implements android.content.DialogInterface.OnClickListener
{

    final int position;
    final PartyListActivity activity;

    DeleteEventListener(PartyListActivity activity,int i)
    {
        this.activity = activity;
        position = i;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The file name comes from activity.selectedName but the list index comes from the
        // constructor, so both must point to the same party.
        activity.fileHelper.deleteXmlFile(BackupFiles.internalFolderPath, activity.selectedName);
        activity.events.remove(position);
        activity.adapter.notifyDataSetChanged();
    }


}
