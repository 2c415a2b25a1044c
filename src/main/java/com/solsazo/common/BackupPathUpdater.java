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
        owner.owner.tempPath = "";
        owner.owner.tempPath = owner.owner.storage.copyDirectory(BackupFiles.internalFolderPath, owner.owner.tempName);
    }
}
