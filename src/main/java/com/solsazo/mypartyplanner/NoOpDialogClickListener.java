/*
 * Dialog button listener whose click does nothing at all; the stored fragment is never read.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final ActionListFragment fragment;

    NoOpDialogClickListener(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
