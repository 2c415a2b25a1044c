/*
 * Schedules one-shot alarms through AlarmManager and records each one in AlarmDbAdapter, so that
 * cancelAll can rebuild the matching PendingIntents later and cancel them. The constructor opens
 * the database, so close must be called when the scheduler is no longer needed. A single Intent
 * targeting AlarmReceiver is reused, and each scheduleAlarm call overwrites all six of its extras.
 */
package com.solsazo.mypartyplanneralarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.net.URISyntaxException;

public class AlarmScheduler {
  private Context context;
  private Intent alarmIntent;
  private AlarmManager alarmManager;
  private AlarmDbAdapter dbAdapter;
  
  public AlarmScheduler(Context _context){
    context = _context;
    alarmIntent = new Intent(context,AlarmReceiver.class);
    alarmIntent.setAction(Intent.ACTION_VIEW);
    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    dbAdapter = new AlarmDbAdapter(context);
    dbAdapter.open();
  }

  public void close(){
    dbAdapter.close();
  }

  public void scheduleAlarm(AlarmSettings settings){
    alarmIntent.putExtra("alarm_message",settings.getMessage());
    alarmIntent.putExtra("listName",settings.getListName());
    alarmIntent.putExtra("useSound",settings.isUseSound());
    alarmIntent.putExtra("useVibrate",settings.isUseVibrate());
    alarmIntent.putExtra("soundUri",settings.getSoundUri());
    int alarmId = settings.getAlarmId();
    alarmIntent.putExtra("alarm_id",alarmId);
    // Store the intent so the alarm can be cancelled later
    dbAdapter.insertAlarm(new AlarmRecord(alarmId,alarmIntent.toUri(0)));
    
    // alarmId is the request code. Scheduling the same id again updates the existing
    // PendingIntent's extras, and set() replaces the earlier alarm, while the table gains a second
    // row.
    PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(context,alarmId,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    // The trigger time is the date in epoch milliseconds.
    alarmManager.set(settings.getAlarmType(),settings.getDateTime().getDate().getTime(),pendingAlarmIntent);
  }

  public void cancelAll(){
    Cursor cursor = dbAdapter.fetchAlarms();
    if(cursor != null && cursor.moveToFirst() == true){
      do{
        // Column 0 is _id, so the alarm id and the URI sit at indices 1 and 2.
        int alarmId = cursor.getInt(1);
        String uri = cursor.getString(2);
        try{
          Intent intent = Intent.parseUri(uri,0);
          // The same request code plus an equal intent yields the PendingIntent that was
          // scheduled, which is what cancel needs. A URI that fails to parse is skipped, but its
          // row is still deleted below.
          PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(context,alarmId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
          alarmManager.cancel(pendingAlarmIntent);
        }
        catch(URISyntaxException ex){
        }
      }
      while(cursor.moveToNext());
    }
    if(cursor != null){
      cursor.close();
    }
    // Every row is removed after the loop, whether or not its alarm was cancelled.
    dbAdapter.deleteAll();
  }
}
