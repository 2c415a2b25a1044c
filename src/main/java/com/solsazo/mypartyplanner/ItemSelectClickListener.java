/*
 * Opens the editor for a tapped item, finding its index by name in the party's list for its
 * category.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import java.util.ArrayList;

class ItemSelectClickListener implements View.OnClickListener
{
	final ItemDetailActivity activity;
    final PartyItem item;
    final PartyItem.ItemType category;

    ItemSelectClickListener(ItemDetailActivity itemDetailActivity, PartyItem partyItem, PartyItem.ItemType type)
    {
    	activity = itemDetailActivity;
    	item = partyItem;
    	category = type;
    }

	@Override
	public void onClick(View view)
	{
		activity.originalItem = item;
		// Stays -1 if no name matches, ignoring case; the first match wins, so with duplicate
		// names the earliest opens.
		int index = -1;
		ArrayList<PartyItem> items = activity.party.getItems(this.category);
		if (items != null)
		{
		   for (int i = 0; i < items.size(); i++)
		   {
			   if (items.get(i).getName().equalsIgnoreCase(item.getName()))
			   {
			      index = i;
			      break;
			   }
		   }
	
		   // No editor opens when the party has no list for this category.
		   activity.openItemEditor(index, category);
		}
	}
}
