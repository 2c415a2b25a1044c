/*
 * Robolectric tests for the shared helpers. They cover the change-log dialog on first run and on
 * upgrade, the theme picked from the theme setting, lite detection by package name, copying and
 * case-only renaming with FileHelper, and the backup/restore file browser. Each test builds its
 * own activity or context. The write and shownDialog helpers are the only code the tests share, so
 * no test depends on another test's state apart from files left on disk.
 */
package com.solsazo.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared helpers of com.solsazo.common. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    /**
     * Parent folders are made first because FileWriter cannot create a file inside a folder that
     * does not exist yet.
     */
    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
    }

    /**
     * The latest dialog stays recorded after it is dismissed, so the isShowing check makes a
     * dismissed dialog count as none, and callers can assert null once they have dismissed the
     * previous one.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The order of calls matters. The first-run call shows the log and returns true, and a second
     * call returns false with nothing shown. An upgrade check with the stored version equal to the
     * current one shows nothing, but once the stored version is reset it shows the log and stores
     * the current version code.
     */
    @Test
    public void changeLogShowsOnTheFirstRunAndAfterAnUpgradeOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils util = new AppUtils(activity);
        int help = com.solsazo.mypartyplannerlite.R.raw.help;

        assertTrue(util.showChangeLogOnFirstRun(help));
        // Dismissing the dialog here is what lets the following assertNull prove that the second
        // call opened no new dialog.
        shownDialog().dismiss();
        assertFalse(util.showChangeLogOnFirstRun(help));
        assertNull(shownDialog());

        util.showChangeLogOnUpgrade(help);
        assertNull(shownDialog());
        // Storing 0 makes the saved version differ from getAppVersionCode, which stands for an
        // installed older build.
        util.putInt("versionCode", 0);
        util.showChangeLogOnUpgrade(help);
        shownDialog().dismiss();
        assertEquals(util.getAppVersionCode(), util.getPreferences().getInt("versionCode", 0));
        util.showChangeLogOnUpgrade(help);
        assertNull(shownDialog());
    }

    @Test
    public void themeFollowsTheThemeSetting() {
        // Settings and styles are paired by index, so both arrays must stay the same length and in
        // the same order.
        String[] settings = {"Custom Theme", "Light Theme", "Dark Purple", "Light Blue", "Light Red"};
        int[] themes = {R.style.MyAppTheme, R.style.MyAppThemeLight, R.style.MyAppThemePurple,
                R.style.MyAppThemeLightBlue, R.style.MyAppThemeLightRed};
        for (int i = 0; i < settings.length; i++) {
            // The activity is only created, not set up, and applyTheme alone decides the theme
            // read back through callGetThemeResId; the setting name is the assertion message.
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            AppUtils util = new AppUtils(activity);
            util.putString(SettingsActivity.THEME_PREF_KEY, settings[i]);
            util.applyTheme(activity);
            assertEquals(settings[i], (Integer) themes[i], shadowOf(activity).callGetThemeResId());
        }
    }

    /**
     * Only getPackageName is overridden, so AppUtils sees another package name while every other
     * call still goes to the test application.
     */
    private static ContextWrapper packaged(final String name) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return name;
            }
        };
    }

    @Test
    public void liteVersionFollowsThePackageName() {
        // The test application's own package and com.example.packinglist count as lite, while
        // com.solsazo.mypartyplanner and a name ending in full do not.
        assertTrue(new AppUtils(RuntimeEnvironment.getApplication()).isLiteVersion());
        assertFalse(new AppUtils(packaged("com.solsazo.mypartyplanner")).isLiteVersion());
        assertTrue(new AppUtils(packaged("com.example.packinglist")).isLiteVersion());
        assertFalse(new AppUtils(packaged("com.example.packinglistfull")).isLiteVersion());
    }

    @Test
    public void fileHelperCopiesDataAndImagesAndRenamesByCase() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getExternalFilesDir(null), "copy");
        write(new File(root, "data/party.xml"), "<party/>");
        write(new File(root, "data/images/1.jpg"), "jpeg");
        write(new File(root, "data/other/x.txt"), "x");
        FileHelper files = new FileHelper(context);

        // An empty string from copyDirectory means success. The checks after it show that
        // top-level files and the images subfolder are copied, but other subfolders are not.
        assertEquals("", files.copyDirectory(new File(root, "data").getPath(), new File(root, "backup").getPath()));
        assertEquals("<party/>", files.readFile(new File(root, "backup/party.xml").getPath()));
        assertTrue(new File(root, "backup/images/1.jpg").exists());
        assertFalse(new File(root, "backup/other").exists());

        String folder = new File(root, "backup").getPath();
        assertTrue(files.renameXmlFile(folder, "party", "Party"));
        // The listing is checked instead of exists(), because on a case-insensitive file system
        // exists() would also find the old name.
        assertTrue(java.util.Arrays.asList(new File(folder).list()).contains("Party.xml"));
        assertFalse(new File(folder, "tmp_Party.xml").exists());
    }

    /**
     * The isBackup extra chooses the browser mode, and setup runs the whole create/start/resume
     * lifecycle.
     */
    private static ActivityController<BackupRestoreFileBrowser> browser(boolean isBackup) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreFileBrowser.class);
        intent.putExtra("isBackup", isBackup);
        return Robolectric.buildActivity(BackupRestoreFileBrowser.class, intent).setup();
    }

    @Test
    public void browserRowOpensTheFolderItShows() throws IOException {
        // BackupFiles is constructed before its static backupFolderPath is read below.
        new BackupFiles(RuntimeEnvironment.getApplication());
        File backups = new File(BackupFiles.backupFolderPath);
        new File(backups, "data").mkdirs();
        write(new File(backups, "data.xml"), "<party/>");
        write(new File(backups, "data/inside.xml"), "<party/>");

        BackupRestoreFileBrowser activity = browser(false).get();
        ListView list = activity.getListView();
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Folders are listed with a trailing slash, so the row is found by "data/"; if it is
            // missing, row stays -1.
            if (list.getAdapter().getItem(i).equals("data/")) row = i;
        }
        shadowOf(list).performItemClick(row);
        assertEquals(new File(backups, "data").getPath(), activity.pathView.getText().toString());
        // Position 1 is checked because position 0 holds the entry listed before the folder's own
        // files.
        assertEquals("inside.xml", list.getAdapter().getItem(1));

        // With the storage gone, the start folder shows only the way up.
        File storage = android.os.Environment.getExternalStorageDirectory();
        // Renaming the external storage folder makes it vanish for a freshly built browser, which
        // then lists just "../".
        assertTrue(storage.renameTo(new File(storage.getPath() + ".gone")));
        list = browser(false).get().getListView();
        assertEquals(1, list.getCount());
        assertEquals("../", list.getItemAtPosition(0));
    }

    /**
     * recreate saves and restores the activity, and the action button still reading Backup shows
     * that the mode survives that round trip.
     */
    @Test
    public void browserKeepsBackupModeWhenRecreated() {
        new BackupFiles(RuntimeEnvironment.getApplication());
        ActivityController<BackupRestoreFileBrowser> controller = browser(true);
        controller.recreate();
        Button action = (Button) controller.get().findViewById(R.id.buttonCancel);
        assertEquals("Backup", action.getText().toString());
    }
}
