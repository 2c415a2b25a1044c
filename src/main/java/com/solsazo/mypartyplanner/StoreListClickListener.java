package com.solsazo.mypartyplanner;

import android.view.View;

class StoreListClickListener
    implements
    View.OnClickListener
{

    final ItemDetailActivity activity;


    StoreListClickListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Opens attribute list 2 for this activity, filled with the application's store entries.
     */
    @Override
    public void onClick(View v)
    {
        this.activity.app.openAttributeList(this.activity, 2,
                                            this.activity.app.getStoreEntries());
    }
}
