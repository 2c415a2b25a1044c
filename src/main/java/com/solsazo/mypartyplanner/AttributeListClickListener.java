/*
 * Forwards a tap on its view to the list's addAttribute.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class AttributeListClickListener implements View.OnClickListener
{
	final AttributeList list;

	AttributeListClickListener(AttributeList attributelist)
	{
		list = attributelist;
	}

	@Override
	public void onClick(View view)
	{
		list.addAttribute();
	}
}
