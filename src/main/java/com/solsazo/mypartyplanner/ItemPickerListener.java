/*
 * Opens a multi-choice dialog of the party's menu or misc items, with a row pre-ticked when the
 * current item already names it. isMenu chooses the item type, the dialog title and, through
 * SelectionClickListener, the field that receives the chosen names.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.EditText;

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

class ItemPickerListener implements View.OnClickListener
{
	final ItemDetailActivity activity;
	final boolean isMenu;
	final EditText text;
	
	ItemPickerListener(ItemDetailActivity owner, boolean b, EditText text)
	{
		this.activity = owner;
		isMenu = b;
		this.text = text;
	}
	
	@Override
	public void onClick(View v) 
	{
		ArrayList<PartyItem> items = activity.party.getItems(isMenu ? PartyItem.ItemType.Menu : PartyItem.ItemType.Misc);
		CharSequence[] names = new CharSequence[items.size()];
		// names and checkedItems share indices, so dialog row i is items.get(i).
		boolean[] checkedItems = new boolean[items.size()];
		for(int i=0; i<items.size(); i++){
			names[i] = items.get(i).getName();
			if (activity.item.containsName(isMenu, items.get(i).getName())){
				checkedItems[i] = true;
			}
		}
		
		activity.util.showMultiChoiceDialog(isMenu ? R.string.labelSelectDishes : R.string.labelSelectItems,
				names, checkedItems, new CheckListener(this), new SelectionClickListener(this, names));
		
	}
}
