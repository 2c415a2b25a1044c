/*
 * Wraps PartyListActivity.openDetail as a TaskAction, so code that accepts a TaskAction can
 * trigger it.
 */
package com.solsazo.mypartyplanner;

import com.solsazo.common.TaskAction;

class OpenDetailTask implements TaskAction {

    final PartyListActivity activity;

    OpenDetailTask(PartyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.openDetail();
    }
}
