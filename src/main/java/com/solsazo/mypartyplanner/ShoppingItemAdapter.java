/*
 * Adapter for shopping items that builds on ItemListAdapter's row. It shows a check box for the
 * checked state and hides checked rows when the show-bought preference is off. Quantity, unit and
 * store go on the right, and the "for" lists go underneath. A check box tap goes through
 * CheckClickListener back to toggleChecked, which flips the flag, restyles the row and saves the
 * party's list.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class ShoppingItemAdapter extends ItemListAdapter
{
	public ShoppingItemAdapter(Context context, int textViewResourceId, List<PartyItem> objects, 
			ListStorage reminders, Party currentParty)
	{
		super(context, textViewResourceId, (List<PartyItem>)objects, reminders,  currentParty);
	}

	protected void toggleChecked(ShoppingItem item, TextView nameView, LinearLayout layout, 
			TextView rightSideView, TextView underItemView)
	{
		// Flips the model flag, restyles from the new value, then saves the whole event's item
		// list so the change is stored.
		item.setChecked(!item.isChecked());
		applyCheckedStyle(item.isChecked(), nameView, layout, rightSideView, underItemView);
		dataSource.saveItemListNotified(event.getName(), event);
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	View row = super.getView(position, convertView, parent);
    	
    	LinearLayout layout = (LinearLayout)row.findViewById(R.id.listLinearLayout);
    	
    	final ShoppingItem item = (ShoppingItem) getItem(position);
    	final TextView nameView = (TextView)row.findViewById(R.id.textViewItemName);
    	// bought items are hidden unless the preference allows showing them
    	if (item.isChecked() && !prefs.getPreferences().getBoolean(PreferencesActivity.showBoughtItemsKey, true))
    	{
    		// GONE on the inner layout collapses the row; the else branch is needed because a
    		// recycled view may have been hidden earlier.
    		layout.setVisibility(View.GONE);
    	}
    	else
    	{
    		layout.setVisibility(View.VISIBLE);
    	}
    	TextView rightSideView = (TextView)row.findViewById(R.id.textViewRightSide);
		
    	final CheckedTextView checkBox = (CheckedTextView)row.findViewById(R.id.checkedTextViewItem);
		final TextView underItemView = (TextView)row.findViewById(R.id.textViewUnderItem);

		checkBox.setVisibility(View.VISIBLE);
		checkBox.setChecked(item.isChecked());
    	    	    	
    	StringBuilder sb = new StringBuilder();
    	// Unit kg and store Market give "<quantity> kg(Market)"; a zero quantity drops both number
    	// and unit.
    	if (item.getQuantity()>0){
	    	String quantity = AppUtils.formatShort(item.getQuantity());
	    	sb.append(quantity);
	    	if (item.getUnit() != null && !item.getUnit().trim().equalsIgnoreCase("")) 
	    		sb.append(" " + item.getUnit());
    	}
    	
    	if (item.getStore() != null && !item.getStore().isEmpty())
    	{
    		sb.append("(" + item.getStore() + ")");
    	}
    	
		// With nothing to show, the view is removed from the layout instead of left blank.
		if (sb.toString().trim().equalsIgnoreCase("")){
			rightSideView.setVisibility(View.GONE);
		}else{
			rightSideView.setVisibility(View.VISIBLE);
			rightSideView.setText(sb.toString());
		}
		
		applyCheckedStyle(item.isChecked(), nameView, layout, rightSideView, underItemView);
		
    	// A new listener is attached on every bind, so a recycled check box acts on the item now
    	// shown.
    	checkBox.setOnClickListener(new CheckClickListener(this, checkBox, item, nameView, layout, rightSideView, underItemView));
    	
    	String s = "";
    	if (item.getForEntries() != null && !item.getForEntries().isEmpty()){
    		s = item.getForEntries();
		}
    	if (item.getForItems() != null && !item.getForItems().isEmpty()){
    		// The two lists are joined with no separator; the labelFor text is put in front only
    		// when the result is not empty.
    		s += item.getForItems();
		}
    	if (s != null && !s.isEmpty())
    	{
    		s = this.prefs.getString(R.string.labelFor) + s;
    	}
		underItemView.setText(s);
		

    	return(row);
    }

}
