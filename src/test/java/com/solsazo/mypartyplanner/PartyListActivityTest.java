/*
 * Robolectric tests drive PartyListActivity through its options menu, its row context menu and
 * taps on its rows, then check the event files under BackupFiles.internalFolderPath, the
 * preferences and the rows the list shows. Each test first calls start() or startAgain(). Both
 * store the activity and its ListView in the two fields that later assertions read. Files and
 * preferences written by one launch are still there for the next launch in the same test. That is
 * why a repeated start() in one test acts as a later run of the app.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event list, the screen the app starts on, as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class PartyListActivityTest {
    private PartyListActivity activity;
    private ListView list;

    /**
     * setup() takes the activity through create, start and resume. Ui.idle() then lets posted work
     * finish before the list is looked up, so the rows already reflect what the launch loaded.
     */
    private PartyListActivity start() {
        activity = Robolectric.buildActivity(PartyListActivity.class).setup().get();
        Ui.idle();
        list = (ListView) activity.findViewById(R.id.list);
        return activity;
    }

    /** Starts the screen after its first run, with the help dialog closed. */
    private PartyListActivity startAgain() {
        start();
        // The check guards the dismiss because a launch may open no dialog at all.
        if (Ui.dialog() != null) Ui.dialog().dismiss();
        return activity;
    }

    /**
     * Each event lives in its own file named after it plus ".xml", for example "sample event" is
     * stored as "sample event.xml".
     */
    private static boolean eventFile(String name) {
        return new File(BackupFiles.internalFolderPath, name + ".xml").exists();
    }

    @Test
    public void firstRunWritesTheSampleAndShowsHelpOnce() {
        start();
        // The first run writes the sample event and four system lists alongside it.
        for (String name : new String[] {"sample event", "system_unit", "system_store", "system_helper", "system_type"}) {
            assertTrue(name, eventFile(name));
        }
        assertTrue(Ui.texts(Ui.dialog()).contains("Plan every party"));
        // Ui.rows joins every row as "name | place | date | " followed by a newline. The sample
        // event is dated one month from today, so the expected date is built the same way instead
        // of being fixed.
        CalendarDate monthAhead = CalendarDate.today();
        monthAhead.addMonths(1);
        assertEquals("sample event | Garden, 12 Park Road | "
                + CalendarDate.format(CalendarDate.DateFormatStyle.ShortDate, monthAhead) + " | \n", Ui.rows(list));
        assertEquals(18, Ui.load("sample event").getDateTime().getHour());
        Ui.dialog().dismiss();

        // A second launch of the same install shows no help dialog.
        start();
        assertNull(Ui.dialog());

        // With the stored versionCode set to 0, the next launch shows the release notes. The
        // launch after that shows nothing again, so they appear only once.
        new AppUtils(activity).putInt("versionCode", 0);
        start();
        assertTrue(Ui.texts(Ui.dialog()).contains("What is new"));
        Ui.dialog().dismiss();
        start();
        assertNull(Ui.dialog());
    }

    @Test
    public void newEventIsSavedOpenedAndListed() throws Exception {
        startAgain();
        // The name dialog writes the event file when the name is confirmed. The detail screen is
        // then started for a result, and the name is recorded as the selected file.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.newEvent));
        Ui.enter(Ui.alert(), R.id.simpleEditText, "Graduation");
        assertTrue(eventFile("Graduation"));

        final ShadowActivity shadow = shadowOf(activity);
        // Ui.settle polls until the detail screen has been queued. The peek leaves the queued
        // start in place for the get on the next line.
        Ui.settle(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(PartyDetailActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("Graduation", new AppUtils(activity).getPreferences().getString(PreferencesActivity.selectedFileNameKey, ""));

        // A result from the detail screen makes the list reload. The new event then appears after
        // the sample event.
        shadow.receiveResult(new Intent(activity, PartyDetailActivity.class), Activity.RESULT_CANCELED, null);
        String rows = Ui.rows(list);
        assertTrue(rows, rows.startsWith("sample event") && rows.contains("\nGraduation | "));
    }

    @Test
    public void badEventNamesAreRefused() {
        startAgain();
        // There are three refusals, one for each row of cases: a blank name, a name containing
        // '/', and a duplicate. Each opens an error dialog that must be dismissed before the next
        // attempt.
        String[][] cases = {{"  ", "Please enter a name for the event."}, {"a/b", "An event name cannot contain"},
                {"sample event", "An event with this name already exists."}};
        for (String[] bad : cases) {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.newEvent));
            Ui.enter(Ui.alert(), R.id.simpleEditText, bad[0]);
            assertTrue(bad[0], Ui.texts(Ui.dialog()).contains(bad[1]));
            Ui.dialog().dismiss();
        }
        // The listing still holds only the sample event, so no refused name left a file behind.
        assertEquals(Collections.singletonList("sample event"), BackupFiles.listBackupNames());
    }

    @Test
    public void renameMovesTheFileAndTheRow() {
        startAgain();
        // Ui.contextItem builds the context menu item for row position 0, the sample event.
        activity.onContextItemSelected(Ui.contextItem(R.id.renameEvent, 0));
        AlertDialog dialog = Ui.alert();
        // The rename dialog starts filled with the current name.
        assertEquals("sample event", ((android.widget.EditText) dialog.findViewById(R.id.simpleEditText)).getText().toString());
        Ui.enter(dialog, R.id.simpleEditText, "Summer party");
        assertFalse(eventFile("sample event"));
        assertEquals("Summer party", Ui.load("Summer party").getName());
        assertTrue(Ui.rows(list).startsWith("Summer party | "));
    }

    @Test
    public void copyKeepsTheItemsAndResetsEveryRsvp() {
        startAgain();
        activity.onContextItemSelected(Ui.contextItem(R.id.copyEvent, 0));
        Ui.enter(Ui.alert(), R.id.simpleEditText, "Second party");
        Party original = Ui.load("sample event");
        Party copy = Ui.load("Second party");
        // The item count must match for every item type, not only for guests.
        for (PartyItem.ItemType type : PartyItem.ItemType.values()) {
            assertEquals(original.getItems(type).size(), copy.getItems(type).size());
        }
        for (PartyItem guest : copy.getItems(PartyItem.ItemType.Guest)) {
            assertEquals(GuestItem.RsvpStatus.NotYetReplied, ((GuestItem) guest).getRsvp());
        }
        assertTrue(Ui.rows(list).contains("\nSecond party | "));
    }

    @Test
    public void deleteAsksThenRemovesTheFile() {
        startAgain();
        // Deleting asks first. Confirming with the positive button removes the file and, since the
        // sample event was the only one, empties the list.
        activity.onContextItemSelected(Ui.contextItem(R.id.deleteEvent, 0));
        AlertDialog confirm = Ui.alert();
        assertTrue(Ui.texts(confirm).contains("Are you sure you want to delete event - sample event?"));
        Ui.press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertFalse(eventFile("sample event"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void tabChoiceIsSavedIntoTheEvent() {
        startAgain();
        activity.onContextItemSelected(Ui.contextItem(R.id.hideUnusedPages, 0));
        AlertDialog dialog = Ui.alert();
        // The six boxes map to the six characters of getVisiblePages in order, '1' for checked. So
        // true, false, true, true, false, true is saved as "101101".
        Ui.check(dialog, true, false, true, true, false, true);
        Ui.press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("101101", Ui.load("sample event").getVisiblePages());
    }

    @Test
    public void sortAboutHelpAndReleaseNotes() {
        startAgain();
        // The undated event is saved straight to storage. A result delivered to the list then
        // makes it reload and pick up the event.
        new ListStorage(activity).saveItemListNotified("undated", new Party("undated"));
        activity.onActivityResult(21, Activity.RESULT_CANCELED, null);
        activity.onContextItemSelected(Ui.contextItem(R.id.copyEvent, 0));
        Ui.enter(Ui.alert(), R.id.simpleEditText, "copy");
        // Before sorting, rows appear in the order the events were added. After sorting, the two
        // dated events come first and the undated one last.
        assertTrue(Ui.rows(list).matches("(?s)sample event.*\nundated.*\ncopy.*"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.sortEvent));
        assertTrue(Ui.rows(list).matches("(?s)sample event.*\ncopy.*\nundated.*"));

        // About, Help and Release notes each open a dialog, checked here by a line of its text.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        assertTrue(Ui.texts(Ui.dialog()).contains("V1.0 Build 1"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.help));
        assertTrue(Ui.texts(Ui.dialog()).contains("Plan every party"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.releaseNotes));
        assertTrue(Ui.texts(Ui.dialog()).contains("What is new"));
    }

    @Test
    public void tappingAnEventOpensItsDetail() throws Exception {
        startAgain();
        // Tapping row 0 opens the detail screen for a result and records the tapped event's name
        // as the selected file.
        shadowOf(list).performItemClick(0);
        final ShadowActivity shadow = shadowOf(activity);
        Ui.settle(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent opened = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PartyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("sample event", new AppUtils(activity).getPreferences().getString(PreferencesActivity.selectedFileNameKey, ""));
    }
}
