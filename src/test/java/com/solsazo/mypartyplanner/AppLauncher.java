/*
 * Launches the app's launcher activity and prints its title, the texts of each event row and any
 * dialog still showing. The activity class comes from the package manager's launch intent, so the
 * test follows whatever the manifest names. The main looper is idled before anything is printed so
 * that work posted during setup, such as dialogs, has already run.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app's launcher activity under Robolectric, the host here, and
 * prints what the screen shows. Run it with {@code mvn -B -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name from the launch intent's component is loaded by reflection; asSubclass
        // throws if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("== " + activity.getTitle() + " (" + context.getClass().getSimpleName() + ")");
        // The list is looked up by the lite package's R id, and the cast fails if the launcher's
        // layout has no list under that id.
        ListView list = (ListView) activity.findViewById(com.solsazo.mypartyplannerlite.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the convert view makes the adapter build a fresh row for each
            // position.
            System.out.println("  event: " + Ui.texts(list.getAdapter().getView(i, null, list)));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== open dialog: " + Ui.texts(dialog));
        }
    }
}
