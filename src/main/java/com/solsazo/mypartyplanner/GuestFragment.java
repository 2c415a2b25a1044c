/*
 * Shows a party's guests in a list and handles adding, editing, deleting and marking RSVP.
 * refreshItems sorts the guest list in place, binds a new GuestItemAdapter, updates the guest
 * summary and empty-list labels and restores the scroll position. The context menu adds a
 * checkable "coming" entry with id 4, checked when the guest's RSVP is Yes. Every context action
 * uses the row position as an index into the party's guest list, so it depends on the adapter
 * showing that list in its sorted order.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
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

public class GuestFragment
    extends
    ItemListFragment
{

    private GuestItemAdapter adapter;
    private ListView         listView;


    @Override
    protected void refreshItems()
    {
        // Records the first visible row so that setSelection at the end can bring the list back to
        // the same place after rebinding.
        pendingIndex = listView.getFirstVisiblePosition();

        //sort guest - for labels only
        ArrayList<PartyItem> guestList = party
                .getItems(PartyItem.ItemType.Guest);
        // Sorting in place means the list given to the adapter below, and the one indexed by the
        // context menu, share this order.
        Collections.sort(guestList);

        //populate list
        adapter = new GuestItemAdapter(this.getActivity(),
                                       R.layout.guest_list,
                                       this.party.getItems(PartyItem.ItemType.Guest),
                                       this.dataSource,
                                       this.party);
        // A new adapter replaces the old one on every refresh.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //update counts 
        ((TextView) this.getActivity().findViewById(R.id.textViewTotalGuest))
                .setText(this.party.getGuestSummary(settings, false));

        //item click event
        listView.setOnItemClickListener(new GuestItemClickListener(this));

        //update count label
        ((TextView) this.getActivity()
                .findViewById(R.id.textViewEmptyGuestList))
                .setVisibility(guestList != null && guestList.size() > 0 ? View.GONE : View.VISIBLE);

        //reselect same item as previous selection 
        listView.setSelection(pendingIndex);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.party_detail_guest,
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
        listView = (ListView) this.getActivity().findViewById(R.id.guestList);

        this.registerForContextMenu(listView);

        // refreshItems needs listView, so it must run after the lookup and the registration.
        this.refreshItems();

        if (lightTheme)
            this.getActivity()
                    .findViewById(R.id.guestListLayout)
                    .setBackgroundColor(this.getActivity().getResources()
                            .getColor(android.R.color.background_light));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem option)
    {
        // The super call's result is ignored. Both the generic add id and newGuest open a new
        // guest, and any other option returns false.
        super.onOptionsItemSelected(option);

        switch (option.getItemId())
        {
            case R.id.add:
            case R.id.newGuest:
                this.addItem(PartyItem.ItemType.Guest);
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
        inflater.inflate(R.menu.guest_menu, menu);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int index = info.position;
        // A negative position has no guest row, so the menu is left without the RSVP entry.
        if (index < 0)
            return;

        //rsvp
        GuestItem item = (GuestItem) party.getItems(PartyItem.ItemType.Guest)
                .get(index);
        // Adds the RSVP entry with item id 4, which onContextItemSelected checks for. Its check
        // mark reflects whether this guest's RSVP is Yes.
        MenuItem rsvp = menu.add(Menu.NONE, 4, Menu.NONE, R.string.labelComing);
        rsvp.setCheckable(true);
        rsvp.setChecked(item.getRsvp() == GuestItem.RsvpStatus.Yes);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        int index = info.position;

        if (index < 0)  //from img list view
            return true;

        // New ignores the position, while edit and delete use it as the guest index; every branch
        // ends by returning the superclass result.
        if (item.getItemId() == R.id.newGuest)
            addItem(PartyItem.ItemType.Guest);

        else if (item.getItemId() == R.id.editGuest)
            editItem(index, PartyItem.ItemType.Guest);

        else if (item.getItemId() == R.id.deleteGuest)
            this.confirmDelete(index,
                               PartyItem.ItemType.Guest,
                               this.settings.getString(R.string.labelGuest));

        //rsvp
        else if (item.getItemId() == 4)
        {
            GuestItem gi = (GuestItem) party
                    .getItems(PartyItem.ItemType.Guest).get(index);
            // Flips the entry's check and maps it to Yes or No. A guest whose RSVP is anything
            // other than Yes starts unchecked and so becomes Yes.
            item.setChecked(!item.isChecked());
            gi.setRsvp(item.isChecked() ? GuestItem.RsvpStatus.Yes
                    : GuestItem.RsvpStatus.No);

            // Notifies that the party has changed after the RSVP is updated.
            notifyPartyChanged();
        }

        return super.onContextItemSelected(item);
    }

}
