package com.solsazo.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

public class NotificationHelper {
	private PendingIntent contentIntent;
	private NotificationManager notificationManager;
	private Context context;

	// The notification id.
	private int notificationId = 1;

	// The id of the channel.
	private String channelId = "channel_solsazo";

	/**
	 * Uses an empty-intent PendingIntent. On Oreo or newer it also registers a low-importance
	 * channel, without vibration or badge.
	 */
	public NotificationHelper(Context context) {
		// Create a pending intent with an empty intent, so that clicking the
		// notification does not open the app.
		this.contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);

		this.context = context;

		// Get the notification manager.
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Since Android Oreo and above we need a notification channel.
		if (AppUtils.isAtLeastOreo()) {
			// Use the full app name as the description.
			AppUtils helper = new AppUtils(context);
			String description = "Notification for " + helper.getString(R.string.appName);

			// Re-creating a channel with an existing id does not reset its importance on Android.
			// Changing that needs a new channel id.
			NotificationChannel notificationChannel = new NotificationChannel(channelId, "Sync Notifications",
					NotificationManager.IMPORTANCE_LOW);
			notificationChannel.setDescription(description);
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.RED);
			notificationChannel.enableVibration(false);
			notificationChannel.setShowBadge(false);

			this.notificationManager.createNotificationChannel(notificationChannel);
		}
	}
}
