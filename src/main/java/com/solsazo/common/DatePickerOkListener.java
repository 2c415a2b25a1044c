/*
 * Set-button handler for DateSetDialog on Jelly Bean and later: reads the picker's current year,
 * month and day and passes them to the caller's OnDateSetListener, if one was given.
 */
package com.solsazo.common;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DatePickerOkListener implements DialogInterface.OnClickListener {
  final DateSetDialog owner;
  final DatePickerDialog.OnDateSetListener listener;
  final DatePicker picker;
  
  DatePickerOkListener(DateSetDialog owner, DatePickerDialog.OnDateSetListener listener, DatePicker picker) {
    this.owner = owner;
    this.listener = listener;
    this.picker = picker;
  }

  public void onClick(DialogInterface dialog, int which) {
    if ((listener != null)) {
      // month is zero-based, as DatePicker reports it.
      listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }
  }
}
