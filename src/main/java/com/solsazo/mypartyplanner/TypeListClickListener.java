/*
 * On click, passes the item detail activity, the number 5 and the application's misc entries to
 * openAttributeList.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class TypeListClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    TypeListClickListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyPartyPlannerApplication application = activity.app;
        application.openAttributeList(activity, 5,
                activity.app.getMiscEntries());
    }
}
