/*
 * Closes the due date dialog when Cancel is pressed, leaving the item unchanged.
 */
package com.solsazo.mypartyplanner;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final DueDateEditListener owner;

    DismissListener(DueDateEditListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
