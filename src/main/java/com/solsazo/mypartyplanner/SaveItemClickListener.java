/*
 * Validates and saves the item open in the detail screen. A blank name is refused, and so is a new
 * item (index below 0) whose trimmed name is already found in the party's list for that type. The
 * matching save method then copies the screen fields into the item, the result is stored, and the
 * activity finishes.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class SaveItemClickListener implements View.OnClickListener {

    final ItemDetailActivity activity;

    SaveItemClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a name of spaces alone counts as empty.
        if (activity.itemNameText.getText().toString().trim().equalsIgnoreCase("")) {
            activity.util.showMessageResource(R.string.messageEmptyItemName);
            return;
        }
        // Only new items are checked for duplicates, so an edited item can keep its own name.
        if (activity.index < 0
                && PartyItem.findByName(activity.party.getItems(activity.itemType), activity.itemNameText.getText().toString().trim()) != null) {
            activity.util.showMessageResource(R.string.messageDuplicateItem);
            return;
        }

        // Item types without a case here save no fields but still go on to be stored.
        switch (activity.itemType) {
            case Action:
                activity.saveActionFields();
                break;
            case Guest:
                activity.saveGuestFields();
                break;
            case Menu:
                activity.saveMenuFields();
                break;
            case Shopping:
                activity.saveShoppingFields();
                break;
            case Budget:
                activity.saveBudgetFields();
                break;
            case Misc:
                activity.saveMiscFields();
                break;
            default:
                break;
        }

        // From the party detail, a new item goes straight into the party's list, which getItems
        // creates if needed. Otherwise the item and an isNew flag go back to the caller in the
        // intent.
        if (activity.fromPartyDetail) {
            // Items being edited (index 0 or above) are already in the party's list, so only new
            // ones are added.
            if (activity.index < 0) {
                activity.party.getItems(activity.itemType).add(activity.item);
            }
            activity.showPartyPicker();
            activity.setResult(Activity.RESULT_OK);
        } else {
            Intent i = activity.getIntent();
            Bundle b = new Bundle();
            b.putBoolean("isNew", activity.index < 0);
            b.putParcelable("item", activity.item);
            i.putExtras(b);
            activity.setResult(Activity.RESULT_OK, i);
        }
        // Both paths set RESULT_OK before the screen closes.
        activity.finish();
    }

}
