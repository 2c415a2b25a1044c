/*
 * Handles attribute-change callbacks by matching on attributeType. Code 5 rewrites the misc type,
 * 4 the to-do helper, 3 the shopping unit and 2 the shopping store, all within the activity's
 * party. Only items whose current value equals oldValue exactly change. Any other code does
 * nothing.
 */
package com.solsazo.mypartyplanner;

import java.util.ArrayList;

/**
 * Renames a picked value in every party item that holds it. attributeType picks which list and
 * which field is rewritten.
 */
class ItemDetailUpdater implements AttributeChangeCallback {
    final ItemDetailActivity activity;

    ItemDetailUpdater(ItemDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onAttributeChanged(int attributeType, String oldValue, String newValue) {
        // One index is declared for all cases. Only one case runs per call, so each loop starts
        // from 0.
        int index = 0;

        switch (attributeType) {
            case 5: //misc type
                ArrayList<PartyItem> miscItems = activity.party.getItems(PartyItem.ItemType.Misc);
                for (; index < miscItems.size(); index++) {
                    MiscAttribute misc = (MiscAttribute) miscItems.get(index);
                    // This case guards against null items and types. The other cases call
                    // oldValue.equals, so they need a non-null oldValue, while a null field simply
                    // fails to match.
                    if (misc != null && misc.getType()!=null && misc.getType().equals(oldValue)) {
                        misc.setType(newValue);
                    }
                }

                break;
            case 4: //helper
                ArrayList<PartyItem> actionItems = activity.party.getItems(PartyItem.ItemType.Action);
                for (; index < actionItems.size(); index++) {
                    ToDoItem action = (ToDoItem) actionItems.get(index);
                    if(oldValue.equals(action.getHelper())) {
                        action.setHelper(newValue);
                    }
                }
                break;
            case 3: //unit
                ArrayList<PartyItem> unitItems = activity.party.getItems(PartyItem.ItemType.Shopping);
                for (; index < unitItems.size(); index++) {
                    ShoppingItem shoppingItem = (ShoppingItem) unitItems.get(index);
                    if(oldValue.equals(shoppingItem.getUnit())) {
                        shoppingItem.setUnit(newValue);
                    }
                }
                break;
            // Scans the same Shopping list as the unit case but rewrites the store field instead.
            case 2: //store
                ArrayList<PartyItem> storeItems = activity.party.getItems(PartyItem.ItemType.Shopping);
                for (; index < storeItems.size(); index++) {
                    ShoppingItem shoppingItem = (ShoppingItem) storeItems.get(index);
                    if(oldValue.equals(shoppingItem.getStore())) {
                        shoppingItem.setStore(newValue);
                    }
                }
                break;
            default:
        }
    }
}
