/*
 * Handles the confirm button of a delete dialog. It removes one item of a given type, at a fixed
 * position, from the fragment's party, then refreshes the host activity and the list through the
 * fragment.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class DeleteItemListener implements DialogInterface.OnClickListener {

    final ItemListFragment fragment;
    final PartyItem.ItemType itemType;
    final int position;

    DeleteItemListener(ItemListFragment fragment,
                       PartyItem.ItemType itemType,
                       int position) {
        this.fragment = fragment;
        this.itemType = itemType;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The to-do item is read before removal, because its notification is cancelled by the
        // item's sort key and the position no longer points to it afterwards.
        if (itemType == PartyItem.ItemType.Action) {
            //cancel the pending notification of a to-do item that has a due date
            ToDoItem toDoItem = (ToDoItem) fragment.party.getItems(itemType).get(position);
            if (toDoItem.getDueDate() != null) {
                fragment.settings.cancelNotification(toDoItem.getSortKey());
            }
        }
        fragment.party.getItems(itemType).remove(position);

        if (itemType == PartyItem.ItemType.Action ||
                itemType == PartyItem.ItemType.Shopping ||
                itemType == PartyItem.ItemType.Guest) {
            // Only these three types are relinked after a removal; Menu, Budget and Misc lists are
            // left as they are.
            fragment.party.linkAllItems(itemType);
        }

        fragment.notifyPartyChanged();
    }
}
