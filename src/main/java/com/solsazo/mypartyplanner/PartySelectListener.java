/*
 * Records which party row was tapped in PartyListActivity's selection fields and asks the activity
 * to rebuild its list.
 */
package com.solsazo.mypartyplanner;

import android.view.View;
import android.widget.AdapterView;

class PartySelectListener implements AdapterView.OnItemClickListener {

    final PartyListActivity activity;

    PartySelectListener(PartyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //remember the tapped party and reload the list
        activity.selectedPosition = i;
        // The name is read before loadEvents, so it refers to the tapped party in the list as it
        // was shown.
        activity.selectedName = activity.events.get(activity.selectedPosition).getName();
        activity.loadEvents();
    }
}
