/*
 * Acts as a multi-choice listener that ignores toggles, so the dialog's list keeps the checked
 * state for a later reader such as ChecklistConfirmListener.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class EmptyMultiChoiceListener
    implements android.content.DialogInterface.OnMultiChoiceClickListener
{

    final PartyListActivity activity;

    EmptyMultiChoiceListener(PartyListActivity partylistactivity)
    {
        activity = partylistactivity;

    }

    public void onClick(DialogInterface dialoginterface, int i, boolean flag)
    {
    }
}
