package com.solsazo.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button handler that opens the folder browser in backup mode.
 */
class BackupBrowseListener implements DialogInterface.OnClickListener {
	final BaseApplication baseApplication;
	final Activity activity;

	BackupBrowseListener(BaseApplication baseApplication, Activity activity) {
		this.baseApplication = baseApplication;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Create an intent for the folder browser.
		Intent intent = new Intent(activity, BackupRestoreFileBrowser.class);

		// Add the extra to specify that the browser is used for a backup.
		intent.putExtra("isBackup", true);

		// Start the folder browsing activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Started from the application rather than an activity, which is why
		// FLAG_ACTIVITY_NEW_TASK is set.
		baseApplication.startActivity(intent);
	}
}
