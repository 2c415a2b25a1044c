package com.solsazo.mypartyplanner;

import android.view.View;

/**
 * Opens the attribute list for miscellaneous entries from the item detail screen.
 */
class LaunchDialogListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    LaunchDialogListener(ItemDetailActivity activity)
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
