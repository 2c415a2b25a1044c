package com.solsazo.common;

import android.widget.Toast;

class BackupCompleteListener implements CompletionCallback {

    final BackupClickListener owner;

    BackupCompleteListener(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // The progress dialog is closed first. A non-empty copyError is shown with the failure
        // message; otherwise a toast names backupFolder and the screen finishes.
        owner.owner.progressDialog.dismiss();
        if ((owner.owner.copyError != null && !owner.owner.copyError.isEmpty())) {
            owner.owner.util.showAppMessage(owner.owner.util.getString(R.string.messageBackupFailed) + "\n" + owner.owner.copyError);
        } else {
            owner.owner.util.showToast(Toast.LENGTH_LONG, owner.owner.util.getString(R.string.messageBackupComplete) + "\n" + owner.owner.backupFolder);
            owner.owner.finish();
        }
    }
}
