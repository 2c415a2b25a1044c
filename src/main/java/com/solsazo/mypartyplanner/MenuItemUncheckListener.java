/*
 * Removes a linked entry from the item being edited as soon as its row is unticked in a
 * multi-choice dialog; ticking a row does nothing here.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import java.util.ArrayList;

class MenuItemUncheckListener implements DialogInterface.OnMultiChoiceClickListener {
    final NewItemClickListener owner;
    final PartyItem.ItemType type;
    final ArrayList items;

    MenuItemUncheckListener(NewItemClickListener owner, PartyItem.ItemType type, ArrayList items)
    {
        this.owner = owner;
        this.type = type;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (!isChecked)
        {
            // which indexes items, the list shown in the dialog.
            owner.activity.removeItem(type, (PartyItem) items.get(which), owner.activity.item);
        }
    }
}
