package com.solsazo.common;

/**
 * Runs the backup and stores its result in copyError for the completion callback.
 */
class BackupTask implements TaskAction {

    final BackupClickListener owner;

    BackupTask(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.owner.copyError = "";
        owner.owner.copyError = owner.owner.storage.copyDirectory(BackupFiles.internalFolderPath, owner.owner.backupFolder);
    }
}
