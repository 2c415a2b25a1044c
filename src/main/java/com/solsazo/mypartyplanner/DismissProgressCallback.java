/*
 * Runs as a completion callback and closes the given progress dialog, doing nothing when the
 * dialog is null or no longer showing.
 */
package com.solsazo.mypartyplanner;

import android.app.ProgressDialog;

import com.solsazo.common.CompletionCallback;

class DismissProgressCallback implements CompletionCallback
{

    final ProgressDialog dialog;
    final PartyListActivity activity;
    DismissProgressCallback(PartyListActivity activity,ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onComplete()
    {

        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

    }



}
