/*
 * Keeps the activity's pager in step with its tab bar: selecting a tab moves the pager to the page
 * at that tab's position, and unselect or reselect events are ignored.
 */
package com.solsazo.mypartyplanner;

import android.support.design.widget.TabLayout;

class PartyTabListener implements TabLayout.OnTabSelectedListener {
    final PartyDetailActivity activity;

    PartyTabListener(PartyDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.pager.setCurrentItem(tab.getPosition());
    }
}
