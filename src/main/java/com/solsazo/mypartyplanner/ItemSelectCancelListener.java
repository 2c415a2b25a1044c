/*
 * Listener passed as the last button handler of the existing-items selection dialog; onClick takes
 * no action.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class ItemSelectCancelListener
    implements
    android.content.DialogInterface.OnClickListener
{

    final NewItemClickListener owner;


    ItemSelectCancelListener(NewItemClickListener owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
