package com.solsazo.mypartyplanner;

import android.view.View;

class UnitListClickListener
    implements
    View.OnClickListener
{

    final ItemDetailActivity activity;


    UnitListClickListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Opens attribute list 3 for this activity, filled with the application's unit entries.
     */
    @Override
    public void onClick(View v)
    {
        this.activity.app.openAttributeList(this.activity, 3,
                                            this.activity.app.getUnitEntries());
    }
}
