package com.solsazo.mypartyplanner;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.view.View;

import com.solsazo.common.AppUtils;

class CallPhonePermissionClickListener implements View.OnClickListener {

    final ItemDetailActivity activity;

    CallPhonePermissionClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View v) {
        // Runtime permission checks apply only on API 23 and later. Request code 101 must match
        // the code checked when the result comes back.
        if (AppUtils.isAtLeastMarshmallow() && activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, 101);
        } else {
            activity.callPhone();
        }
    }

}
