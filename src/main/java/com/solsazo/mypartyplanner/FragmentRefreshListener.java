/*
 * Turns a cancel callback into a list refresh: when the callback fires, the wrapped fragment
 * reloads its items.
 */
package com.solsazo.mypartyplanner;

import com.solsazo.common.CancelCallback;

class FragmentRefreshListener implements CancelCallback {
    final ItemListFragment fragment;

    FragmentRefreshListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.refreshItems();
    }
}
