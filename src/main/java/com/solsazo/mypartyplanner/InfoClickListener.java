/*
 * Shows a popup anchored at the row's info icon with the item's name and note; a click does
 * nothing when the note is null or empty.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.ImageView;

class InfoClickListener implements android.view.View.OnClickListener
{

    final PartyItem item;
    final ImageView infoIcon;
    final ItemListAdapter adapter;

    InfoClickListener(ItemListAdapter adapter,PartyItem partyitem, ImageView imageview)
    {
        this.adapter = adapter;
        item = partyitem;
        infoIcon = imageview;
    }

    public void onClick(View view)
    {
        if(item.getNote() != null && !item.getNote().equalsIgnoreCase(""))
        {
            adapter.prefs.showDetailPopup(infoIcon, item.getName(), item.getNote());
        }
    }


}
