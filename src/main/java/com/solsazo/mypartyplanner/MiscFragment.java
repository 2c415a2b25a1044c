/*
 * Lists a party's misc entries and handles adding, editing and deleting them. refreshItems
 * rebuilds the adapter over the party's Misc list while keeping the scroll position. It runs from
 * onActivityCreated once the activity's views exist. Deletion goes through a confirm dialog whose
 * listener calls reloadItems for each linked item type before removing the entry.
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

import com.solsazo.common.AppUtils;
import com.solsazo.mypartyplanner.PartyItem.ItemType;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;

public class MiscFragment extends ItemListFragment {
	private PartyItemAdapter adapter;
	private ListView listView;
	
	public MiscFragment() {
	}
	
	/**
	 * Collects the items of the given type that refer to misc and stores them on misc. Each one
	 * then drops misc via replaceName with an empty replacement, and any item left with a blank
	 * getForItems() is removed from the party's list of that type.
	 */
	void reloadItems(ItemType actionGuests,
			MiscAttribute misc) {
		
		misc.setItems(actionGuests, party.getItemsFor(misc, actionGuests));
		// The list is checked for null and emptiness before the loop.
		if (misc.getItems(actionGuests) != null && misc.getItems(actionGuests).size()>0) {
			for (PartyItem item : misc.getItems(actionGuests)) {
				item.replaceName(false, misc, "");
				if (item.getForItems().trim().equalsIgnoreCase("")) {
				    party.getItems(actionGuests).remove(item);
				}
			}
		}
	}

	@Override
	protected void refreshItems() {
        // The ListView is looked up in the activity's views on each refresh and registered again
        // for the context menu.
        listView = (ListView) getActivity().findViewById(R.id.miscList);
        registerForContextMenu(listView);
        // Saves the first visible row before the adapter is replaced, so the scroll position can
        // be restored at the end.
        pendingIndex = listView.getFirstVisiblePosition();

        ArrayList<PartyItem> miscList = party.getItems(PartyItem.ItemType.Misc);

        // The adapter wraps the party's own Misc list, so removals made there show up after the
        // next refresh.
        adapter = new PartyItemAdapter(getActivity(), R.layout.misc_list, party.getItems(PartyItem.ItemType.Misc), dataSource, party);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new MiscListItemClickListener(this));

        // The empty-list label shows again when the list becomes empty.
        ((TextView) getActivity().findViewById(R.id.textViewEmptyMiscList)).setVisibility(miscList != null && miscList.size() > 0 ? View.GONE : View.VISIBLE);

        listView.setSelection(pendingIndex);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView because refreshItems looks views up through
        // getActivity().
        refreshItems();

        if (lightTheme) {
            View detailLayout = getActivity().findViewById(R.id.miscLayout);
            detailLayout.setBackgroundColor(getActivity().getResources().getColor(android.R.color.background_light));
        }
    }

    @Override
	public boolean onContextItemSelected(MenuItem item) {		
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int index = info.position;
		// A negative position means no list row was targeted, so the event is consumed without
		// acting.
		if (index < 0) {
			return true;
		}

        if (item.getItemId()==R.id.newMisc) {
            addItem(PartyItem.ItemType.Misc);
        } else if (item.getItemId()==R.id.editMisc) {
			editItem(index, ItemType.Misc);
		} else if (item.getItemId()==R.id.deleteMisc) {
			// The delete only happens if the user confirms. The listener carries the row index,
			// and the entry's name is shown in the dialog.
			AppUtils utils = settings;
			MiscDeleteClickListener listener = new MiscDeleteClickListener(this, index);
			
			utils.showDeleteConfirm(utils.getString(R.string.labelMisc), party.getItems(ItemType.Misc).get(index).getName(), listener);
		}

		return super.onContextItemSelected(item);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.misc_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.party_detail_misc, container, false);
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

        // Both the add and newEntry menu ids create a misc entry. Other ids return false after the
        // superclass has had its turn.
        if (item.getItemId() == R.id.add || item.getItemId()==R.id.newEntry) {
			addItem(PartyItem.ItemType.Misc);
			return true;
		}

		return false;
	}
}
