/*
 * Handles a broadcast by starting AlarmRestartTask on a separate CallbackThread, with
 * AlarmRestartFinishCallback called when it ends, so onReceive returns without doing the work
 * itself.
 */
package com.solsazo.mypartyplanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsazo.common.CallbackThread;

public class AlarmRestartReceiver extends BroadcastReceiver {
    public AlarmRestartReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallbackThread t = new CallbackThread(new AlarmRestartTask(this),
                    new AlarmRestartFinishCallback(this));
            t.start();
    }
};
