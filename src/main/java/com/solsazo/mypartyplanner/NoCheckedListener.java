/*
 * When the No choice becomes checked, unchecks the Yes and no-response buttons so only one reply
 * stays selected; unchecking it does nothing.
 */
package com.solsazo.mypartyplanner;

import android.widget.CompoundButton;

class NoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ItemDetailActivity activity;

    NoCheckedListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton radio, boolean checked) {
        if (checked) {
            activity.yesButton.setChecked(false);
            activity.noResponseButton.setChecked(false);
        }
    }

}
