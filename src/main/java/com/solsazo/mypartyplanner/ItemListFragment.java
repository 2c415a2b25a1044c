/*
 * Base for fragments that each list one item type of the party shown by PartyDetailActivity.
 * onActivityCreated takes the party and storage from that activity and registers one refresh
 * listener with both. editItem and addItem start ItemDetailActivity for a result, while
 * confirmDelete shows a dialog whose DeleteItemListener removes the item and calls
 * notifyPartyChanged.
 */
package com.solsazo.mypartyplanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BaseApplication;

public abstract class ItemListFragment extends Fragment {
    protected Party party;
    protected ListStorage dataSource;
    protected AppUtils settings;
    protected MyPartyPlannerApplication app;
    protected boolean lightTheme;

    protected int pendingIndex;

    protected abstract void refreshItems();

    /**
     * The request code is the item type's ordinal, so results for different item types arrive
     * under different codes.
     */
    protected void editItem(int index, PartyItem.ItemType itemType) {
        Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("itemType", itemType.ordinal());
        intent.putExtra("isFromPartyDetail", true);
        intent.putExtra("party", party);
        startActivityForResult(intent, itemType.ordinal());
    }

    protected void confirmDelete(int index, PartyItem.ItemType itemType, String title) {
        // index must be a valid position in that type's list, or get throws
        // IndexOutOfBoundsException before any dialog appears.
        PartyItem item = party.getItems(itemType).get(index);
        settings.showDeleteConfirm(title, item.getName(),
                new DeleteItemListener(this, itemType, index));
    }

    public void addItem(PartyItem.ItemType itemType) {
        Intent intent = new Intent(getActivity(), ItemDetailActivity.class);
        // -1 is sent here where editItem sends an existing position.
        intent.putExtra("index", -1);
        intent.putExtra("itemType", itemType.ordinal());
        intent.putExtra("isFromPartyDetail", true);
        intent.putExtra("party", party);
        startActivityForResult(intent, itemType.ordinal());
    }

    protected void notifyPartyChanged() {
        ((PartyDetailActivity) getActivity()).refreshEvent();
        refreshItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        settings = new AppUtils(getActivity());
        // The host must be a PartyDetailActivity; the fragment keeps references to that activity's
        // event and dataStore rather than loading its own.
        party = ((PartyDetailActivity) getActivity()).event;
        app = (MyPartyPlannerApplication) BaseApplication.getInstance();
        dataSource = ((PartyDetailActivity) getActivity()).dataStore;
        lightTheme = settings.isLightTheme();

        //refresh items after the data changes
        FragmentRefreshListener refreshListener = new FragmentRefreshListener(this);
        dataSource.addListener(refreshListener);
        //register the same listener with the activity
        ((PartyDetailActivity) getActivity()).addRefreshListener(refreshListener);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);
    }
}
