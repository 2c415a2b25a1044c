/*
 * Starts an email to the address typed in the item's email field, passing empty strings for the
 * other three arguments of the helper.
 */
package com.solsazo.mypartyplanner;

import android.view.View;

class SendEmailClickListener implements View.OnClickListener {

    final ItemDetailActivity activity;

    SendEmailClickListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is passed as typed, untrimmed, as the only recipient.
        String[] recipients = new String[] { activity.emailText.getText().toString() };
        activity.util.sendEmail(recipients, "", "", "");
    }

}
