package com.solsazo.mypartyplanneralarm;

import android.app.AlarmManager;
import android.net.Uri;

import com.solsazo.common.CalendarDate;

/**
 * Holds the values for one alarm, which AlarmScheduler copies into broadcast extras.
 */
public class AlarmSettings {
  private CalendarDate dateTime;
  private String message;
  /**
   * Wall-clock trigger time that wakes the device.
   */
  private int alarmType = AlarmManager.RTC_WAKEUP;
  private String listName;
  private boolean useVibrate;
  private boolean useSound;
  private Uri soundUri;

  public void setListName(String listName) {
    this.listName = listName;
  }

  // Derived from the date and time fields of the alarm
  public int getAlarmId() {
    // Every minute gets its own id and PendingIntent slot. ToDoItem.getSortKey gives the same
    // number. dateTime must be set before calling.
    return getDateTime().getMinuteKey();
  }

  public int getAlarmType() {
    return alarmType;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public CalendarDate getDateTime() {
    return dateTime;
  }

  public void setDateTime(CalendarDate dateTime) {
    this.dateTime = dateTime;
  }

  public String getListName() {
    return listName;
  }

  public void setUseVibrate(boolean useVibrate) {
    this.useVibrate = useVibrate;
  }

  public void setUseSound(boolean useSound) {
    this.useSound = useSound;
  }

  public void setSoundUri(Uri soundUri) {
    this.soundUri = soundUri;
  }

  public boolean isUseVibrate() {
    return useVibrate;
  }

  public boolean isUseSound() {
    return useSound;
  }

  public Uri getSoundUri() {
    return soundUri;
  }

}
