/*
 * Tests follow a reminder from AlarmScheduler through to the screen it opens. The scheduler
 * registers each alarm with AlarmManager and also stores it in AlarmDbAdapter's database, so
 * alarms() and storedAlarms() check both places. ring() hands a scheduled alarm's intent to
 * AlarmReceiver by hand, as the system would when it goes off. The notification's tap intent is
 * then used to build PartyDetailActivity. Further tests cover the boot broadcast, ticking a to-do
 * that has a reminder, and the reminder settings dialog. Several tests first start
 * PartyListActivity so that the sample event file exists.
 */
package com.solsazo.mypartyplanner;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplanneralarm.AlarmDbAdapter;
import com.solsazo.mypartyplanneralarm.AlarmReceiver;
import com.solsazo.mypartyplanneralarm.AlarmScheduler;
import com.solsazo.mypartyplanneralarm.AlarmSettings;
import com.solsazo.mypartyplannerlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders: the scheduler, the notification, the rebuild after a reboot and the settings. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * These are the alarms Robolectric's shadow AlarmManager holds, in the order they were set.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private int storedAlarms() {
        // The database is opened and the cursor and database are closed around the count, so
        // repeated calls hold nothing open.
        AlarmDbAdapter db = new AlarmDbAdapter(context);
        db.open();
        Cursor rows = db.fetchAlarms();
        int count = rows.getCount();
        rows.close();
        db.close();
        return count;
    }

    /**
     * The month argument counts from zero, so 4 is May. Every alarm built here rings at 9:30 on
     * the given day of May 2031 and belongs to the sample event.
     */
    private static AlarmSettings alarm(int day, String message, boolean sound, boolean vibrate) {
        AlarmSettings alarm = new AlarmSettings();
        CalendarDate when = new CalendarDate(2031, 4, day);
        when.setHourMinute(9, 30);
        alarm.setDateTime(when);
        alarm.setMessage(message);
        alarm.setListName("sample event");
        alarm.setUseSound(sound);
        alarm.setUseVibrate(vibrate);
        // This fixed tone is what the notification's sound is later compared with.
        alarm.setSoundUri(Uri.parse("content://media/internal/audio/media/7"));
        return alarm;
    }

    @Test
    public void schedulerStoresSetsAndCancelsAlarms() {
        AlarmScheduler scheduler = new AlarmScheduler(context);
        scheduler.scheduleAlarm(alarm(3, "9:30am  Order the cake", false, false));
        scheduler.scheduleAlarm(alarm(10, "9:30am  Buy drinks", false, false));
        assertEquals(2, alarms().size());
        assertEquals(2, storedAlarms());
        // A freshly built alarm for the same day gives the expected instant. The manager's trigger
        // time is that date in epoch milliseconds, and the type is the waking wall-clock kind.
        assertEquals(alarm(3, "", false, false).getDateTime().getDate().getTime(), alarms().get(0).triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarms().get(0).type);
        // April 4 and May 3 at the same time each keep their own alarm.
        AlarmSettings april = alarm(4, "9:30am  Book the clown", false, false);
        april.setDateTime(new CalendarDate(2031, 3, 4));
        april.getDateTime().setHourMinute(9, 30);
        scheduler.scheduleAlarm(april);
        assertEquals(3, alarms().size());

        // cancelAll must clear the alarm manager and the database both, as the two zero counts
        // below check.
        scheduler.cancelAll();
        scheduler.close();
        assertEquals(0, alarms().size());
        assertEquals(0, storedAlarms());
    }

    /** Schedules the alarm and delivers it to the receiver as it goes off. */
    private NotificationManager ring(AlarmSettings alarm) {
        // The scheduler is closed before the alarm is delivered. ring takes the first scheduled
        // alarm, so callers must schedule nothing else first in the same test.
        AlarmScheduler scheduler = new AlarmScheduler(context);
        scheduler.scheduleAlarm(alarm);
        scheduler.close();
        new AlarmReceiver().onReceive(context, shadowOf(alarms().get(0).operation).getSavedIntent());
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void receiverPostsTheReminderThatOpensTheEvent() {
        // Starting the list screen writes the sample event that the reminder opens.
        Robolectric.buildActivity(PartyListActivity.class).setup();
        NotificationManager manager = ring(alarm(3, "9:30am  Order the cake", true, true));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker shows the event name. The vibrate flag is set because vibrate was requested,
        // and the sound is the alarm's own tone.
        assertEquals("sample event", notification.tickerText.toString());
        assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
        assertEquals("content://media/internal/audio/media/7", notification.sound.toString());
        // The custom content view is inflated into a throwaway FrameLayout so its message text can
        // be read.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("9:30am  Order the cake", ((TextView) shown.findViewById(R.id.TextViewStatus)).getText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PartyDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The detail screen is built from the tap intent itself. It opens on the sample event at
        // pager page 1.
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, Ui.marshal(tap)).setup().get();
        Ui.idle();
        assertEquals("sample event", detail.getSupportActionBar().getTitle());
        assertEquals(1, detail.pager.getCurrentItem());
    }

    private static String restartLog() {
        // Each message of the AlarmRestartReceiver tag is followed by '|', for example "entering
        // onReceive|before set alarms|".
        StringBuilder log = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("AlarmRestartReceiver")) log.append(item.msg).append('|');
        return log.toString();
    }

    @Test
    public void tickingAToDoDismissesOnlyItsOwnReminder() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Party sample = Ui.load("sample event");
        // Buy drinks falls due on May 9 at 4pm, Decorate the garden on May 10 at 3pm.
        sample.setDateTime(new CalendarDate(2031, 4, 10));
        sample.getDateTime().setHourMinute(16, 0);
        new ListStorage(context).saveItemListNotified("sample event", sample);
        AlarmSettings garden = alarm(10, "3pm  Decorate the garden", false, false);
        garden.getDateTime().setHourMinute(15, 0);
        // Only the garden reminder is rung, so exactly one notification is showing.
        NotificationManager manager = ring(garden);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // With no intent extras, the detail screen opens whichever event this preference names.
        new AppUtils(context).putString(PreferencesActivity.selectedFileNameKey, "sample event");
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        ListView todos = (ListView) detail.findViewById(R.id.actionList);
        // PartyDetailActivityTest.rowOf finds a to-do's row by its text. Ticking "Buy drinks",
        // which has no ringing reminder, leaves the notification in place.
        Ui.row(todos, PartyDetailActivityTest.rowOf(todos, "Buy drinks")).findViewById(R.id.checkedTextViewItem).performClick();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Ticking the to-do whose reminder rang removes that notification.
        Ui.row(todos, PartyDetailActivityTest.rowOf(todos, "Decorate the garden")).findViewById(R.id.checkedTextViewItem).performClick();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void rebootRebuildSchedulesNothingInTheLiteBuild() throws Exception {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Party sample = Ui.load("sample event");
        // Every to-do is marked as having a reminder, so the boot rebuild has something to
        // schedule.
        for (PartyItem todo : sample.getItems(PartyItem.ItemType.Action)) ((ToDoItem) todo).setReminderSet(true);
        new ListStorage(context).saveItemListNotified("sample event", sample);

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Ui.idle();
        // The receiver returns at once; the rebuild waits on its own thread.
        assertFalse(restartLog().contains("before set alarms"));
        // The test waits five seconds before polling the log, which gives the background thread
        // time to start.
        Thread.sleep(5000);
        Ui.settle(() -> restartLog().endsWith("thread is finishing.|"));
        // The full log order, together with the zero counts below, shows that the lite build's
        // rebuild schedules and stores no alarm.
        assertEquals("entering onReceive|before set alarms|exiting onReceive|thread is finishing.|", restartLog());
        assertEquals(0, alarms().size());
        assertEquals(0, storedAlarms());
    }

    @Test
    public void reminderSettingsDialogSavesSoundToneAndVibrate() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        new AppUtils(context).putString(PreferencesActivity.selectedFileNameKey, "sample event");
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        ActionListFragment todos = null;
        // The to-do list fragment is found among the detail screen's fragments so its settings
        // dialog can be opened directly.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof ActionListFragment) todos = (ActionListFragment) f;
        todos.showAlarmSettings();
        DialogInterface dialog = Ui.alert();
        String defaultTone = android.provider.Settings.System.DEFAULT_RINGTONE_URI.toString();
        // The sound button's tag holds the chosen tone's URI. It starts as the system default
        // ringtone.
        assertEquals(defaultTone, Ui.alert().findViewById(R.id.ButtonSound).getTag());

        ((CheckBox) Ui.alert().findViewById(R.id.CheckBoxSound)).setChecked(true);
        // Checking Sound alone leaves the tone at the default.
        assertEquals(defaultTone, Ui.alert().findViewById(R.id.ButtonSound).getTag());
        Ui.alert().findViewById(R.id.ButtonSound).performClick();
        // Clicking the sound button starts the system ringtone picker for a result.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Intent picked = new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/internal/audio/media/9"));
        // The picked URI is returned as the picker would return it. The dialog then puts it into
        // the button's tag.
        shadowOf(detail).receiveResult(picker, android.app.Activity.RESULT_OK, picked);
        assertEquals("content://media/internal/audio/media/9", ((Button) Ui.alert().findViewById(R.id.ButtonSound)).getTag());
        ((CheckBox) Ui.alert().findViewById(R.id.CheckBoxVibrate)).setChecked(true);
        // Only the positive button writes the sound flag, the vibrate flag and the tone into the
        // shared preferences read below.
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);

        AppUtils settings = new AppUtils(context);
        assertTrue(settings.getPreferences().getBoolean(PreferencesActivity.reminderSoundKey, false));
        assertTrue(settings.getPreferences().getBoolean(PreferencesActivity.reminderVibrateKey, false));
        assertEquals("content://media/internal/audio/media/9", settings.getPreferences().getString(PreferencesActivity.ringtoneKey, ""));
    }
}
