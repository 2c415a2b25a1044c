/*
 * Keeps the total and per-person cost modes exclusive. When the total radio is checked, the
 * per-adult radio is unchecked, both total fields are enabled and all four per-adult and per-kid
 * fields are disabled. Unchecking the total radio reverses every one of these flags.
 */
package com.solsazo.mypartyplanner;

import android.widget.CompoundButton;

class TotalRadioCheckedListener
    implements
    android.widget.CompoundButton.OnCheckedChangeListener
{

    final ItemDetailActivity activity;


    TotalRadioCheckedListener(ItemDetailActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked)
    {
        // Every setting below follows isChecked directly, so after each change exactly one cost
        // mode has its fields enabled.
        this.activity.perAdultRadio.setChecked(!isChecked);
        this.activity.estimatedTotalText.setEnabled(isChecked);
        this.activity.estimatedPerAdultText.setEnabled(!isChecked);
        this.activity.estimatedPerKidText.setEnabled(!isChecked);
        this.activity.actualTotalText.setEnabled(isChecked);
        this.activity.actualPerAdultText.setEnabled(!isChecked);
        this.activity.actualPerKidText.setEnabled(!isChecked);
    }

}
