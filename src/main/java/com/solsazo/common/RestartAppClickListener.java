/*
 * Button handler that restarts the app: it schedules this package's launch intent through
 * AlarmManager, then ends the process so the alarm reopens it.
 */
package com.solsazo.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class RestartAppClickListener implements
        DialogInterface.OnClickListener {

    final AppUtils controller;

    RestartAppClickListener(AppUtils controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent startActivity = controller.context.getPackageManager()
                .getLaunchIntentForPackage(
                        controller.context.getPackageName());
        // FLAG_CANCEL_CURRENT replaces any existing matching pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                controller.context, 0, startActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) controller.context
                .getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time, here one millisecond from now, without waking the device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1,
                pendingIntent);
        // End the process; the alarm set above relaunches the app
        System.exit(2);
    }
}
