/*
 * Cancel-button handler that performs no action on click, storing the AppUtils reference supplied
 * by its constructor.
 */
package com.solsazo.common;

import android.content.DialogInterface;

class NoOpCancelClickListener implements
        android.content.DialogInterface.OnClickListener {
    final AppUtils controller;

    NoOpCancelClickListener(AppUtils controller) {
        this.controller = controller;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
