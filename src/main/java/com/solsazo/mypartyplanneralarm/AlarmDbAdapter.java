/*
 * Stores each scheduled alarm as a row in a SQLite table holding its id and a serialized intent
 * URI. A caller must call open before insertAlarm, deleteAll or fetchAlarms, since the database
 * field stays null until then. AlarmScheduler writes rows when it schedules an alarm and reads
 * them back to cancel the alarms.
 */
package com.solsazo.mypartyplanneralarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AlarmDbAdapter {
  private final Context context;
  private AlarmDbHelper dbHelper;
  private SQLiteDatabase database;

  public AlarmDbAdapter(Context _context){
    context = _context;
    // Raising this version number triggers onUpgrade, which discards every stored row.
    dbHelper = new AlarmDbHelper(context,"alarmList.db",null,1);
  }

  private static class AlarmDbHelper extends SQLiteOpenHelper{
    public AlarmDbHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version){
      super(context,name,factory,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL("create table alarms ("
          + "_id integer primary key autoincrement, "
          + "alarmId int not null, "
          + "alarmUri text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("AlarmDBAdapter","Upgrading from version "
          + oldVersion + " to "
          + newVersion
          +", which will destroy all old data");

        // Dropping the table loses every stored intent URI, so alarms scheduled earlier can no
        // longer be found by cancelAll.
        db.execSQL("DROP TABLE IF EXISTS alarms");
        onCreate(db);

    }
  }

  public void open(){
    try{
      database = dbHelper.getWritableDatabase();
    }
    catch(SQLiteException ex){
      // When a writable handle cannot be opened, the fallback handle may not accept inserts or
      // deletes.
      database = dbHelper.getReadableDatabase();
    }
  }

  public void close(){
    database.close();
  }

  public long insertAlarm(AlarmRecord alarmRecord){
    ContentValues tagValue = new ContentValues();
    tagValue.put("alarmId",alarmRecord.getAlarmId());
    tagValue.put("alarmUri",alarmRecord.getAlarmUri());
    // SQLiteDatabase.insert returns the new row id, or -1 on failure.
    return database.insert("alarms",null,tagValue);
  }

  public int deleteAll(){
    // A null where clause removes every row; the return value is the number of rows removed.
    return database.delete("alarms",null,null);
  }

  public Cursor fetchAlarms(){
    // The column order matters because cancelAll reads alarmId at index 1 and alarmUri at index 2.
    return database.query("alarms",new String[]{"_id","alarmId","alarmUri"},null,null,null,null,null);
  }
}
