/*
 * Dialog button listener passed between the save and cancel handlers of the selection dialog.
 * onClick opens the item editor with index -1 for the given type, the same call
 * NewItemClickListener makes when there is nothing to pick from.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class ItemSelectOkListener
    implements
    android.content.DialogInterface.OnClickListener
{

    final NewItemClickListener owner;
    final PartyItem.ItemType   itemType;


    ItemSelectOkListener(NewItemClickListener owner, PartyItem.ItemType itemType)
    {
        this.owner = owner;
        this.itemType = itemType;
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.activity.openItemEditor(-1, itemType);
    }
}
