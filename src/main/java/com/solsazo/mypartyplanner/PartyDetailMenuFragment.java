/*
 * Menu tab of a party: it lists the dishes in sorted order and lets the user add, edit or delete
 * them from the options menu, a tap or a context menu. Deleting first detaches the dish from
 * linked to-do, shopping and guest items. refreshItems rebuilds the adapter each time while
 * keeping the scroll position. List positions are used directly as indices into the party's menu
 * list, so that list must stay in the order shown.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsazo.mypartyplanner.PartyItem.ItemType;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.Collections;

public class PartyDetailMenuFragment extends ItemListFragment
{
	private ListView menuListView;	
	private DishListAdapter menuAdapter;

	private void populateCategory(PartyItem.ItemType type, Dish dish)
	{
		// The dish's own list of this type is replaced by the party items linked to it.
		dish.setItems(type, this.party.getItemsFor(dish, type));
		
		if (dish.getItems(type) != null && dish.getItems(type).size() > 0)
			for (PartyItem item : dish.getItems(type))
			{
				// Each linked item has the dish replaced with an empty string, and an item whose
				// for-entries are then blank is removed from the party's list of that type.
				item.replaceName(true, dish, "");
				if (item.getForEntries().trim().equalsIgnoreCase(""))
					this.party.getItems(type).remove(item);			
			}		
	}
	
	// lets the delete confirmation listener reach the private populateCategory
	static void populateCategoryFor(PartyDetailMenuFragment fragment, PartyItem.ItemType type, Dish dish)
	{
		fragment.populateCategory(type, dish);
	}
	
	@Override
	protected void refreshItems()
	{
		this.menuListView = (ListView)getActivity().findViewById( R.id.menuList);
		// Looking the list up and registering it on every refresh keeps the context menu attached
		// to the current view.
		this.registerForContextMenu(this.menuListView);
						    	
		// The first visible row is saved here and restored at the end, so rebuilding the adapter
		// does not jump back to the top.
		this.pendingIndex = this.menuListView.getFirstVisiblePosition();
    	
		ArrayList items = this.party.getItems(PartyItem.ItemType.Menu);
		// Sorting in place reorders the party's own list, so adapter positions and list indices
		// agree.
		Collections.sort(items, new DishComparator());
    	    	    	
		menuAdapter = new DishListAdapter(this.getActivity(), R.layout.menu_list, this.party.getItems(PartyItem.ItemType.Menu), this.dataSource, party);
		menuListView.setAdapter(this.menuAdapter);								    	
    	this.menuAdapter.notifyDataSetChanged(); 
    	
    	menuListView.setOnItemClickListener(new MenuItemClickListener(this));
    	
    	// The empty-list text is hidden while the menu has dishes.
    	((TextView)this.getActivity().findViewById(R.id.textViewEmptyMenuList)).setVisibility(items != null && items.size() > 0 ? View.GONE : View.VISIBLE);
    	
    	menuListView.setSelection(this.pendingIndex);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{		
		super.onActivityCreated(savedInstanceState);
		
	    this.refreshItems();
	    
	    if (this.lightTheme)
		{
			View layout = this.getActivity().findViewById(R.id.menuLayout);
			layout.setBackgroundColor(this.getActivity().getResources().getColor(android.R.color.background_light));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.party_detail_menu, container, false);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem menuItem)
	{
		int selectedPosition = ((AdapterView.AdapterContextMenuInfo)menuItem.getMenuInfo()).position;	
		
		// A negative position means no row was hit, and the event is treated as handled.
		if (selectedPosition < 0)
			return true;
		
		if (menuItem.getItemId() == R.id.newEntry)
			this.addItem(ItemType.Menu);
		else if (menuItem.getItemId() == R.id.editEntry)
			this.editItem(selectedPosition, ItemType.Menu);
		else if (menuItem.getItemId() == R.id.deleteEntry)
			this.settings.showDeleteConfirm(
					this.settings.getString(R.string.labelMenu), 
					this.party.getItems(ItemType.Menu).get(selectedPosition).getName(),
					new MenuDeleteConfirmListener(this, selectedPosition));		
		
		// The base handler's result is returned whether or not one of the entries above matched.
		return super.onContextItemSelected(menuItem);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, view, menuInfo);
		MenuInflater inflater = getActivity().getMenuInflater();
		
		inflater.inflate(R.menu.menu_menu, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{	
		// The base result is ignored; only add and new entry are handled here, and anything else
		// returns false.
		super.onOptionsItemSelected(item);
		
	    if (item.getItemId() == R.id.add || item.getItemId() == R.id.newEntry)
	    {	    	
	    	this.addItem(ItemType.Menu);		    	
	    	return true;
	    }
	    
	    return false;
	}	
}
