/*
 * On OK, rebuilds the item's linked entries of the given type from the ticked dialog rows. It
 * records the item's name on each ticked entry, then refreshes that list on the activity.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.ArrayList;

class SelectedItemsSaveListener implements DialogInterface.OnClickListener {
    final NewItemClickListener owner;
    final PartyItem item;
    final PartyItem.ItemType type;
    final ArrayList items;

    SelectedItemsSaveListener(NewItemClickListener owner, PartyItem item, PartyItem.ItemType type,
                              ArrayList items)
    {
        this.owner = owner;
        this.item = item;
        this.type = type;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared first, so entries left unticked are no longer linked.
        item.getItems(type).clear();
        ListView list = ((AlertDialog)dialog).getListView();
        for (int i=0; i < list.getCount(); i++)
        {
            if (list.isItemChecked(i))
            {
                // The name check keeps a repeated save from appending the same name twice.
                if (!((PartyItem)items.get(i)).containsName(owner.isMenu, item.getName()))
                {
                    ((PartyItem)items.get(i)).appendName(owner.isMenu, item);
                }

                // Link the checked entry to this item
                ((ArrayList)item.getItems(type)).add(items.get(i));
            }
        }

        owner.activity.refreshItemList(type);
    }
}
