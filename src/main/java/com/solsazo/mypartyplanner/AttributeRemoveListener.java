/*
 * Confirmation handler that deletes the attribute at a fixed position: it blanks that value in
 * storage under the list's category key, tells any change callback, then drops it from the list
 * and redraws.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class AttributeRemoveListener implements DialogInterface.OnClickListener
{
	final AttributeList list;
	final int position;

	AttributeRemoveListener(AttributeList attributelist, int i)
	{
		list = attributelist;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichbutton)
	{
        list.storage.replaceAttributeValue(list.attributes.get(position).getName(), "", AttributeItem.categoryKey(list.attributeType));
        
        if (list.application.attributeChangeCallback != null)
        	list.application.attributeChangeCallback.onAttributeChanged(list.attributeType, list.attributes.get(position).getName(), "");        
        // Removal comes last because both calls above read the name at this position, which would
        // point at the next item once removed.
        list.attributes.remove(position);
        list.adapter.notifyDataSetChanged();        
	}
}
