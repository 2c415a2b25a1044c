package com.solsazo.mypartyplanner;

import com.solsazo.common.TaskAction;

/**
 * A task action that opens the party detail from the list activity when executed.
 */
class PartyListRefreshListener implements TaskAction {

    final PartyListActivity activity;

    PartyListRefreshListener(PartyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.openDetail();
    }
}
