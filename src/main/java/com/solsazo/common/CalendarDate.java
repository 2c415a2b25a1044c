/*
 * Wraps a Calendar and a Date that mirrors it, and adds parsing and formatting for a fixed set of
 * styles. Each mutator changes calendar and then copies its time into date. getDate and the exact
 * before/after checks read date, while the getters and the day-only comparisons read calendar, so
 * the two must stay in step. The static parse and format methods pick a SimpleDateFormat pattern
 * per style. The overloads without a Locale use the device locale and honour
 * BaseApplication.use24HourFormat; those taking a Locale use the 12-hour pattern.
 */
package com.solsazo.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDate {
  /**
   * calendar and date hold the same instant; any change to calendar must be followed by date =
   * calendar.getTime().
   */
  private Calendar calendar;
  private Date date;
  
  public static enum DateFormatStyle {
    LongDate, 
    ShortDate,
    LongDateTime,
    StandardDate,
    MonthDate,
    MonthDayDate,
    LongDateNoYear,
    LongDateTimeWithT,
    DateTimeWithSlash,
    DateTimeFolderName,
  }

  public CalendarDate() { 
    calendar = Calendar.getInstance();
    date = calendar.getTime();
  }
  
  /**
   * month is zero-based as in Calendar.MONTH, and clear() leaves the time at midnight, so (y, 0,
   * 15) is the 15th of January of y at 00:00.
   */
  public CalendarDate(int year, int month, int day) {
    calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    date = calendar.getTime();
  }
  
  public CalendarDate(Date value) {
    calendar = Calendar.getInstance();
    calendar.clear();
    calendar.setTime(value);
    date = value;
  }
  
  /**
   * Only hour and minute are set after clear(), so the date part is the epoch default and the
   * value carries just a time of day.
   */
  public CalendarDate(int hour, int minuteOfHour) {
    calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minuteOfHour);
    date = calendar.getTime();    
  }

  public static CalendarDate parse(DateFormatStyle style, String input) {
    return parse(style, input, Locale.getDefault(), true);
  }  
  
  public static CalendarDate parse(DateFormatStyle style, String input, Locale currentLocale) {
    return parse(style, input, currentLocale, false);
  }  
  
  /**
   * Returns null for null input or for text that does not match the pattern. Styles without a case
   * use the default weekday pattern. The three-argument parse passes useTimeFormat false, so the
   * 24-hour setting is ignored there.
   */
  private static CalendarDate parse(DateFormatStyle style, String input, Locale currentLocale, boolean useTimeFormat) {
    if (input != null) {
      String format = "EEE, MMM dd, yyyy";
      
      switch (style) {
        case ShortDate:
          format = "MMM dd, yyyy";
          break;
        case LongDateTime:
          // k counts hours 1 to 24, so midnight reads as 24:00, not 0:00.
          format = useTimeFormat && BaseApplication.use24HourFormat ? "EEE, MMM dd, yyyy k:mm" : "EEE, MMM dd, yyyy h:mm aa";
          break;
        case LongDateTimeWithT:
          format = "yyyy-MM-dd'T'HH:mm:ss";
          break;
        case DateTimeWithSlash:
          // Single-letter fields accept unpadded numbers, such as 3/7 for the month and day and
          // 9:5:00 for the time.
          format = "M/d/yyyy h:m:ss aa";
          break;
      }

      SimpleDateFormat dateFormat = new SimpleDateFormat(format, currentLocale);
      
      try {
        return new CalendarDate(dateFormat.parse(input));
      }
      catch (ParseException e) {
        e.printStackTrace();
      }
    }

    return null;
  }
  
  public static String format(DateFormatStyle style, CalendarDate value) {
    return format(style, value, Locale.getDefault(), true);
  }
  
  public static String format(DateFormatStyle style, CalendarDate value, Locale currentLocale) {
    return format(style, value, currentLocale, false);
  }
  
  /**
   * LongDate, StandardDate and the parse-only styles LongDateTimeWithT and DateTimeWithSlash fall
   * back to the default weekday pattern; a null value gives an empty string.
   */
  private static String format(DateFormatStyle style, CalendarDate value, Locale currentLocale, boolean useTimeFormat) {
    if (value != null) {
      String format = "EEE, MMM dd, yyyy";
      
      switch (style) {
        case ShortDate:
          format = "MMM dd, yyyy";
          break;
        case LongDateTime:
          format = useTimeFormat && BaseApplication.use24HourFormat ? "EEE, MMM dd, yyyy k:mm" : "EEE, MMM dd, yyyy h:mm aa";
          break;
        case MonthDate:
          format = "MMMM yyyy";
          break;
        case MonthDayDate:
          format = "MMM dd";
          break;
        case LongDateNoYear:
          format = "EEE, MMM dd";
          break;
        case DateTimeFolderName:
          // Fixed-width, zero-padded 24-hour fields joined by hyphens, so these names sort as text
          // in time order.
          format = "yyyy-MM-dd-HH-mm-ss";
          break;
      }
  
      return new SimpleDateFormat(format, currentLocale).format(value.getDate());
    }
    
    return "";
  }
  
  public static String formatTime(boolean truncateZeroMinutes, CalendarDate value) {
    return formatTime(truncateZeroMinutes, value, Locale.getDefault(), true);
  }
  
  /**
   * In 12-hour mode the AM/PM marker is lowercased and, with truncateZeroMinutes, :00 is removed,
   * so 3:00PM becomes 3pm while 3:05PM becomes 3:05pm.
   */
  private static String formatTime(boolean truncateZeroMinutes, CalendarDate value, Locale currentLocale, boolean useTimeFormat) {
    if (value != null) {
      String format = useTimeFormat && BaseApplication.use24HourFormat ? "HH:mm" : "h:mmaa";
      String timeFormat = new SimpleDateFormat(format, currentLocale).format(value.getDate());
      
      if (useTimeFormat && !BaseApplication.use24HourFormat) {
        timeFormat = timeFormat.toLowerCase();
        
        if (truncateZeroMinutes) {
          timeFormat = timeFormat.replace(":00", ""); 
        }
      }
      
      return timeFormat;
    }
    
    return "";
  }
  
  public static boolean isFolderName(String value) {
    return value.length() == 17;
  }

  /**
   * Calendar.add carries into larger fields, so adding one day to the 31st moves to the 1st of the
   * next month; date is then refreshed to match.
   */
  private void addField(int field, int amount) {
    calendar.add(field, amount);
    date = calendar.getTime();
  }
  
  public static CalendarDate now() {
    return new CalendarDate(Calendar.getInstance().getTime());
  }
  
  public static CalendarDate today() {
    Calendar calendar = Calendar.getInstance();
    // Both hour fields and AM_PM are cleared along with minutes, seconds and milliseconds, so only
    // the date part remains, at midnight.
    calendar.clear(Calendar.HOUR);
    calendar.clear(Calendar.HOUR_OF_DAY);
    calendar.clear(Calendar.AM_PM);
    calendar.clear(Calendar.MINUTE);
    calendar.clear(Calendar.SECOND);
    calendar.clear(Calendar.MILLISECOND);
    return new CalendarDate(calendar.getTime());
  }  
  
  public static CalendarDate tomorrow() {
    CalendarDate value = today();
    value.addDays(1);
    return value;
  }
  
  public Date getDate() {
    return date;
  }
  
  public void addDays(int value) {
    addField(Calendar.DATE, value);
  }

  public void setHourMinute(int hour, int minute) {
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    date = calendar.getTime();
  }

  /**
   * With ignoreTimes the check compares era, then year, then day of year, so 23:59 is before 00:00
   * of the next day, and two times on the same day are neither before nor after each other.
   */
  public boolean isAfter(CalendarDate other, boolean ignoreTimes) {
    if (ignoreTimes) {
      return calendar.get(Calendar.ERA) == other.calendar.get(Calendar.ERA) ? (calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR)
        ? calendar.get(Calendar.DAY_OF_YEAR) > other.calendar.get(Calendar.DAY_OF_YEAR) : calendar.get(Calendar.YEAR) > other.calendar.get(Calendar.YEAR))
          : calendar.get(Calendar.ERA) > other.calendar.get(Calendar.ERA);
    }

    return date.after(other.date);    
  }

  public int getDayOfMonth() {
    return calendar.get(Calendar.DAY_OF_MONTH);
  }
  
  public void addHours(int value) {
    addField(Calendar.HOUR_OF_DAY, value);
  }

  /**
   * Same steps as isAfter with each comparison reversed.
   */
  public boolean isBefore(CalendarDate other, boolean ignoreTimes) {
    if (ignoreTimes) {
      return calendar.get(Calendar.ERA) == other.calendar.get(Calendar.ERA) ? (calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR)
        ? calendar.get(Calendar.DAY_OF_YEAR) < other.calendar.get(Calendar.DAY_OF_YEAR) : calendar.get(Calendar.YEAR) < other.calendar.get(Calendar.YEAR))
          : calendar.get(Calendar.ERA) < other.calendar.get(Calendar.ERA);
    }

    return date.before(other.date);
  }

  public int getHour() {
    return calendar.get(Calendar.HOUR_OF_DAY);
  }
  
  public void addMinutes(int value) {
    addField(Calendar.MINUTE, value);
  }

  public boolean isSameDay(CalendarDate other, boolean ignoreTimes) {
    if (ignoreTimes) {
      return calendar.get(Calendar.ERA) == other.calendar.get(Calendar.ERA) && calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR)
        && calendar.get(Calendar.DAY_OF_YEAR) == other.calendar.get(Calendar.DAY_OF_YEAR);
    }

    // Without ignoreTimes, true only when both instants match to the millisecond.
    return !date.after(other.date) && !date.before(other.date);
  }

  public int getMinute() {
    return calendar.get(Calendar.MINUTE);
  }

  /**
   * Each field is counted in units of the next smaller one, so later minutes give larger keys and
   * no two minutes share one.
   */
  public int getMinuteKey() {
    // Months count as 31 days, so shorter months leave unused keys; the result fits in an int up
    // to about year 4008.
    return (((getYear() * 12 + getMonth()) * 31 + getDayOfMonth()) * 24 + getHour()) * 60 + getMinute();
  }
  
  public void addMonths(int value) {
    addField(Calendar.MONTH, value);
  }

  public int getMonth() {
    return calendar.get(Calendar.MONTH);
  }

  public void addWeeks(int value) {
    // Adding to WEEK_OF_MONTH moves seven days per unit and crosses month ends.
    addField(Calendar.WEEK_OF_MONTH, value);
  }
 
  public int getYear() {
    return calendar.get(Calendar.YEAR);
  }
  
  public void addYears(int value) {
    addField(Calendar.YEAR, value);
  }
}
