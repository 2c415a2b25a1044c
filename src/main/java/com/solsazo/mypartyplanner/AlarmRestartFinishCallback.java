/*
 * Completion callback tied to an alarm restart receiver; onComplete only writes a warning-level
 * log line saying that the thread is finishing.
 */
package com.solsazo.mypartyplanner;

import android.util.Log;

import com.solsazo.common.CompletionCallback;

class AlarmRestartFinishCallback
    implements
    CompletionCallback
{

    final AlarmRestartReceiver receiver;


    AlarmRestartFinishCallback(AlarmRestartReceiver receiver)
    {
        this.receiver = receiver;
    }


    @Override
    public void onComplete()
    {
        Log.w("AlarmRestartReceiver", "thread is finishing.");
    }
}
