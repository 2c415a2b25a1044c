/*
 * Handles a tap on a shopping row's check box. It flips the box's look at once, then passes the
 * item and the row's views to the adapter, which flips the item's own checked flag, restyles the
 * row and saves the list.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CheckClickListener implements View.OnClickListener
{
	final CheckedTextView checkBox;
	final ShoppingItem item;
	final TextView nameView;
	final LinearLayout layout;
	final TextView rightSideView;
	final TextView underItemView;
	final ShoppingItemAdapter adapter;
	
	CheckClickListener(ShoppingItemAdapter owner, CheckedTextView checkBox, ShoppingItem item, 
			TextView nameView, LinearLayout layout, TextView rightSideView, TextView underItemView) {
		this.adapter = owner;
		this.checkBox = checkBox;
		this.item = item;
		this.nameView = nameView;
		this.layout = layout;
		this.rightSideView = rightSideView;
		this.underItemView = underItemView;
	}

	@Override
	public void onClick(View v) {
		// Only the widget changes here; the item's flag is flipped separately inside
		// toggleChecked.
		checkBox.toggle();
		adapter.toggleChecked(this.item, this.nameView, this.layout, this.rightSideView, this.underItemView);
	}
}
