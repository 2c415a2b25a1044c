/*
 * Restores a backup by copying the folder shown in the browser's pathView into
 * BackupFiles.internalFolderPath, leaving the copy's returned error text in copyError for
 * RestoreDoneCallback to read.
 */
package com.solsazo.common;

class RestoreTask implements TaskAction {
    final RestoreConfirmListener owner;

    RestoreTask(RestoreConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.owner.browser.copyError = "";
        owner.owner.browser.copyError =
                owner.owner.browser.storage.copyDirectory(owner.owner.browser.pathView.getText().toString(),
                        BackupFiles.internalFolderPath);
    }
}
