/*
 * Background work for an alarm restart receiver. execute waits five seconds, then takes the
 * application singleton, casts it to MyPartyPlannerApplication and calls rebuildAlarms, logging
 * before and after. If the sleep is interrupted, the stack trace is printed and the rebuild still
 * runs.
 */
package com.solsazo.mypartyplanner;

import android.util.Log;

import com.solsazo.common.BaseApplication;
import com.solsazo.common.TaskAction;

class AlarmRestartTask
    implements
    TaskAction
{

    final AlarmRestartReceiver receiver;


    AlarmRestartTask(AlarmRestartReceiver receiver)
    {
        this.receiver = receiver;
    }


    @Override
    public void execute()
    {
        Log.w("AlarmRestartReceiver", "entering onReceive");

        try
        {
            Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        Log.w("AlarmRestartReceiver", "before set alarms");
        MyPartyPlannerApplication app = (MyPartyPlannerApplication) BaseApplication
                .getInstance();
        app.rebuildAlarms();

        Log.w("AlarmRestartReceiver", "exiting onReceive");
    }

}
