/*
 * Deletes an item once the user confirms, through the activity's removeItem, and then redraws the
 * list for that type.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class ItemDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final ItemDeleteClickListener parent;

	ItemDeleteConfirmListener(ItemDeleteClickListener itemDeleteClickListener)
	{
		parent = itemDeleteClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichbutton)
	{
		if (parent.activity.storeBoughtCheck != null)
		{
			// If the deleted shopping item has the same name, ignoring case, as the item being
			// edited, that item's bought check is cleared first.
			if (parent.type == PartyItem.ItemType.Shopping && parent.activity.storeBoughtCheck.isChecked())
		    	if (parent.item.getName().equalsIgnoreCase(parent.activity.item.getName()))
		    		parent.activity.storeBoughtCheck.setChecked(false);
		}		

		parent.activity.removeItem(parent.type, parent.item, parent.activity.item);
		parent.activity.refreshItemList(parent.type);
	}
}
