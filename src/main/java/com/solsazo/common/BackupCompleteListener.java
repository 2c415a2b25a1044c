package com.solsazo.common;

import android.widget.Toast;

class BackupCompleteListener implements CompletionCallback {

    final BackupClickListener owner;

    BackupCompleteListener(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // The progress dialog is closed first. A non-empty tempPath is shown with the failure
        // message; otherwise a toast names tempName and the screen finishes.
        owner.browser.progressDialog.dismiss();
        if ((owner.browser.tempPath != null && !owner.browser.tempPath.isEmpty())) {
            owner.browser.util.showAppMessage(owner.browser.util.getString2(StringIds.messageBackupFailed) + "\n" + owner.browser.tempPath);
        } else {
            owner.browser.util.showToast(Toast.LENGTH_LONG, owner.browser.util.getString2(StringIds.messageBackupComplete) + "\n" + owner.browser.tempName);
            owner.browser.finish();
        }
    }
}
