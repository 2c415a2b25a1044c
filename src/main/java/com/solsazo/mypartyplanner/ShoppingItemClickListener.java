/*
 * Passes a tapped row's position to the fragment's editItem with the Shopping item type, so the
 * row opens for editing.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class ShoppingItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingFragment fragment;

    ShoppingItemClickListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.editItem(position, PartyItem.ItemType.Shopping);
    }
}
