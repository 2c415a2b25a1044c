/*
 * Tests open the settings screen and the backup and restore flows from PartyListActivity's menu.
 * Each follows the started intent into the activity it targets, building PreferencesActivity or
 * BackupRestoreFileBrowser from that intent. The `events` controller and `settingsRequest` fields
 * carry the list screen and the settings intent from openSettings() or eventList() to back(),
 * browser() and the assertions, so one of the openers must run first. Outcomes are checked on the
 * list rows, the detail screen, toasts, the internal event folder and external storage.
 */
package com.solsazo.mypartyplanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solsazo.common.BackupFiles;
import com.solsazo.common.BackupRestoreFileBrowser;
import com.solsazo.mypartyplannerlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and themes, and backup and restore, from the event list's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {
    /**
     * A controller rather than the activity is kept, because back() must recreate the list screen.
     */
    private ActivityController<PartyListActivity> events;
    private Intent settingsRequest;

    private PartyListActivity events() {
        return events.get();
    }

    /** The event list after its first run, then its Settings menu item. */
    private PreferencesActivity openSettings() {
        // A fresh test is a first run, so the help dialog is always present and is dismissed
        // unconditionally.
        events = Robolectric.buildActivity(PartyListActivity.class).setup();
        Ui.idle();
        Ui.dialog().dismiss();
        events().onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        settingsRequest = shadowOf(events()).getNextStartedActivityForResult().intent;
        // The settings screen is built from the captured request, as the system would launch it.
        return Robolectric.buildActivity(PreferencesActivity.class, Ui.marshal(settingsRequest)).setup().get();
    }

    /** Back on the settings screen; the event list, which recreates itself on this result, is relaunched. */
    private void back(PreferencesActivity settings) {
        settings.onBackPressed();
        // The settings screen's result code and intent are passed back to the list unchanged.
        shadowOf(events()).receiveResult(settingsRequest, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        events.recreate();
        // The idle lets the recreated list finish loading before rows are read.
        Ui.idle();
    }

    private static void choose(ListPreference preference, String value) {
        // The preference's own change listener is asked first, and the value is stored only if it
        // accepts. A real pick from the list behaves the same way.
        if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) preference.setValue(value);
        Ui.idle();
    }

    private static View eventRow(PartyListActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Passing null as the recycled view makes the adapter build and style a fresh row.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void themeIsAppliedAndCustomColoursFollowIt() {
        PreferencesActivity settings = openSettings();
        // Under the default theme the item text colour can be changed.
        assertTrue(settings.findPreference(PreferencesActivity.itemTextColorKey).isEnabled());
        ListPreference theme = (ListPreference) settings.findPreference("themePref");
        choose(theme, "Light Green");
        assertEquals("Light Green", theme.getSummary().toString());

        // A settings screen newly built from the same request carries the Light Green theme and
        // summary. Under this theme the list background colour is disabled while the overdue
        // colour stays enabled.
        ActivityController<PreferencesActivity> recreated = Robolectric.buildActivity(PreferencesActivity.class, Ui.marshal(settingsRequest)).setup();
        settings = recreated.get();
        assertEquals((Integer) R.style.MyAppThemeLightGreen, shadowOf(settings).callGetThemeResId());
        assertEquals("Light Green", settings.findPreference("themePref").getSummary().toString());
        assertFalse(settings.findPreference(PreferencesActivity.listBackgroundColorKey).isEnabled());
        assertTrue(settings.findPreference(PreferencesActivity.overdueTextColorKey).isEnabled());

        back(settings);
        assertEquals((Integer) R.style.MyAppThemeLightGreen, shadowOf(events()).callGetThemeResId());
        // Under Light Green the list's background takes the theme's primary background colour.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.drawable.color_primary_background),
                ((ColorDrawable) events().findViewById(R.id.backgroundLayout).getBackground()).getColor());
    }

    private static void pickColour(PreferencesActivity settings, String key, String colour) {
        Preference preference = settings.findPreference(key);
        // The click listener opens a picker dialog. The first child of its custom view is an
        // EditText already holding a "#" colour, which is replaced and confirmed.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        AlertDialog picker = Ui.alert();
        EditText text = (EditText) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("#"));
        text.setText(colour);
        Ui.press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void pickedColoursAndTextSizeReachTheRows() {
        PreferencesActivity settings = openSettings();
        pickColour(settings, PreferencesActivity.listBackgroundColorKey, "#FF112233");
        pickColour(settings, PreferencesActivity.listTextColorKey, "#FFEEDD00");
        pickColour(settings, PreferencesActivity.itemTextColorKey, "#FF00FF00");
        // Text sizes are stored as strings such as "24.0".
        choose((ListPreference) settings.findPreference(PreferencesActivity.itemTextSizeKey), "24.0");
        back(settings);

        View row = eventRow(events());
        assertEquals(Color.parseColor("#FF112233"), ((ColorDrawable) row.findViewById(R.id.listLinearLayout).getBackground()).getColor());
        TextView name = (TextView) row.findViewById(R.id.eventName);
        assertEquals(Color.parseColor("#FFEEDD00"), name.getCurrentTextColor());
        // getTextSize returns pixels, so dividing by scaledDensity gives back the chosen 24 in
        // scaled units, within 0.01.
        float density = events().getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24f, name.getTextSize() / density, 0.01f);

        new com.solsazo.common.AppUtils(events()).putString(PreferencesActivity.selectedFileNameKey, "sample event");
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        ListView todos = (ListView) detail.findViewById(R.id.actionList);
        // Row 3 of the sample event's to-dos is "Send invitations(Me) ". It shows that the item
        // colour and size reach the detail screen too.
        TextView item = (TextView) Ui.row(todos, 3).findViewById(R.id.textViewItemName);
        assertEquals("Send invitations(Me) ", item.getText().toString());
        assertEquals(Color.parseColor("#FF00FF00"), item.getCurrentTextColor());
        assertEquals(24f, item.getTextSize() / density, 0.01f);
    }

    private PartyListActivity eventList(boolean storageGranted) {
        // The permission is granted before the activity is built, so backup proceeds without
        // asking.
        if (storageGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        events = Robolectric.buildActivity(PartyListActivity.class).setup();
        Ui.idle();
        Ui.dialog().dismiss();
        return events();
    }

    private static String read(File file) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static List<String> names(File folder) {
        // The entries are sorted so that comparisons of two folders ignore listing order.
        List<String> names = new ArrayList<String>(Arrays.asList(folder.list()));
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void backupAsksForStorageAndOffersTheRestart() {
        eventList(false);
        events().onOptionsItemSelected(new RoboMenuItem(R.id.backup));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(events()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        events().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(Ui.texts(Ui.dialog()).contains("You cannot backup/restore until you grant the permission."));
        Ui.dialog().dismiss();
        events().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        // OK there ends the process for the relaunch, so the test stops at the offer.
        assertTrue(Ui.texts(Ui.dialog()).contains("You need to restart the app. Restart it now?"));
    }

    /** Backup to local storage; returns the new backup folder. */
    private File backupToLocalStorage() {
        events().onOptionsItemSelected(new RoboMenuItem(R.id.backup));
        AlertDialog offer = Ui.alert();
        // The offer's first line names local storage and the default backup folder. Its positive
        // button backs up there.
        assertTrue(Ui.texts(offer).startsWith("Backup -> Local storage | " + BackupFiles.backupFolderPath));
        Ui.press(offer, DialogInterface.BUTTON_POSITIVE);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Backup complete.\n"));
        // The toast reads "Backup complete." followed by a newline and the new folder's path. The
        // text after the first newline becomes the returned File.
        return new File(toast.substring(toast.indexOf('\n') + 1));
    }

    @Test
    public void backupToLocalStorageCopiesEventsAndImages() throws Exception {
        eventList(true);
        File image = new File(BackupFiles.internalFolderPath, "images/1.jpg");
        image.getParentFile().mkdirs();
        // A three-byte image in an images subfolder checks that subfolders are copied along with
        // the event files.
        java.nio.file.Files.write(image.toPath(), new byte[] {1, 2, 3});
        File backup = backupToLocalStorage();
        assertTrue(backup.getName().startsWith("MyPartyPlanner-"));
        // The backup holds exactly the internal folder's top-level entries, under a name starting
        // "MyPartyPlanner-".
        assertEquals(names(new File(BackupFiles.internalFolderPath)), names(backup));
        assertEquals(read(new File(BackupFiles.internalFolderPath, "sample event.xml")), read(new File(backup, "sample event.xml")));
        assertTrue(new File(backup, "images/1.jpg").exists());
    }

    private BackupRestoreFileBrowser browser(Intent intent) {
        // The intent must target the file browser before the browser is built from it.
        assertEquals(BackupRestoreFileBrowser.class.getName(), intent.getComponent().getClassName());
        BackupRestoreFileBrowser browser = Robolectric.buildActivity(BackupRestoreFileBrowser.class, Ui.marshal(intent)).setup().get();
        Ui.idle();
        return browser;
    }

    private static void open(BackupRestoreFileBrowser browser, String row) {
        ListView list = browser.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Folder rows end with '/', for example "MyBackups/". An AssertionError is thrown when
            // no row matches.
            if (list.getAdapter().getItem(i).equals(row)) {
                shadowOf(list).performItemClick(i);
                Ui.idle();
                return;
            }
        }
        throw new AssertionError(row + " is not listed");
    }

    private static String label(BackupRestoreFileBrowser browser, int id) {
        // The button ids do not match their labels. The tests click by id and check the label.
        return ((Button) browser.findViewById(id)).getText().toString();
    }

    private BackupRestoreFileBrowser selectFolder() {
        events().onOptionsItemSelected(new RoboMenuItem(R.id.backup));
        // The negative button of the backup offer opens the folder browser. It is started through
        // the application, not for a result, so it is read from the application's queue.
        Ui.press(Ui.alert(), DialogInterface.BUTTON_NEGATIVE);
        return browser(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backupGoesToTheFolderTheUserPicks() throws Exception {
        eventList(true);
        File picked = new File(android.os.Environment.getExternalStorageDirectory(), "MyBackups");
        picked.mkdirs();
        final BackupRestoreFileBrowser browser = selectFolder();
        open(browser, "MyBackups/");
        assertEquals("Backup", label(browser, R.id.buttonCancel));
        browser.findViewById(R.id.buttonCancel).performClick();
        // The browser finishes after the backup, so the test waits for that before counting the
        // folder's entries.
        Ui.settle(() -> browser.isFinishing());
        // Exactly one new entry, the backup folder, appears in the picked folder.
        assertEquals(1, picked.list().length);
        File backup = picked.listFiles()[0];
        assertEquals(read(new File(BackupFiles.internalFolderPath, "sample event.xml")), read(new File(backup, "sample event.xml")));
    }

    @Test
    public void restoreGivesBackTheBackedUpEvents() throws Exception {
        eventList(true);
        File backup = backupToLocalStorage();
        File internal = new File(BackupFiles.internalFolderPath);
        String sample = read(new File(internal, "sample event.xml"));
        String units = read(new File(internal, "system_unit.xml"));
        // Deleting the sample event and emptying the unit list gives restore something to put back
        // in both kinds of file.
        new File(internal, "sample event.xml").delete();
        java.nio.file.Files.write(new File(internal, "system_unit.xml").toPath(), "<unitList></unitList>".getBytes("UTF-8"));
        // This result makes the list reload, which shows the deletion as zero rows.
        events().onActivityResult(21, Activity.RESULT_CANCELED, null);
        assertEquals(0, ((ListView) events().findViewById(R.id.list)).getAdapter().getCount());

        events().onOptionsItemSelected(new RoboMenuItem(R.id.restore));
        Intent request = shadowOf(events()).getNextStartedActivityForResult().intent;
        final BackupRestoreFileBrowser browser = browser(request);
        open(browser, backup.getName() + "/");
        assertEquals("Restore", label(browser, R.id.buttonCancel));
        browser.findViewById(R.id.buttonCancel).performClick();
        // Restoring asks for confirmation before overwriting, and the positive button proceeds.
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        Ui.settle(() -> browser.isFinishing());
        assertEquals("Restore complete.", ShadowToast.getTextOfLatestToast());
        assertEquals(sample, read(new File(internal, "sample event.xml")));
        assertEquals(units, read(new File(internal, "system_unit.xml")));

        // Returning the browser's result to the list makes it reload and show the restored event.
        shadowOf(events()).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(Ui.rows((ListView) events().findViewById(R.id.list)).startsWith("sample event | "));
    }

    @Test
    public void cancelInTheBrowserLeavesEverythingAsItWas() throws Exception {
        eventList(true);
        File storage = android.os.Environment.getExternalStorageDirectory();
        List<String> before = names(storage);
        BackupRestoreFileBrowser browser = selectFolder();
        // After the browser opens, the button with id buttonBackup is labelled "Cancel". Clicking
        // it finishes the browser at once without writing anything.
        assertEquals("Cancel", label(browser, R.id.buttonBackup));
        browser.findViewById(R.id.buttonBackup).performClick();
        assertTrue(browser.isFinishing());
        assertEquals(before, names(storage));

        File internal = new File(BackupFiles.internalFolderPath);
        // This local list named events hides the controller field, but events() below still calls
        // the method.
        List<String> events = names(internal);
        events().onOptionsItemSelected(new RoboMenuItem(R.id.restore));
        browser = browser(shadowOf(events()).getNextStartedActivityForResult().intent);
        // Cancelling restore leaves the internal event folder's entries unchanged.
        browser.findViewById(R.id.buttonBackup).performClick();
        assertTrue(browser.isFinishing());
        assertEquals(events, names(internal));
    }
}
