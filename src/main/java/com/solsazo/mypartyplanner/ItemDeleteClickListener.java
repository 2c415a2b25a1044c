/*
 * Asks for confirmation before deleting one party item of a given type; the confirmation handler
 * reads this listener's activity, item and type fields to carry out the deletion.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class ItemDeleteClickListener implements View.OnClickListener
{
	final ItemDetailActivity activity;
    final PartyItem item;
    final PartyItem.ItemType type;

    ItemDeleteClickListener(ItemDetailActivity itemDetailActivity, PartyItem partyItem, PartyItem.ItemType itemtype)
    {
    	activity = itemDetailActivity;
    	item = partyItem;
    	type = itemtype;
    }

	@Override
	public void onClick(View view)
	{
		activity.util.showDeleteConfirm(activity.util.getString(R.string.labelItem), item.getName(), new ItemDeleteConfirmListener(this));
	}
}
