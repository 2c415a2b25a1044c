/*
 * Handles the OK button of the party-name dialog. It checks the typed name with the data store,
 * stores it as the activity's selected name, then creates, renames or copies a party depending on
 * the menu id given at construction. An invalid name returns before anything changes.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class EventNameListener
    implements android.content.DialogInterface.OnClickListener
{

    final int actionId;
    final PartyListActivity activity;

    EventNameListener(PartyListActivity partylistactivity, int i)
    {
        activity = partylistactivity;
        actionId = i;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        EditText input = (EditText)((AlertDialog)dialoginterface).findViewById(R.id.simpleEditText);
        if (!activity.dataStore.isValidListName(input.getText().toString()))
            return;

        activity.selectedName = input.getText().toString();

        // For a new party, the activity adds it, a Party with that name is appended to the list,
        // and the list is reloaded.
        if (actionId ==  R.id.newEvent)
        {
            activity.addEvent(activity.selectedName);
            activity.events.add(new Party(activity.selectedName));
            activity.loadEvents();
        }
        else
        {
            if (actionId == R.id.renameEvent)
            {
                // Renaming returns early and skips the adapter refresh at the end.
                activity.renameEvent();
                return;
            }

            // Copying needs a selected row, so any other id or a negative position stops here.
            if (actionId != R.id.copyEvent || activity.selectedPosition < 0)
                return;

            // A copy loads the original party, takes the new name, resets every guest to not yet
            // replied, then is saved under the new name and added to the list.
            Party party = new Party();
            activity.dataStore.loadItemList(activity.originalName, party);
            party.setName(activity.selectedName);
            // The unchecked cast assumes every entry in the guest list is a GuestItem.
            ArrayList<GuestItem> guests = (ArrayList)party.getItems(PartyItem.ItemType.Guest);
            if (guests != null)
            {
                for (GuestItem g : guests)
                    g.setRsvp(GuestItem.RsvpStatus.NotYetReplied);
            }

            activity.dataStore.saveItemListNotified(activity.selectedName, party);
            activity.events.add(party);
        }
        activity.adapter.notifyDataSetChanged();

    }


}
