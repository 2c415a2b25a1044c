/*
 * Dialog button handler that dismisses its dialog when clicked, holding an AppUtils reference
 * passed in at construction.
 */
package com.solsazo.common;

import android.content.DialogInterface;

class AboutOkClickListener implements
        android.content.DialogInterface.OnClickListener {
    final AppUtils controller;

    AboutOkClickListener(AppUtils controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
