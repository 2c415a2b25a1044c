/*
 * Responds to a click by having the detail activity's util show the raw help resource through
 * showChangeLog.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class HelpClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    HelpClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.util.showChangeLog(R.raw.edithelper_help);
    }
}
