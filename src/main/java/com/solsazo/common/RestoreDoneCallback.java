/*
 * Runs when a restore ends: it dismisses the browser's progress dialog, then shows the failure
 * message followed by copyError, or, when copyError is null or empty, toasts success and closes
 * the browser.
 */
package com.solsazo.common;

import android.widget.Toast;

class RestoreDoneCallback implements CompletionCallback {
    final RestoreConfirmListener owner;

    RestoreDoneCallback(RestoreConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.owner.browser.progressDialog.dismiss();

        // A non-empty copyError holds the copy error, which is shown after the failure message.
        if(owner.owner.browser.copyError != null && !owner.owner.browser.copyError.isEmpty()) {
            owner.owner.browser.util.showAppMessage(owner.owner.browser.util.getString(R.string.messageRestoreFailed) + "\n" + owner.owner.browser.copyError);
        }
        else {
            owner.owner.browser.util.showToast(Toast.LENGTH_LONG, owner.owner.browser.util.getString(R.string.messageRestoreComplete));
            // Only the success path closes the browser; on failure it stays open behind the
            // message.
            owner.owner.browser.finish();
        }
    }
}
