/*
 * Opens the item editor for a tapped row of the action list, turning the list position into an
 * item index through the fragment and editing that item as an Action.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

import com.solsazo.mypartyplanner.PartyItem.ItemType;

class ActionItemClickListener implements AdapterView.OnItemClickListener {

    final ActionListFragment fragment;

    ActionItemClickListener(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (fragment.displayItems == null) return;
        // Rows whose name is "[SEPARATOR]", in any case, are not editable items, so taps on them
        // are ignored before any index mapping.
        if (fragment.displayItems.get(position) != null && fragment.displayItems.get(position).getName().equalsIgnoreCase("[SEPARATOR]")) return;

        int itemIndex = fragment.toItemIndex(position);

        fragment.editItem(itemIndex, ItemType.Action);
    }

}
