/*
 * Opens the menu editor for a tapped dish; the row position doubles as an index into the party's
 * menu list, which the adapter shows in the same order.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final PartyDetailMenuFragment fragment;

	MenuItemClickListener(PartyDetailMenuFragment partyDetailMenuFragment)
	{
		fragment = partyDetailMenuFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		fragment.editItem(i, PartyItem.ItemType.Menu);
	}
}
