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
        // Runtime permission checks apply only on API 23 and later. The result comes back under
        // the same request code.
        if (AppUtils.isAtLeastMarshmallow() && activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, ItemDetailActivity.CALL_PHONE_PERMISSION);
        } else {
            activity.callPhone();
        }
    }

}
