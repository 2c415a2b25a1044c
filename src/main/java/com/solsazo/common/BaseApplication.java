package com.solsazo.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;

import java.util.ArrayList;

/**
 * Application base class. Keeps a static instance and the shared helpers that are set up in
 * onCreate.
 */
public abstract class BaseApplication extends Application {
	public static boolean use24HourFormat;
	public static boolean isAmazonDevice;
	protected FileHelper fileHelper;

	protected Context appContext;
	private static Application instance;
	protected AppUtils helper;
	protected ArrayList<Object> items = new ArrayList<Object>();
	private boolean started = false;
	protected NotificationHelper notificationHelper;
	private ThemeListener themeListener = null;
	private SettingsListener settingsListener = null;
	private SyncListener syncListener = null;

	/**
	 * Returns null until onCreate has run.
	 */
	public static Application getInstance() {
		return instance;
	}

	// method for backup
	public void showBackupDialog(Activity activity) {
		// Uses a helper bound to the given activity, not the app-wide helper.
		final AppUtils helper = new AppUtils(activity);

		// Request storage permission.
		if (!helper.requestStoragePermission(activity)) {
			return;
		}

		helper.showTwoButtonDialog(
				helper.getString(R.string.labelBackup) + " -> " + helper.getString(R.string.labelLocalStorage),
				BackupFiles.backupFolderPath, helper.getString(R.string.labelBackup),
				helper.getString(R.string.labelSelectFolder), new BackupConfirmListener(this, helper),
				new BackupBrowseListener(this, activity));
	}

	/**
	 * On Ice Cream Sandwich or newer, the activity must be an AppCompatActivity or the cast
	 * throws. Older versions get one window title, e.g. "Lists - Shopping". useWhiteActionBar
	 * switches between the up arrow and the home icon.
	 */
	public void updateActionBar(Activity activity, String title, String subtitle, int iconResourceId,
			boolean useWhiteActionBar) {

		if (AppUtils.isAtLeastIceCreamSandwich()) {
			ActionBar abv = ((AppCompatActivity) activity).getSupportActionBar();

			if (abv != null) {
				abv.setDisplayHomeAsUpEnabled(useWhiteActionBar);
				abv.setDisplayShowHomeEnabled(!useWhiteActionBar);

				// Change the action bar icon.
				abv.setIcon(iconResourceId);

				abv.setTitle(title);
				abv.setSubtitle(subtitle);
			}
		} else {
			final CharSequence separator = !subtitle.isEmpty() ? " - " : "";

			activity.setTitle(title + separator + subtitle);
		}
	}

	public void openRestoreBrowser(Activity activity) {
		// Request storage permission.
		if (!helper.requestStoragePermission(activity)) {
			return;
		}

		// Create an intent for the folder browser.
		Intent intent = new Intent(activity, BackupRestoreFileBrowser.class);

		// Add the extra to specify that the browser is used for a restore.
		intent.putExtra("isBackup", false);

		// Request code 40. The caller's onActivityResult must check for the same value.
		activity.startActivityForResult(intent, 40);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Save the app state.
		instance = this;
		this.appContext = this.getApplicationContext();
		this.helper = new AppUtils(appContext);
		this.fileHelper = new FileHelper(appContext);

		// When this is set, notificationHelper stays null, and users of it must check for that.
		isAmazonDevice = this.helper.isLiteVersion();

		// Create the notification helper if we are not on an Amazon device.
		if (!isAmazonDevice) {
			this.notificationHelper = new NotificationHelper(appContext);
		}

		// Determine if the device uses the 24 hour format.
		BaseApplication.use24HourFormat = DateFormat.is24HourFormat(this.appContext);
	}
}
