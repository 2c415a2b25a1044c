/*
 * Row click listener for the guest list: a tap on any row opens that guest for editing through the
 * fragment's editItem, using the row position as the item index.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class GuestItemClickListener
    implements
    AdapterView.OnItemClickListener
{

    final GuestFragment guestFragment;


    GuestItemClickListener(GuestFragment guestFragment)
    {
        this.guestFragment = guestFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View parent, int index,
                            long date)
    {
        guestFragment.editItem(index, PartyItem.ItemType.Guest);
    }
}
