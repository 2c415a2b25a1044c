/*
 * Confirms a rename typed into the dialog's simpleEditText for the list's selected attribute. An
 * empty name, no selection or a case-insensitive duplicate stops it; otherwise the item is
 * renamed, stored values are rewritten from old to new, categories 2 to 5 push the updated list to
 * the application, the change callback is told and the list redraws.
 */
package com.solsazo.mypartyplanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.solsazo.mypartyplannerlite.R;

class AttributeRenameListener implements DialogInterface.OnClickListener
{
	final AttributeList list;

	AttributeRenameListener(AttributeList attributelist)
	{
		list = attributelist;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichbutton)
	{
		EditText editText = (EditText) ((AlertDialog)dialog).findViewById(R.id.simpleEditText);		
		String newName = editText.getText().toString();
		if (!newName.equals("") && list.selectedAttribute != null)
		{
			String oldName = list.selectedAttribute.getName();
			// A change of case only, such as cake to Cake, skips the duplicate scan, which would
			// otherwise match the item itself and refuse the rename.
			if (!oldName.equalsIgnoreCase(newName))
			{
				for (AttributeItem attributeItem : list.attributes)
					if (attributeItem.getName().equalsIgnoreCase(newName))
					{
						list.helper.showMessageResource(R.string.messageDuplicateItem);	
						return;
					}
			}
					
			list.selectedAttribute.setName(newName);
	        // oldName was read before setName, so storage is rewritten from the previous value to
	        // the new one.
	        list.storage.replaceAttributeValue(oldName, list.selectedAttribute.getName(), AttributeItem.categoryKey(list.attributeType));
	        
	        switch (list.attributeType)
			{
				case 5:
					list.application.setMiscEntries(list.attributes);
					break;
				case 4:
					list.application.setHelperEntries(list.attributes);
					break;
				case 3:
					list.application.setUnitEntries(list.attributes);
					break;
				case 2:
					list.application.setStoreEntries(list.attributes);
					break;
				//no need for location here
			}
	        
	        if (list.application.attributeChangeCallback != null)
	        	list.application.attributeChangeCallback.onAttributeChanged(list.attributeType, oldName, list.selectedAttribute.getName());
	        
	        list.adapter.notifyDataSetChanged();
		}

	}
}
