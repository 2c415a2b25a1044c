/*
 * Per-row check listener for the picker dialog; the ticked rows are collected later by
 * SelectionClickListener from the dialog's list view.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class CheckListener implements DialogInterface.OnMultiChoiceClickListener
{
	final ItemPickerListener owner;
	CheckListener(ItemPickerListener click) {
		this.owner = click;
	}
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) 
	{
	}
}
