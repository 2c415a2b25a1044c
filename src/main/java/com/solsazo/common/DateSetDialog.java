/*
 * A date picker dialog whose title shows the chosen date in the long weekday style and follows the
 * picker as it changes.
 */
package com.solsazo.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class DateSetDialog extends DatePickerDialog {
  
  public DateSetDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
    // On Jelly Bean and later the base dialog gets no listener; the caller's listener runs only
    // from the Set button through DatePickerOkListener.
    super(context, AppUtils.isAtLeastJellyBean() ? null : listener, year, month, day);
    AppUtils util = new AppUtils(context);
    
    if (AppUtils.isAtLeastJellyBean()) {
      DatePicker picker = getDatePicker();
      
      // The calendar view is shown only when this preference is true; it defaults to false.
      if (util.getPreferences().getBoolean(SettingsActivity.CALENDAR_PREF_KEY, false)) {
        picker.setCalendarViewShown(true);
      }
      
      setButton(DatePickerDialog.BUTTON_POSITIVE, context.getText(R.string.labelSet), new DatePickerOkListener(this, listener, picker));
    }
    
    updateTitle(year, month, day);
  }
  
  private void updateTitle(int year, int month, int day) {
    setTitle(CalendarDate.format(CalendarDate.DateFormatStyle.LongDate, new CalendarDate(year, month, day)));
  }
  
  @Override
  public void onDateChanged(DatePicker picker, int year, int month, int day) {
    super.onDateChanged(picker, year, month, day);
    // init re-registers this dialog as the picker's change listener, so later changes keep
    // updating the title.
    picker.init(year, month, day, this);
    updateTitle(year, month, day);
  }
}
