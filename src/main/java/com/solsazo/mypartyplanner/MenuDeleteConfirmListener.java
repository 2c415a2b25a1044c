/*
 * Deletes the dish at a list position after confirmation. First the to-do, shopping and guest
 * items linked to the dish go through populateCategoryFor, which can drop items left with no
 * for-entries; then the dish is removed and the event is refreshed.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

import com.solsazo.mypartyplanner.PartyItem.ItemType;

class MenuDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final PartyDetailMenuFragment fragment;
	final int position;

	MenuDeleteConfirmListener(PartyDetailMenuFragment partyDetailMenuFragment, int i)
	{
		fragment = partyDetailMenuFragment;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichbutton)
	{
		Dish dish = (Dish)fragment.party.getItems(ItemType.Menu).get(position);
		PartyDetailMenuFragment.populateCategoryFor(fragment, ItemType.Action, dish);	                				
		PartyDetailMenuFragment.populateCategoryFor(fragment, ItemType.Shopping, dish);
		PartyDetailMenuFragment.populateCategoryFor(fragment, ItemType.Guest, dish);
		
		// The position indexes the party's sorted menu list, the same list the menu adapter shows.
		fragment.party.getItems(ItemType.Menu).remove(position);
		((PartyDetailActivity)fragment.getActivity()).refreshEvent();
	}
}
