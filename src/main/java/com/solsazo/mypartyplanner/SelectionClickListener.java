/*
 * Runs when the picker dialog's button is pressed. It joins the names of all ticked rows with
 * PartyItem.listSeparator and stores the result in the item's forEntries (menu) or forItems field.
 * It also shows the result in the edit text.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

class SelectionClickListener implements DialogInterface.OnClickListener
{
	final ItemPickerListener owner;
	final CharSequence[] names;
	SelectionClickListener(ItemPickerListener owner, CharSequence[] items){
		this.owner = owner;
		this.names = items;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		ListView list = ((AlertDialog)dialog).getListView();
		String res = "";
		
		for(int i=0; i<list.getCount(); i++){
			if (list.isItemChecked(i)){
				// The separator goes only between names, never before the first.
				if (!res.equalsIgnoreCase("")){
					res += PartyItem.listSeparator;
				}
				res += names[i];
			}
		}
		if (this.owner.isMenu == true){
			this.owner.activity.item.setForEntries(res);
		}else{
			this.owner.activity.item.setForItems(res);
		}
		owner.text.setText(res);
	}
}
