/*
 * Drives the event detail screen through Robolectric as a user would. Each test builds the event
 * list screen first, stores the event to show, records its name under the selected-file
 * preference, and then builds the detail screen. Tabs are picked through the tab layout, and
 * option and context-menu choices go straight to onMenuItemSelected. Results are checked by
 * reading the stored event back, by inspecting list rows and dialogs, or by the intents the screen
 * starts for the item editor. With every tab flag set, tab 1 is to-dos, tab 3 the menu and tab 4
 * shopping.
 */
package com.solsazo.mypartyplanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.CalendarDate;
import com.solsazo.mypartyplannerlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event detail screen and its tabs, as a user drives them, on the sample event. */
@RunWith(RobolectricTestRunner.class)
public class PartyDetailActivityTest {
    /**
     * Set by open, or by tests that build the screen themselves; the helpers below read views and
     * menus from it.
     */
    private PartyDetailActivity activity;
    private ActivityController<PartyDetailActivity> controller;

    /** Writes the sample event as the first run does, with the given tabs, and opens it. */
    private PartyDetailActivity open(String visiblePages) {
        // Built first, so the sample event is in storage for the load below.
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Ui.idle();
        Party sample = Ui.load("sample event");
        // Holds one flag per item tab; the first three are to-dos, guests and menu. "101000" gives
        // three tabs with the to-do and menu lists built and no guest list, and "011111" makes tab
        // 1 the guests.
        sample.setVisiblePages(visiblePages);
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("sample event", sample);
        // The detail screen opens the event this preference names, so it is written before the
        // screen is built.
        new AppUtils(RuntimeEnvironment.getApplication()).putString(PreferencesActivity.selectedFileNameKey, "sample event");
        controller = Robolectric.buildActivity(PartyDetailActivity.class).setup();
        activity = controller.get();
        Ui.idle();
        return activity;
    }

    private ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * The options on offer depend on the selected tab, so tests pick the tab before calling option
     * or optionsMenu.
     */
    private void tab(int position) {
        ((TabLayout) activity.findViewById(R.id.partyDetailTabLayout)).getTabAt(position).select();
        Ui.idle();
    }

    private Menu optionsMenu() {
        // Builds a fresh menu each time. onCreatePanelMenu adds the items and onPreparePanel then
        // sets their current titles, visibility and checks, so this call order matters.
        Menu menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private void option(int id) {
        // Looks the item up in a newly prepared menu, so the choice matches the screen's current
        // state.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu().findItem(id));
        Ui.idle();
    }

    private void longPressChoice(int id, int position) {
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, Ui.contextItem(id, position));
        Ui.idle();
    }

    /**
     * Finds the adapter position of the row whose item has this name, and fails the test with that
     * name if no row has it.
     */
    static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PartyItem) list.getAdapter().getItem(i)).getName().equals(name)) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String names(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((PartyItem) list.getAdapter().getItem(i)).getName());
        return names.toString();
    }

    /**
     * Each call takes the next activity started for a result, so successive choices are checked in
     * the order they were made. The target must be the item editor.
     */
    private Intent nextEditor() {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openShowsTitleDateAndOnlyTheVisibleTabs() {
        open("101000");
        assertEquals("sample event", activity.getSupportActionBar().getTitle());
        Party sample = Ui.load("sample event");
        // The subtitle is the stored event date in long date-time form.
        assertEquals(CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, sample.getDateTime()),
                activity.getSupportActionBar().getSubtitle());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.partyDetailTabLayout)).getTabCount());
        assertNotNull(list(R.id.actionList));
        assertNotNull(list(R.id.menuList));
        assertNull(list(R.id.guestList));
    }

    @Test
    public void homeEditsDateTimePlaceAndNote() {
        open("111111");
        // Month 2 counts from zero, so the button shows Mar 05, 2031. The stored event already
        // holds the picked date and time before going back.
        activity.findViewById(R.id.buttonEventDate).performClick();
        ((DatePickerDialog) Ui.dialog()).getDatePicker().updateDate(2031, 2, 5);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.buttonEventTime).performClick();
        ((TimePickerDialog) Ui.dialog()).updateTime(20, 15);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Mar 05, 2031", ((Button) activity.findViewById(R.id.buttonEventDate)).getText().toString());
        CalendarDate when = Ui.load("sample event").getDateTime();
        assertEquals(2031, when.getYear());
        assertEquals(20, when.getHour());
        assertEquals(15, when.getMinute());

        ((EditText) activity.findViewById(R.id.editTextLocation)).setText("Town hall");
        ((EditText) activity.findViewById(R.id.editTextNote)).setText("Doors open at 7");
        // Location and note are checked in storage only after going back.
        activity.onBackPressed();
        assertEquals("Town hall", Ui.load("sample event").getLocation());
        assertEquals("Doors open at 7", Ui.load("sample event").getNote());
    }

    @Test
    public void timeNeedsADateFirst() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        // This event has no date, so tapping the time button shows a prompt instead of a picker.
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("undated", new Party("undated"));
        new AppUtils(RuntimeEnvironment.getApplication()).putString(PreferencesActivity.selectedFileNameKey, "undated");
        activity = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        activity.findViewById(R.id.buttonEventTime).performClick();
        assertTrue(Ui.texts(Ui.dialog()).contains("Please pick a date first."));
    }

    @Test
    public void homeShowsGuestsAndTheNextOpenToDos() {
        open("111111");
        assertEquals("5 Adults, 3 Kids Invited\n2 Adults, 1 Kids Coming\n2 Adults, 2 Kids No response",
                ((TextView) activity.findViewById(R.id.textViewGuest)).getText().toString());
        LinearLayout next = (LinearLayout) activity.findViewById(R.id.linearLayoutNextTODO);
        // Five open to-dos are listed, and the first row names its to-do with the helper in
        // brackets.
        assertEquals(5, next.getChildCount());
        assertTrue(((TextView) next.getChildAt(0)).getText().toString().startsWith("Send invitations(Me) - "));

        // Overdue open to-dos take the overdue colour.
        Party sample = Ui.load("sample event");
        ((ToDoItem) sample.getItems(PartyItem.ItemType.Action).get(1)).setDueDateNumber(10);
        ((ToDoItem) sample.getItems(PartyItem.ItemType.Action).get(1)).setDueDateUnit(PartyItem.TimeUnit.Weeks);
        // The screen is rebuilt after saving so that it reads the changed event from storage.
        new ListStorage(activity).saveItemListNotified("sample event", sample);
        activity = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        next = (LinearLayout) activity.findViewById(R.id.linearLayoutNextTODO);
        assertEquals(Color.parseColor("#FFFF5252"), ((TextView) next.getChildAt(0)).getCurrentTextColor());
        assertTrue(Color.parseColor("#FFFF5252") != ((TextView) next.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void toDoRowsAreGroupedUnderDueDates() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Party party = ModelTest.fullEvent("grouped");
        // Ice cream gets the same 2-day lead as Bake cake and joins its date group, June 18.
        // Decorate has only a due hour, so it sits under the event day with 3pm. Whenever has
        // neither and goes into the final No Due Date group.
        ToDoItem undated = ModelTest.add(party, PartyItem.ItemType.Action, new ToDoItem(), "Whenever");
        ToDoItem sameDay = ModelTest.add(party, PartyItem.ItemType.Action, new ToDoItem(), "Ice cream");
        sameDay.setDueDateNumber(2);
        sameDay.setDueDateUnit(PartyItem.TimeUnit.Days);
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("grouped", party);
        new AppUtils(RuntimeEnvironment.getApplication()).putString(PreferencesActivity.selectedFileNameKey, "grouped");
        activity = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        assertEquals("Tue, Jun 18, 2030 | 2 Days Before | \n | Bake cake(Anna)  | For: Cake;  |  | \n | Ice cream |  |  | \n"
                + "Thu, Jun 20, 2030 | Event Day | \n | Decorate | For: Balloons;  | 3pm | \n"
                + "To Do | No Due Date | \n | Whenever |  |  | \n", Ui.rows(list(R.id.actionList)));
    }

    @Test
    public void toDoTickHideAndDueDateDialog() {
        open("111111");
        ListView todos = list(R.id.actionList);
        // Ticking the row's checkbox is stored at once, as reading the item back shows.
        Ui.row(todos, rowOf(todos, "Send invitations")).findViewById(R.id.checkedTextViewItem).performClick();
        assertTrue(((ToDoItem) Ui.saved(PartyItem.ItemType.Action, "Send invitations")).isChecked());

        // The hide option belongs to the to-do tab, which is tab 1 with every flag set.
        tab(1);
        option(R.id.hideAction);
        todos = list(R.id.actionList);
        View done = Ui.row(todos, rowOf(todos, "Send invitations"));
        // Hiding collapses a completed row's content rather than dropping the row, so rowOf still
        // finds it, and the option's title switches to "Show completed".
        assertEquals(View.GONE, done.findViewById(R.id.listLinearLayout).getVisibility());
        assertEquals("Show completed", optionsMenu().findItem(R.id.hideAction).getTitle().toString());
        option(R.id.hideAction);
        todos = list(R.id.actionList);
        assertEquals(View.VISIBLE, Ui.row(todos, rowOf(todos, "Send invitations")).findViewById(R.id.listLinearLayout).getVisibility());

        // Tapping the due text on the right opens the due-date dialog. Entering 2 stores the
        // number, and resolving against the stored event date gives day 15.
        Ui.row(todos, rowOf(todos, "Buy drinks")).findViewById(R.id.textViewRightSide).performClick();
        AlertDialog due = Ui.alert();
        ((EditText) due.findViewById(R.id.editTextToDueDateNumber)).setText("2");
        Ui.press(due, DialogInterface.BUTTON_POSITIVE);
        ToDoItem drinks = (ToDoItem) Ui.saved(PartyItem.ItemType.Action, "Buy drinks");
        assertEquals(2, drinks.getDueDateNumber());
        drinks.resolveDueDate(Ui.load("sample event").getDateTime());
        assertEquals(15, drinks.getDueDate().getDayOfMonth());
    }

    @Test
    public void toDoNotePopupAndLongPressMenu() {
        open("111111");
        ListView todos = list(R.id.actionList);
        // The info icon shows the to-do's name and note in a popup.
        Ui.row(todos, rowOf(todos, "Order the cake")).findViewById(R.id.infoImageView).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Order the cake | Chocolate, with seven candles | ", Ui.texts(popup.getContentView()));

        int row = rowOf(todos, "Buy drinks");
        // All three choices are made on the Buy drinks row. Edit passes the item's index in the
        // stored list, new passes -1, and delete asks for confirmation before removing the item.
        longPressChoice(R.id.editAction, row);
        Intent edit = nextEditor();
        Party sample = Ui.load("sample event");
        assertEquals("Buy drinks", sample.getItems(PartyItem.ItemType.Action).get(edit.getIntExtra("index", -1)).getName());
        longPressChoice(R.id.newAction, row);
        assertEquals(-1, nextEditor().getIntExtra("index", 0));
        longPressChoice(R.id.deleteAction, row);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(Ui.saved(PartyItem.ItemType.Action, "Buy drinks"));
    }

    @Test
    public void guestsShowTotalsRsvpAndLongPressChoices() {
        open("111111");
        assertEquals("5 Adults, 3 Kids Invited; 2 Adults, 1 Kids Coming",
                ((TextView) activity.findViewById(R.id.textViewTotalGuest)).getText().toString());
        ListView guests = list(R.id.guestList);
        assertEquals("Anna and Tom | 2 Adults, 1 Kids(Lemonade; ) | Yes | \nBen | 1 Adults | No | \n"
                + "The Millers | 2 Adults, 2 Kids | No response | \n", Ui.rows(guests));

        // Once The Millers reply yes, coming becomes 2 + 2 = 4 adults and 1 + 2 = 3 kids.
        longPressChoice(4, rowOf(guests, "The Millers"));
        assertEquals(GuestItem.RsvpStatus.Yes, ((GuestItem) Ui.saved(PartyItem.ItemType.Guest, "The Millers")).getRsvp());
        assertTrue(((TextView) activity.findViewById(R.id.textViewTotalGuest)).getText().toString().endsWith("4 Adults, 3 Kids Coming"));

        // The editor receives the item type as its ordinal.
        longPressChoice(R.id.editGuest, rowOf(guests, "Ben"));
        assertEquals(PartyItem.ItemType.Guest.ordinal(), nextEditor().getIntExtra("itemType", -1));
        // New ignores the pressed row and opens an empty editor, index -1.
        longPressChoice(R.id.newGuest, 0);
        assertEquals(-1, nextEditor().getIntExtra("index", 0));
        longPressChoice(R.id.deleteGuest, rowOf(guests, "Ben"));
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(Ui.saved(PartyItem.ItemType.Guest, "Ben"));
    }

    @Test
    public void menuRowsWebDialogAndDeleteUnlinks() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        // Flour is tied to Pizza and the cake. Lemons is tied to two drinks whose names overlap,
        // Fruit Punch and Punch, so deleting Punch must remove only that whole entry.
        Party sample = Ui.load("sample event");
        ((ShoppingItem) PartyItem.findByName(sample.getItems(PartyItem.ItemType.Shopping), "Flour")).setForEntries("Pizza; Birthday cake; ");
        for (String drink : new String[] {"Fruit Punch", "Punch"}) ModelTest.add(sample, PartyItem.ItemType.Menu, new Dish(), drink).setDishType(Dish.DishType.Drink);
        ((ShoppingItem) PartyItem.findByName(sample.getItems(PartyItem.ItemType.Shopping), "Lemons")).setForEntries("Fruit Punch; Punch; ");
        // Saved before open, so these links are part of the event the screen shows.
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("sample event", sample);
        open("111111");
        ListView menu = list(R.id.menuList);
        assertTrue(Ui.rows(menu).startsWith("Pizza | Bake the pizza | Main | \n"));

        // The browser icon opens a dialog whose web view loads the dish's stored address.
        Ui.row(menu, rowOf(menu, "Pizza")).findViewById(R.id.browserImageView).performClick();
        android.webkit.WebView web = (android.webkit.WebView) Ui.dialog().findViewById(R.id.helpWebView);
        assertEquals("http://www.example.com/pizza", shadowOf(web).getLastLoadedUrl());
        Ui.dialog().dismiss();

        // Deleting a dish also deletes the to-do made for it and strips "Pizza; " from Flour's
        // entries, which leaves the cake.
        longPressChoice(R.id.deleteEntry, rowOf(menu, "Pizza"));
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(Ui.saved(PartyItem.ItemType.Menu, "Pizza"));
        assertNull(Ui.saved(PartyItem.ItemType.Action, "Bake the pizza"));
        assertEquals("Birthday cake; ", Ui.saved(PartyItem.ItemType.Shopping, "Flour").getForEntries());
        longPressChoice(R.id.deleteEntry, rowOf(list(R.id.menuList), "Punch"));
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Fruit Punch; ", Ui.saved(PartyItem.ItemType.Shopping, "Lemons").getForEntries());
    }

    @Test
    public void shoppingTickHideAndSortByStore() {
        open("111111");
        ListView shopping = list(R.id.shoppingList);
        Ui.row(shopping, rowOf(shopping, "Flour")).findViewById(R.id.checkedTextViewItem).performClick();
        assertTrue(((ShoppingItem) Ui.saved(PartyItem.ItemType.Shopping, "Flour")).isChecked());

        // Tab 4 is shopping with every flag set. After hiding bought items, Candles, already
        // bought in the sample, is collapsed.
        tab(4);
        option(R.id.hideShopping);
        shopping = list(R.id.shoppingList);
        assertEquals(View.GONE, Ui.row(shopping, rowOf(shopping, "Candles")).findViewById(R.id.listLinearLayout).getVisibility());
        assertEquals("Show bought", optionsMenu().findItem(R.id.hideShopping).getTitle().toString());

        // Sorting by store gives the order below. A rebuilt screen shows the same order with the
        // option still checked, so the choice outlives the screen.
        option(R.id.sortShopping);
        assertEquals("[Lemons, Balloons, Candles, Flour]", names(list(R.id.shoppingList)));
        activity = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        assertEquals("[Lemons, Balloons, Candles, Flour]", names(list(R.id.shoppingList)));
        tab(4);
        assertTrue(optionsMenu().findItem(R.id.sortShopping).isChecked());
    }

    @Test
    public void budgetShowsPerPersonAndFlatCostsAndTheTotal() {
        open("111111");
        // The totals cover more rows than the two checked here: cake and food and drinks make up
        // only 40 + 55 = 95 of the 115 estimated.
        assertEquals("Total Estimated: " + AppUtils.formatCurrency(115) + "  Actual: " + AppUtils.formatCurrency(64),
                ((TextView) activity.findViewById(R.id.textViewTotalBudget)).getText().toString());
        String rows = Ui.rows(list(R.id.budgetList));
        assertTrue(rows, rows.contains("Cake | Estimated: " + AppUtils.formatCurrency(40) + "  Actual: " + AppUtils.formatCurrency(45)));
        assertTrue(rows, rows.contains("Food and drinks | Estimated: " + AppUtils.formatCurrency(55) + "  Actual: " + AppUtils.formatCurrency(19)));
    }

    @Test
    public void miscRowsAndLongPressChoices() {
        open("111111");
        ListView misc = list(R.id.miscList);
        assertEquals("Decorations | Decorate the garden | Decoration | \nMusic |  | Entertainment | \n", Ui.rows(misc));
        // Misc rows follow list order, so edit on row 1 passes index 1. Deleting Decorations also
        // removes its linked to-do and leaves one row.
        longPressChoice(R.id.editMisc, 1);
        assertEquals(1, nextEditor().getIntExtra("index", -1));
        longPressChoice(R.id.newMisc, 1);
        assertEquals(-1, nextEditor().getIntExtra("index", 0));
        longPressChoice(R.id.deleteMisc, 0);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(Ui.saved(PartyItem.ItemType.Misc, "Decorations"));
        assertNull(Ui.saved(PartyItem.ItemType.Action, "Decorate the garden"));
        assertEquals(1, list(R.id.miscList).getAdapter().getCount());
    }

    @Test
    public void addOpensANewItemOfTheCurrentTab() {
        // With the to-do flag off, tab 1 is guests. Add starts the editor for a new guest (index
        // -1), marked as coming from this screen, and the to-do hide option is hidden there.
        open("011111");
        tab(1);
        option(R.id.add);
        Intent add = nextEditor();
        assertEquals(PartyItem.ItemType.Guest.ordinal(), add.getIntExtra("itemType", -1));
        assertEquals(-1, add.getIntExtra("index", 0));
        assertTrue(add.getBooleanExtra("isFromPartyDetail", false));
        assertFalse(optionsMenu().findItem(R.id.hideAction).isVisible());
    }

    /**
     * Runs the copy flow on the given tab. Mass copy lists the tab's items as a checklist, the
     * ones named here are ticked, OK opens a list of events, and the event labelled target is
     * clicked.
     */
    private void copyTo(String target, int tab, String... names) {
        tab(tab);
        option(R.id.massCopy);
        AlertDialog items = Ui.alert();
        Ui.idle();
        boolean[] checks = new boolean[items.getListView().getCount()];
        for (int i = 0; i < checks.length; i++) {
            checks[i] = java.util.Arrays.asList(names).contains(items.getListView().getItemAtPosition(i).toString());
        }
        Ui.check(items, checks);
        Ui.press(items, DialogInterface.BUTTON_POSITIVE);
        AlertDialog events = Ui.alert();
        Ui.idle();
        for (int i = 0; i < events.getListView().getCount(); i++) {
            if (events.getListView().getItemAtPosition(i).toString().equals(target)) shadowOf(events.getListView()).performItemClick(i);
        }
        Ui.idle();
    }

    @Test
    public void copyToEventSkipsDuplicatesAndResetsTheCopies() {
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Party other = new Party("other");
        other.setCategories(new java.util.ArrayList<Category>());
        // The target already holds " buy DRINKS", so copying Buy drinks is expected to be skipped
        // even though case and spaces differ.
        ModelTest.add(other, PartyItem.ItemType.Action, new ToDoItem(), " buy DRINKS");
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("other", other);
        open("111111");
        copyTo("other", 1, "Buy drinks", "Decorate the garden");
        // Decorate the garden is copied a second time but still ends up in the target only once.
        copyTo("other", 1, "Decorate the garden");
        // Copying the Pizza dish from the menu tab also brings its Bake the pizza to-do and its
        // Flour shopping item.
        copyTo("other", 3, "Pizza");

        Party copied = Ui.load("other");
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (PartyItem item : copied.getItems(PartyItem.ItemType.Action)) names.add(item.getName());
        java.util.Collections.sort(names);
        assertEquals(java.util.Arrays.asList(" buy DRINKS", "Bake the pizza", "Decorate the garden"), names);
        ToDoItem decorate = (ToDoItem) PartyItem.findByName(copied.getItems(PartyItem.ItemType.Action), "Decorate the garden");
        // The copy comes back reset: due hour -1 and not ticked.
        assertEquals(-1, decorate.getDueHour());
        assertFalse(decorate.isChecked());
        assertEquals("Pizza", copied.getItems(PartyItem.ItemType.Menu).get(0).getName());
        assertEquals("Flour", copied.getItems(PartyItem.ItemType.Shopping).get(0).getName());
    }

    @Test
    public void liteBuildPromptsForSendStartTimeAndReminders() {
        open("111111");
        // The lite build's send submenu is empty. Send, change start time and reminders each show
        // a Full version prompt and start no activity.
        assertEquals(0, optionsMenu().findItem(R.id.sendEvent).getSubMenu().size());
        option(R.id.sendEvent);
        assertTrue(Ui.texts(Ui.dialog()).contains("Full version"));
        Ui.dialog().dismiss();
        tab(1);
        option(R.id.changeStartTime);
        assertTrue(Ui.texts(Ui.dialog()).contains("Full version"));
        Ui.dialog().dismiss();
        option(R.id.setReminder);
        assertTrue(Ui.texts(Ui.dialog()).contains("Full version"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
