/*
 * Neutral-button handler with an empty click method; its constructor only stores the given
 * AppUtils reference.
 */
package com.solsazo.common;

import android.content.DialogInterface;

class NoOpNeutralClickListener implements
        android.content.DialogInterface.OnClickListener {
    final AppUtils controller;

    NoOpNeutralClickListener(AppUtils controller) {
        this.controller = controller;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
