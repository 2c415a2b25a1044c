/*
 * Copies the chosen items into the event picked from the list. The target is loaded from storage,
 * and each item with no same-named entry there is cloned and stripped of per-event details. Links
 * are then reparsed and the event is saved.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import java.util.ArrayList;

class CopyToEventListener implements DialogInterface.OnClickListener {
    final CopyItemsListener owner;
    final CharSequence[] labels;
    final ArrayList items;

    CopyToEventListener(CopyItemsListener owner, CharSequence[] labels, ArrayList items)
    {
        this.owner = owner;
        this.labels = labels;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the picked row, an index into the labels shown in that list.
        final String targetEvent = labels[which].toString();
        Party loadedEvent = new Party(targetEvent);
        owner.activity.dataStore.loadItemList(targetEvent, loadedEvent);

        boolean found;
        ArrayList<PartyItem> existingItems = loadedEvent.getItems(owner.type);
        for (PartyItem newItem : (ArrayList<PartyItem>) items)
        {
            found = false;
            for (PartyItem existingItem : existingItems)
            {
                // Names match after trimming and ignoring case, so ' Cake' and 'cake' count as the
                // same and the item is skipped.
                if (newItem.getName().trim().equalsIgnoreCase(existingItem.getName().trim()))
                {
                    found=true;
                    break;
                }
            }
            if (!found)
            {
                // Gets a new instance of the right type from the application and fills it from the
                // source item.
                PartyItem item = owner.activity.app.createAttribute(owner.type);
                item.copyFrom(newItem);

                // Clear specifics that don't carry over between events
                switch (owner.type)
                {
                    case Guest:
                    {
                        GuestItem guest = (GuestItem)item;
                        guest.setForEntries("");
                        guest.setRsvp(GuestItem.RsvpStatus.NotYetReplied);
                        break;
                    }
                    case Menu:
                    {
                        // Add menu items associated with copied dish
                        Dish menuItem = (Dish)newItem;
                        // The source dish, not the copy, is handed to mergeItems for both the
                        // Action and Shopping lists of the target event.
                        owner.activity.mergeItems(menuItem, loadedEvent, PartyItem.ItemType.Action);
                        owner.activity.mergeItems(menuItem, loadedEvent, PartyItem.ItemType.Shopping);
                        break;
                    }
                    case Action:
                    {
                        ToDoItem todo = (ToDoItem)item;
                        todo.setForEntries("");
                        // An hour and minute of -1 mean no due time, so the copy carries no time
                        // over from the old event.
                        todo.setDueHour(-1);
                        todo.setDueMinute(-1);
                        todo.setChecked(false);
                        break;
                    }
                    case Shopping:
                    {
                        ShoppingItem shopping = (ShoppingItem)item;
                        shopping.setForEntries("");
                        shopping.setChecked(false);
                        break;
                    }
                }

                // Added to the list being checked, so a later duplicate name in the same batch is
                // skipped too.
                existingItems.add(item);
            }
        }

        // Links are reparsed once, after every item is in place.
        loadedEvent.parseAllLinks(PartyItem.ItemType.Action);
        loadedEvent.parseAllLinks(PartyItem.ItemType.Shopping);
        owner.activity.dataStore.saveItemListNotified(targetEvent, loadedEvent);
    }
}
