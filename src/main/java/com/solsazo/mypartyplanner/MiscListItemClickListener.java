/*
 * Opens the edit screen for the misc entry in the tapped row. The list position is passed on
 * unchanged as the index into the party's Misc items.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class MiscListItemClickListener implements AdapterView.OnItemClickListener {
    final MiscFragment fragment;

    MiscListItemClickListener(MiscFragment miscFragment) {
        fragment = miscFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This relies on the adapter's rows matching the Misc list order one for one.
        fragment.editItem(position, PartyItem.ItemType.Misc);

    }
}
