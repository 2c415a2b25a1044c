/*
 * Click listener for the party time button. If the date button has no text, it shows the pick-date
 * message, so a time can be chosen only after a date. Otherwise it opens a time picker seeded with
 * the party's current date-time.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

import com.solsazo.mypartyplannerlite.R;

class TimePickClickListener
    implements
    View.OnClickListener
{

    final PartyDetailHomeFragment pickerHolder;


    TimePickClickListener(PartyDetailHomeFragment pickerHolder)
    {
        this.pickerHolder = pickerHolder;
    }


    @Override
    public void onClick(View v)
    {
        if (this.pickerHolder.dateButton.getText().toString()
                .equalsIgnoreCase(""))
            this.pickerHolder.settings.showAppMessage(this.pickerHolder.settings
                    .getString(R.string.messagePickDate));
        else
            this.pickerHolder.settings.showTimePicker(this.pickerHolder.party
                                                              .getDateTime(),
                                                      R.string.labelPickTime);
    }
}
