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
        owner.owner.progressDialog.dismiss();
        if ((owner.owner.tempPath != null && !owner.owner.tempPath.isEmpty())) {
            owner.owner.util.showAppMessage(owner.owner.util.getString(R.string.messageBackupFailed) + "\n" + owner.owner.tempPath);
        } else {
            owner.owner.util.showToast(Toast.LENGTH_LONG, owner.owner.util.getString(R.string.messageBackupComplete) + "\n" + owner.owner.tempName);
            owner.owner.finish();
        }
    }
}
