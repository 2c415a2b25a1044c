package com.solsazo.mypartyplanner;

import android.view.View;

class HelperListClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    HelperListClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the attribute list with code 4 over the app's helper entries.
        activity.app.openAttributeList(activity,
                4,
                activity.app.getHelperEntries());
    }
}
