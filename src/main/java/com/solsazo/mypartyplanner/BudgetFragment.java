/*
 * Shows a party's budget items in a list and handles adding, editing and deleting them.
 * onActivityCreated finds the list, registers its context menu and calls refreshItems.
 * refreshItems sorts the budget list, binds a new ItemCostAdapter, updates the total and
 * empty-list labels and restores the scroll position. The options and context menus call the
 * inherited addItem, editItem and confirmDelete, passing the row position as the item index.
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

import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.Collections;

public class BudgetFragment
    extends
    ItemListFragment
{

    private ItemCostAdapter adapter;
    private ListView        listView;


    @Override
    protected void refreshItems()
    {
        // Records the first visible row so that setSelection at the end can bring the list back to
        // the same place after rebinding.
        pendingIndex = listView.getFirstVisiblePosition();

        //sort budget items
        ArrayList<PartyItem> list = party.getItems(PartyItem.ItemType.Budget);
        // Sorted in place. editItem and confirmDelete later use row positions as indexes into this
        // getItems list, so the adapter must show it in this order.
        Collections.sort(list);

        //populate list
        adapter = new ItemCostAdapter(this.getActivity(),
                                      R.layout.budget_list,
                                      this.party.getItems(PartyItem.ItemType.Budget),
                                      this.dataSource,
                                      this.party);
        // A new adapter replaces the old one on every refresh, so the list always reflects the
        // party's current budget items.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //update counts 
        ((TextView) this.getActivity().findViewById(R.id.textViewTotalBudget))
                .setText(this.party.getBudgetTotalText(settings));

        //item click event
        listView.setOnItemClickListener(new BudgetItemClickListener(this));

        //update count label
        ((TextView) this.getActivity().findViewById(R.id.textViewEmptyBudgetList))
                .setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);

        //reselect same item as previous selection 
        listView.setSelection(pendingIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The view is inflated with attachToRoot false; the fragment machinery adds it to the
        // container.
        View rootView = inflater.inflate(R.layout.party_detail_budget,
                                         container,
                                         false);

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The list is looked up through the activity, which works only once the fragment view is
        // in place; for that reason it is done here rather than in onCreateView.
        listView = (ListView) this.getActivity().findViewById(R.id.budgetList);

        // Registers the list for the long-press menu built in onCreateContextMenu.
        this.registerForContextMenu(listView);

        // refreshItems needs listView, so it must run after the lookup above.
        this.refreshItems();

        if (lightTheme)
            this.getActivity()
                    .findViewById(R.id.budgetListLayout)
                    .setBackgroundColor(this.getActivity().getResources()
                            .getColor(android.R.color.background_light));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem option)
    {
        // The super call's result is ignored. Both the generic add id and newBudget open a new
        // budget item, and any other option returns false.
        super.onOptionsItemSelected(option);

        switch (option.getItemId())
        {
            case R.id.add:
            case R.id.newBudget:
                this.addItem(PartyItem.ItemType.Budget);
                return true;
        }

        return false;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu,
                                    View view,
                                    ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, view, menuInfo);

        MenuInflater inflater = this.getActivity().getMenuInflater();
        inflater.inflate(R.menu.budget_menu, menu);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // A context menu item carries the row position it was opened on, which is used below as
        // the index into the budget list.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        int index = info.position;

        if (index < 0)  //from img list view
            return true;

        // The position is only used by edit and delete; new ignores it. Every branch ends by
        // returning the superclass result.
        if (item.getItemId() == R.id.newBudget)
            addItem(PartyItem.ItemType.Budget);

        else if (item.getItemId() == R.id.editBudget)
            editItem(index, PartyItem.ItemType.Budget);

        else if (item.getItemId() == R.id.deleteBudget)
            this.confirmDelete(index,
                               PartyItem.ItemType.Budget,
                               this.settings.getString(R.string.labelBudget));

        return super.onContextItemSelected(item);
    }

}
