/*
 * On click, shows the due-date help text from the raw duedate_help resource through the activity's
 * showChangeLog.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class DueDateHelpClickListener implements View.OnClickListener { 
    final ItemDetailActivity activity;

    DueDateHelpClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.util.showChangeLog(R.raw.duedate_help);
    }
}
