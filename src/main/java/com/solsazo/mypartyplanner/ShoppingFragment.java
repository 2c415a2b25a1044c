/*
 * Shows the party's shopping items in a list, sorted by ShoppingItemComparator or by their natural
 * order depending on a stored preference. The context menu, built from shopping_menu, adds, edits,
 * deletes or toggles the show-bought-items preference; the options menu adds, toggles, and flips
 * the sort mode, which re-sorts, rebuilds the adapter and saves the choice. Both menus title the
 * toggle item from the current preference, and tapping a row edits it through
 * ShoppingItemClickListener.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.Collections;

public class ShoppingFragment extends ItemListFragment {
    /**
     * The title offers the opposite of the current state: when bought items are shown, which is
     * the default, it reads Hide, otherwise Show.
     */
    private void updateHideMenuTitle(MenuItem item) {
        item.setTitle(settings.getString((settings.getPreferences().getBoolean(PreferencesActivity.showBoughtItemsKey, true)  ? R.string.labelHideShopping : R.string.labelShowShopping)));
    }

    /**
     * Flips the stored show-bought flag, default true, then asks the adapter to redraw without
     * re-sorting.
     */
    private void toggleShoppingVisibility() {
         settings.putBoolean(PreferencesActivity.showBoughtItemsKey, !settings.getPreferences().getBoolean(PreferencesActivity.showBoughtItemsKey, true));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshItems() {
        // The first visible row is kept and restored at the end, so replacing the adapter does not
        // scroll the list back to the top.
        pendingIndex = listView.getFirstVisiblePosition();
        // Sorting is done in place on the list getItems returns.
        ArrayList<PartyItem> list = party.getItems(PartyItem.ItemType.Shopping);

        if(settings.getPreferences().getBoolean(PreferencesActivity.sortShoppingItemsByStoresKey, false))
            Collections.sort(list, new ShoppingItemComparator());
        else
            Collections.sort(list);

        adapter = new ShoppingItemAdapter(getActivity(), R.layout.shopping_list, party.getItems(PartyItem.ItemType.Shopping), dataSource, party);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The click listener is set again on each refresh; the empty-list text shows when the list
        // is null or empty.
        listView.setOnItemClickListener(new ShoppingItemClickListener(this));
        ((TextView) getActivity().findViewById(R.id.textViewEmptyShoppingList)).setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);

        listView.setSelection(pendingIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // listView must be found before refreshItems, which uses it.
        listView = (ListView) getActivity().findViewById(R.id.shoppingList);
        registerForContextMenu(listView);
        refreshItems();

        // With a light theme the layout gets the platform's light background colour.
        if(lightTheme)
            getActivity().findViewById(R.id.shoppingListLayout).setBackgroundColor(getActivity().getResources().getColor(android.R.color.background_light));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;

        // A negative position returns true without acting or calling super.
        if(position < 0)
            return true;

        if(item.getItemId() == R.id.newShopping)
            addItem(PartyItem.ItemType.Shopping);
        else if(item.getItemId() == R.id.editShopping)
            editItem(position, PartyItem.ItemType.Shopping);
        else if(item.getItemId() == R.id.deleteShopping)
            super.confirmDelete(position, PartyItem.ItemType.Shopping, settings.getString(R.string.labelShopping));
        else if(item.getItemId() == R.id.hideShopping)
            toggleShoppingVisibility();

        // The ids above come from shopping_menu; after handling, super's result is returned.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        getActivity().getMenuInflater().inflate(R.menu.shopping_menu, menu);
        updateHideMenuTitle(menu.findItem(R.id.hideShopping));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.party_detail_shopping, container, false);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super is called first but its result is ignored; ids not handled here return false.
        super.onOptionsItemSelected(item);

        if(item.getItemId() ==  R.id.add || item.getItemId() == R.id.newShopping)
            addItem(PartyItem.ItemType.Shopping);
        else if(item.getItemId() == R.id.hideShopping)
            toggleShoppingVisibility();
        else if(item.getItemId() == R.id.sortShopping) {
            // The checked state is flipped by hand and then drives both the sort and the saved
            // preference: going from unchecked to checked sorts with ShoppingItemComparator and
            // stores true.
            item.setChecked(!item.isChecked());
             ArrayList<PartyItem> list = party.getItems(PartyItem.ItemType.Shopping);

            if(item.isChecked())
                Collections.sort(list, new ShoppingItemComparator());
            else
                Collections.sort(list);

            adapter = new ShoppingItemAdapter(getActivity(), R.layout.shopping_list, party.getItems(PartyItem.ItemType.Shopping), dataSource, party);
            listView.setAdapter(adapter);
            settings.putBoolean(PreferencesActivity.sortShoppingItemsByStoresKey, item.isChecked());
        }
        else
            return false;

        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The toggle title is refreshed each time the options menu is prepared, so it follows
        // changes made from the context menu.
        updateHideMenuTitle(menu.findItem(R.id.hideShopping));
    }

    private ShoppingItemAdapter adapter;
    private ListView listView;
}
