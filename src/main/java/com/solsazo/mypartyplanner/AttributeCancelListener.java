/*
 * Handles the cancel button of an attribute dialog; onClick leaves the attribute list unchanged,
 * so choosing it just lets the dialog close.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class AttributeCancelListener implements DialogInterface.OnClickListener
{
	final AttributeList list;

	AttributeCancelListener(AttributeList attributelist)
	{
		list = attributelist;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichbutton)
	{
		
	}
}
