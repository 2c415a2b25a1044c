/*
 * Runs when a misc deletion is confirmed. It first unlinks the misc entry from action, shopping
 * and guest items, then removes it from the party's Misc list and asks the hosting activity to
 * refresh.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class MiscDeleteClickListener implements DialogInterface.OnClickListener {
    final MiscFragment fragment;
    final int position;

    MiscDeleteClickListener(MiscFragment miscFragment, int position) {
        fragment = miscFragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The entry is fetched before removal because reloadItems needs it. The position must
        // still point at the item shown in the confirm dialog.
        MiscAttribute misc = (MiscAttribute)fragment.party.getItems(PartyItem.ItemType.Misc).get(position);
        fragment.reloadItems(PartyItem.ItemType.Action, misc);
        fragment.reloadItems(PartyItem.ItemType.Shopping, misc);
        fragment.reloadItems(PartyItem.ItemType.Guest, misc);

        // Removal happens only after all three unlink passes, so they still see the entry in the
        // party.
        fragment.party.getItems(PartyItem.ItemType.Misc).remove(position);

        ((PartyDetailActivity)fragment.getActivity()).refreshEvent();
    }
}
