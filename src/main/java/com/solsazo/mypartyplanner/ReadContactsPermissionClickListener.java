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
        // Runtime permission checks apply only on API 23 and later. Request code 100 must match
        // the code checked when the result comes back.
        if (AppUtils.isAtLeastMarshmallow() && activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, 100);
        } else {
            activity.importContact();
        }
    }

}
