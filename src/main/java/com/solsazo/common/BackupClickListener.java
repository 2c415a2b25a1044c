/*
 * Starts a backup when clicked: it sets the owner's backupFolder to a folder under the path in
 * pathView, named from a string resource plus the current date and time, then runs BackupTask on a
 * CallbackThread with BackupCompleteListener as its completion handler.
 */
package com.solsazo.common;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

class BackupClickListener implements View.OnClickListener {
    final BackupRestoreFileBrowser owner;

    BackupClickListener(BackupRestoreFileBrowser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.backupFolder = owner.pathView.getText() + File.separator + owner.util.getString(R.string.path) + "-" +
                CalendarDate.format(CalendarDate.DateFormatStyle.DateTimeFolderName, CalendarDate.now());

        // The dialog is up before the thread starts, so it shows for the whole copy; the last
        // argument makes it indeterminate.
        owner.progressDialog = ProgressDialog.show(owner, owner.util.getString(R.string.labelBackup), owner.util.getString(R.string.messagePleaseWait), true);
        CallbackThread t = new CallbackThread(new BackupTask(this),
                new BackupCompleteListener(this));
        t.start();
    }
}
