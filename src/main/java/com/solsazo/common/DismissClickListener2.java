package com.solsazo.common;

import android.content.DialogInterface;

class DismissClickListener2 implements
        android.content.DialogInterface.OnClickListener {
    final AppUtils controller;

    DismissClickListener2(AppUtils controller) {
        this.controller = controller;
    }

    /**
     * Dismisses the dialog whatever button was pressed; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
