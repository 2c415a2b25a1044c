/*
 * When the no-response choice becomes checked, unchecks the No and Yes buttons so only one reply
 * stays selected; unchecking it does nothing.
 */
package com.solsazo.mypartyplanner;

import android.widget.CompoundButton;

class NoResponseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ItemDetailActivity activity;

    NoResponseCheckedListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton radio, boolean checked) {
        if (checked) {
            activity.noButton.setChecked(false);
            activity.yesButton.setChecked(false);
        }
    }

}
