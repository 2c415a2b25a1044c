package com.solsazo.mypartyplanner;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.view.View;

import com.solsazo.common.AppUtils;

class ReadContactsPermissionClickListener implements View.OnClickListener {

    final ItemDetailActivity activity;

    ReadContactsPermissionClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View v) {
        // Runtime permission checks apply only on API 23 and later. The result comes back under
        // the same request code.
        if (AppUtils.isAtLeastMarshmallow() && activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, ItemDetailActivity.READ_CONTACTS_PERMISSION);
        } else {
            activity.importContact();
        }
    }

}
