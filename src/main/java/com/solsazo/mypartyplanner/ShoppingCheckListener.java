/*
 * Handles the store-bought checkbox on a dish's detail screen. Ticking it creates a shopping item
 * named after the dish, linked both ways and added to the party. For a dish not yet saved, its
 * fields are saved and it joins the party's menu first. Unticking removes the first linked
 * shopping item whose name matches the dish.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class ShoppingCheckListener implements View.OnClickListener {
    final ItemDetailActivity activity;
    final Dish menuItem;
    final PartyItem item;

    ShoppingCheckListener(ItemDetailActivity activity, Dish menuItem, PartyItem item)
    {
        this.activity = activity;
        this.menuItem = menuItem;
        this.item = item;
    }

    /**
     * Links both ways: the dish lists the new shopping item, and the shopping item records the
     * dish.
     */
    private void addToShopping(Dish menuItem) {
        activity.storeBoughtCheck.setChecked(true);

        ShoppingItem newItem = new ShoppingItem();
        newItem.setName(menuItem.getName());
        newItem.appendName(true, menuItem);
        menuItem.getItems(PartyItem.ItemType.Shopping).add(newItem);
        activity.party.getItems(PartyItem.ItemType.Shopping).add(newItem);
    }

    @Override
    public void onClick(View v) {
        if (activity.storeBoughtCheck.isChecked())
        {
            // A dish that already has a name is treated as already saved.
            if (menuItem.getName() != null && !menuItem.getName().equalsIgnoreCase(""))
            {
                // Existing item - add a new shopping item to added/selected names
                addToShopping(menuItem);
            }
            else
            {
                // New item - save it and add a new shopping item
                String name = activity.itemNameText.getText().toString().trim();
                // A blank name adds nothing and skips the list refresh.
                if (name == null || name.equalsIgnoreCase(""))
                {
                    // Invalid new item - take no action
                    return;
                }

                activity.saveMenuFields();
                activity.party.getItems(PartyItem.ItemType.Menu).add(item);
                // Points the activity at the dish just appended, which is the last menu entry.
                activity.index = activity.party.getItems(PartyItem.ItemType.Menu).size() - 1;
                activity.showPartyPicker();
                addToShopping(menuItem);
                activity.refreshItemList(PartyItem.ItemType.Shopping);
            }
        }
        else
        {
            // Remove item if present from shopping list
            activity.storeBoughtCheck.setChecked(false);

            if (menuItem.getItems(PartyItem.ItemType.Shopping) != null &&
                    menuItem.getItems(PartyItem.ItemType.Shopping).size() > 0)
            {
                PartyItem itemToRemove = null;
                for (PartyItem child : menuItem.getItems(PartyItem.ItemType.Shopping))
                {
                    // Matches the dish name ignoring case; only the first match is removed.
                    if (child.getName().equalsIgnoreCase(menuItem.getName()))
                    {
                        itemToRemove = child;
                        break;
                    }
                }

                if (itemToRemove != null)
                {
                    activity.removeItem(PartyItem.ItemType.Shopping, itemToRemove, menuItem);
                }
            }
        }

        // Runs for both branches; the new-dish path has already refreshed once.
        activity.refreshItemList(PartyItem.ItemType.Shopping);
    }
}
