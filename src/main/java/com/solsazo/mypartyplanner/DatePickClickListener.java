/*
 * Click listener for the party date button: it parses the button's current text as a short date
 * and asks the fragment's settings object to show a date picker starting from that date.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.common.CalendarDate;

class DatePickClickListener
    implements
    View.OnClickListener
{

    final PartyDetailHomeFragment pickerHolder;


    DatePickClickListener(PartyDetailHomeFragment pickerHolder)
    {
        this.pickerHolder = pickerHolder;
    }


    @Override
    public void onClick(View v)
    {
        this.pickerHolder.settings.showDatePicker(CalendarDate.parse(CalendarDate.DateFormatStyle.ShortDate,
                                                                      this.pickerHolder.dateButton
                                                                              .getText()
                                                                              .toString()));
    }
}
