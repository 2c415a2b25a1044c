/*
 * Handles the backup confirmation button: it copies the app's internal folder into a new
 * timestamped subfolder of the backup folder and tells the user how it went.
 */
package com.solsazo.common;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class BackupConfirmListener implements DialogInterface.OnClickListener {
	final BaseApplication baseApplication;
	final AppUtils helper;

	BackupConfirmListener(BaseApplication baseApplication, AppUtils helper) {
		this.baseApplication = baseApplication;
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The new folder's name is the app's path string, a dash and the current date and time, so
		// each backup gets its own folder under backupFolderPath.
		String newBackupPath = BackupFiles.backupFolderPath + File.separator + helper.getString(R.string.path) + "-"
				+ CalendarDate.format(CalendarDate.DateFormatStyle.DateTimeFolderName, CalendarDate.now());

		String result = baseApplication.fileHelper.copyDirectory(BackupFiles.internalFolderPath, newBackupPath);

		// copyDirectory returns an empty string when it succeeds and an error message otherwise,
		// so a non-empty result shows a failure dialog with that message and an empty one shows a
		// long toast with the new path.
		if ((result != null) && !result.isEmpty()) {
			helper.showAppMessage(helper.getString(R.string.messageBackupFailed) + '\n' + result);
		} else {
			helper.showToast(Toast.LENGTH_LONG, helper.getString(R.string.messageBackupComplete) + '\n' + newBackupPath);
		}
	}
}
