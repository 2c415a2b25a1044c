package com.solsazo.mypartyplanner;

import android.view.View;

class ItemLaunchClickListener
    implements
    View.OnClickListener
{

    final ItemDetailActivity activity;


    ItemLaunchClickListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Opens attribute list 2 for this activity, filled with the application's action entries.
     */
    @Override
    public void onClick(View v)
    {
        this.activity.app.openAttributeList(this.activity, 2,
                                            this.activity.app.getActionEntries());
    }
}
