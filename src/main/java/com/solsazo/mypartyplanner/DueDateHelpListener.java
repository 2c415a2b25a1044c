/*
 * Shows the due date help text through the adapter's prefs when the dialog's help label is tapped.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class DueDateHelpListener implements View.OnClickListener {
    final DueDateEditListener owner;

    DueDateHelpListener(DueDateEditListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.prefs.showChangeLog(R.raw.duedate_help);
    }
}
