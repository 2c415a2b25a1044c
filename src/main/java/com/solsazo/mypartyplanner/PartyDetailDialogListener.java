/*
 * Dialog button listener tied to a party detail activity; onClick takes no action for any button.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class PartyDetailDialogListener
    implements
    android.content.DialogInterface.OnClickListener
{

    final PartyDetailActivity activity;


    PartyDetailDialogListener(PartyDetailActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
