/*
 * An immutable pair of an alarm id and the intent URI string stored for it in the alarms table.
 */
package com.solsazo.mypartyplanneralarm;

public class AlarmRecord {
  private int alarmId;
  private String alarmUri;

  public AlarmRecord(int _alarmId,String _alarmUri){
    alarmId = _alarmId;
    alarmUri = _alarmUri;
  }
  
  public int getAlarmId(){return alarmId;}
  public String getAlarmUri(){return alarmUri;}
}
