/*
 * Dialog button handler whose click does nothing itself; it only keeps the AppUtils reference
 * given at construction.
 */
package com.solsazo.common;

import android.content.DialogInterface;

class DeleteNoClickListener implements
        android.content.DialogInterface.OnClickListener {
    final AppUtils controller;

    DeleteNoClickListener(AppUtils controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
