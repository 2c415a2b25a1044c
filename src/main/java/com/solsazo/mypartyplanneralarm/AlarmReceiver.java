/*
 * Turns an alarm broadcast into a status-bar notification. On API 26 and up it first registers the
 * notification channel. It then reads the extras that AlarmScheduler put on the intent and fills a
 * custom RemoteViews layout with the message, today's date and a theme-dependent text color.
 * Lights, vibration and sound are added to the built notification, and tapping it opens
 * PartyDetailActivity for the list. The notification is posted under the alarm id.
 */
package com.solsazo.mypartyplanneralarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.solsazo.common.AppUtils;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplanner.PartyDetailActivity;
import com.solsazo.mypartyplanner.PreferencesActivity;
import com.solsazo.mypartyplannerlite.R;

public class AlarmReceiver extends BroadcastReceiver{
  /**
   * Only one of these two managers is set on each call, chosen by API level; the other stays null.
   */
  NotificationManagerCompat notificationManagerCompat;
  NotificationManager notificationManager;

  @Override
  public void onReceive(Context context, Intent intent){
    AppUtils appUtils = new AppUtils(context);

    if (AppUtils.isAtLeastOreo()) {  // 26 Oreo
      String channel_name = appUtils.getString(R.string.appName);
      String channel_description = "Notification for " + channel_name;

      // This channel id must match the one given to the builder below; registering an existing id
      // again does not reset settings the user has changed.
      NotificationChannel mChannel =
              new NotificationChannel("channel_solsazo", channel_name,
                      NotificationManager.IMPORTANCE_DEFAULT);

      mChannel.setDescription(channel_description);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(false);
      mChannel.setShowBadge(true);

      notificationManager =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      notificationManager.createNotificationChannel(mChannel);
    } else {
      // pre 26
      notificationManagerCompat =  NotificationManagerCompat.from(context);
    }


    String alarmMessage = intent.getStringExtra("alarm_message");
    String listName = intent.getStringExtra("listName");
    boolean useVibrate = intent.getBooleanExtra("useVibrate",false);
    boolean useSound = intent.getBooleanExtra("useSound",false);
    Uri soundUri = intent.getParcelableExtra("soundUri");
    // A missing id falls back to 0, so such alarms share a notification slot and a PendingIntent
    // request code.
    int alarmId = intent.getIntExtra("alarm_id",0);

    RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.statusbar);
    views.setTextViewText(R.id.TextViewStatus,alarmMessage);
    views.setTextViewText(R.id.TextViewStatusDate,CalendarDate.format(CalendarDate.DateFormatStyle.ShortDate,CalendarDate.today()));
    int textColor;
    if (appUtils.isCustomTheme()) {
      // With a custom theme, the user's chosen color is used, with R.color.normal_text passed in
      // as the fallback.
      textColor = appUtils.getColorPref(PreferencesActivity.notificationBarTextColorKey,R.color.normal_text);
    } else {
      textColor = ContextCompat.getColor(context,appUtils.isLightTheme() ? android.R.color.secondary_text_light : android.R.color.secondary_text_dark); // default color
    }


    views.setTextColor(R.id.TextViewStatus,textColor);
    views.setTextColor(R.id.TextViewStatusDate,textColor);
    views.setTextColor(R.id.TextViewStatusTitle,textColor);

    // Below API 26, the channel id is ignored.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"channel_solsazo");
    builder.setSmallIcon(R.mipmap.mypartyplanner);
    builder.setContentTitle(listName);
    builder.setContentText(alarmMessage);
    Notification notification = builder.build();


    // Setting contentView after build() replaces the builder's standard layout with the custom
    // one.
    notification.contentView = views;
    notification.when = System.currentTimeMillis();
    notification.tickerText = listName;

    // The flags are ORed in, which keeps any defaults that build() already set.
    notification.defaults |= Notification.DEFAULT_LIGHTS;
    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    if (useVibrate) {
      notification.defaults |= Notification.DEFAULT_VIBRATE;
    }
    if (useSound) {
      // An explicit URI takes precedence; useSound with no URI uses the system default sound, and
      // useSound false gives no sound even when a URI is present.
      if (soundUri != null) {
        notification.sound = soundUri;
      } else {
        notification.defaults |= Notification.DEFAULT_SOUND;
      }
    }

    Intent detailIntent = new Intent(context, PartyDetailActivity.class);

    detailIntent.putExtra("listName", listName);
    detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // With flags 0, a PendingIntent that already exists for the same alarmId and an equal intent
    // is reused as is, along with its original listName extra.
    PendingIntent contentIntent = PendingIntent.getActivity(context, alarmId, detailIntent, 0);

    notification.contentIntent = contentIntent;


    // This check must agree with the one at the top, because each branch uses the manager field
    // that only its own branch set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Posting again with the same alarmId replaces the notification already shown under that id.
      notificationManager.notify(alarmId, notification);
    }
    else {
      notificationManagerCompat.notify(alarmId, notification);
    }
  }
}
