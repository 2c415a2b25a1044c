/*
 * Calls the list's addAttribute when Enter is pressed in the watched view.
 */
package com.solsazo.mypartyplanner;

import android.view.KeyEvent;
import android.view.View;

class AttributeListKeyListener implements View.OnKeyListener
{
	final AttributeList list;

	AttributeListKeyListener(AttributeList attributelist)
	{
		list = attributelist;
	}

	@Override
	public boolean onKey(View view, int keycode, KeyEvent keyevent)
	{
		// Only the key-down event counts, so one Enter press adds once; returning false still lets
		// the view handle the key.
		if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keycode == KeyEvent.KEYCODE_ENTER) 
			list.addAttribute();
		
		return false;
	}
}
