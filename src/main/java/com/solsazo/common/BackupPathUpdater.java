package com.solsazo.common;

/**
 * Runs the backup and stores its result in tempPath for the completion callback.
 */
class BackupPathUpdater implements TaskAction {

    final BackupClickListener owner;

    BackupPathUpdater(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.browser.tempPath = "";
        owner.browser.tempPath = owner.browser.storage.backup(BackupFiles.internalFolderPath, owner.browser.tempName);
    }
}
