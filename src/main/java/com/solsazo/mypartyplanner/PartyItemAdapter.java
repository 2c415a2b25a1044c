/*
 * Decorates each party item row built by ItemListAdapter. The name gets the item's guests appended
 * in parentheses, the line below lists its unfinished actions, and the right side shows the item's
 * type.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.List;

public class PartyItemAdapter extends ItemListAdapter
{
	public PartyItemAdapter(Context context, int textViewResourceId, List<PartyItem> objects, 
			ListStorage reminders, Party currentParty)
	{
		super(context, textViewResourceId, (List<PartyItem>)objects, reminders,  currentParty);
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	View row = super.getView(position, convertView, parent);
    	// Every object in this adapter's list must be a MiscAttribute, or this cast throws.
    	MiscAttribute item = (MiscAttribute)getItem(position);
    			
    	TextView nameView = (TextView)row.findViewById(R.id.textViewItemName);
    	TextView underItemView = (TextView)row.findViewById(R.id.textViewUnderItem);
    	TextView rightSideView = (TextView)row.findViewById(R.id.textViewRightSide);
    	
    	String actionItems = "";
    	// Only unchecked actions are collected, joined with "; "; the separator is added only once
    	// text exists, so there is none at the front.
    	ArrayList<PartyItem> actions = item.getItems(PartyItem.ItemType.Action);
    	if (actions != null && actions.size() > 0){
	    	for(PartyItem i : actions){
	    		ToDoItem action = (ToDoItem)i;
				if (!action.isChecked()){
	    			if (!actionItems.equalsIgnoreCase("")){
	    				actionItems += "; ";
	    			}
	    			actionItems += action.getName();
	    		}
	    	}
    	}
		
    	String participants = "";
    	ArrayList<PartyItem> guests = item.getItems(PartyItem.ItemType.Guest);
    	if (guests != null && guests.size()>0){
	    	for(PartyItem i : guests){
    			if (!participants.equalsIgnoreCase("")){
    				participants += "; ";
    			}
    			participants += i.getName();
			}
    		// Guests A and B on an item named Dinner give "Dinner(A; B)", with no space before the
    		// bracket.
    		participants = "(" + participants + ")";
    	}else{
    		participants = "";
    	}
		
    	// With no guests the name view keeps whatever the base row set.
    	if (!participants.isEmpty()){
    		nameView.setText(item.getName() + participants);
    	}
		// Action text longer than 30 characters is cut to its first 30 plus "...", so 35
		// characters show as 33.
		underItemView.setText(actionItems.length()>30?(actionItems.subSequence(0, 30) + "..."):actionItems);
		rightSideView.setText(item.getType());

    	return(row);
    }
 }
