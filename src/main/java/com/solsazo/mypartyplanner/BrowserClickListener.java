/*
 * Handles a click on a dish row's browser icon by opening the help dialog through the adapter's
 * shared utilities, passing the dish name and its stored URL.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class BrowserClickListener implements android.view.View.OnClickListener
{

    final DishListAdapter adapter;
    final Dish dish;

    BrowserClickListener(DishListAdapter dishlistadapter, Dish dishitem)
    {
        adapter = dishlistadapter;
        dish = dishitem;
    }

    public void onClick(View view)
    {
        adapter.prefs.showHelpDialog(dish.getName(), dish.getUrl());
    }


}
