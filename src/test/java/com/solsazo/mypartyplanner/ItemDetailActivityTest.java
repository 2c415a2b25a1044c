/*
 * Drives ItemDetailActivity and AttributeList through their widgets on the sample event, the way a
 * user would. The editor field holds the screen most recently opened by open, and the helpers
 * type, click, pick and done all act on it. Tests that open a nested editor therefore put the
 * outer one back afterwards. Most tests end by pressing Done and reading the stored item back with
 * Ui.saved. The attribute-list tests then check that a rename reaches stored events and the editor
 * that asked for it.
 */
package com.solsazo.mypartyplanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.mypartyplannerlite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The item editor and the attribute lists, as a user drives them, on the sample event. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {
    /**
     * This is the editor the helpers act on; each call to open replaces it.
     */
    private ItemDetailActivity editor;

    @Before
    public void firstRun() {
        // Each test starts after the event list has been set up and idled, which is the state the
        // later loads of "sample event" rely on.
        Robolectric.buildActivity(PartyListActivity.class).setup();
        Ui.idle();
    }

    /** The editor as the event detail screen opens it: on the named item, or a new one. */
    private ItemDetailActivity edit(PartyItem.ItemType type, String name) {
        Party party = Ui.load("sample event");
        // A null name gives index -1, which the editor takes as a new item; otherwise the index is
        // the item's position in that type's list.
        int index = name == null ? -1 : party.getItems(type).indexOf(PartyItem.findByName(party.getItems(type), name));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("itemType", type.ordinal());
        intent.putExtra("isFromPartyDetail", true);
        intent.putExtra("party", party);
        return open(intent);
    }

    private ItemDetailActivity open(Intent intent) {
        editor = Robolectric.buildActivity(ItemDetailActivity.class, Ui.marshal(intent)).setup().get();
        Ui.idle();
        return editor;
    }

    private void type(int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        Ui.idle();
    }

    /** Done: the button that reads Done, which the editor swaps onto ButtonCancel. */
    private void done() {
        // The label is asserted before clicking, so a screen without the swap fails here instead
        // of silently cancelling. The cancel test further down presses ButtonDone for that reason.
        Button done = (Button) editor.findViewById(R.id.ButtonCancel);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        Ui.idle();
    }

    private void pick(int spinnerId, String value) {
        Spinner spinner = (Spinner) editor.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // When several entries match, the last one is selected; the assertion fails if none
            // matches, because the selection is left unchanged.
            if (spinner.getItemAtPosition(i).toString().equals(value)) spinner.setSelection(i);
        }
        assertEquals(value, spinner.getSelectedItem().toString());
    }

    private static String childNames(ViewGroup rows) {
        StringBuilder sb = new StringBuilder();
        // Each row's first child is the name TextView, and every name is followed by ';', for
        // example "Pizza;Flour;".
        for (int i = 0; i < rows.getChildCount(); i++) sb.append(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText()).append(';');
        return sb.toString();
    }

    /** Ticks the rows of the open multi-choice dialog whose labels are named, and unticks the rest. */
    private static void choose(AlertDialog dialog, String... names) {
        Ui.idle();
        ListView list = dialog.getListView();
        boolean[] checks = new boolean[list.getCount()];
        // Labels are matched exactly against the named strings, so a row whose text differs in
        // case stays unticked.
        for (int i = 0; i < checks.length; i++) checks[i] = java.util.Arrays.asList(names).contains(list.getItemAtPosition(i).toString());
        Ui.check(dialog, checks);
    }

    private Intent nextStarted() {
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    @Test
    public void toDoIsSavedAndListed() {
        // Storing the selected file name makes PartyDetailActivity open the sample event.
        new AppUtils(RuntimeEnvironment.getApplication()).putString(PreferencesActivity.selectedFileNameKey, "sample event");
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class).setup().get();
        Ui.idle();
        ((android.support.design.widget.TabLayout) detail.findViewById(R.id.partyDetailTabLayout)).getTabAt(1).select();
        Ui.idle();
        // The options menu is built by hand and passed through onCreatePanelMenu so that R.id.add
        // exists before it is selected.
        android.support.v7.view.menu.MenuBuilder menu = new android.support.v7.view.menu.MenuBuilder(detail);
        detail.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        detail.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.add));
        Intent add = shadowOf(detail).getNextStartedActivityForResult().intent;
        open(add);

        type(R.id.editTextItem, "Buy balloons");
        type(R.id.editTextNote, "Red ones");
        type(R.id.editTextToDueDateNumber, "4");
        ((Spinner) editor.findViewById(R.id.spinnerToDueDateUnitOfTime)).setSelection(PartyItem.TimeUnit.Days.ordinal());
        type(R.id.editTextDurationNumber, "30");
        ((Spinner) editor.findViewById(R.id.spinnerDurationUnitOfTime)).setSelection(PartyItem.TimeUnit.Minutes.ordinal());
        click(R.id.buttonDueTime);
        ((TimePickerDialog) Ui.dialog()).updateTime(9, 0);
        // The first time is set and then cleared, which resets the button to the "HH:mm"
        // placeholder. The time is then set again to 10:30, so the button reads "10:30am" and the
        // saved hour and minute are 10 and 30.
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        click(R.id.buttonDueTimeClear);
        assertEquals("HH:mm", ((Button) editor.findViewById(R.id.buttonDueTime)).getText().toString());
        click(R.id.buttonDueTime);
        ((TimePickerDialog) Ui.dialog()).updateTime(10, 30);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("10:30am", ((Button) editor.findViewById(R.id.buttonDueTime)).getText().toString());
        pick(R.id.spinnerHelper, "Anna");

        click(R.id.textViewDueDateHelp);
        assertTrue(Ui.texts(Ui.dialog()).contains("Due dates"));
        Ui.dialog().dismiss();
        click(R.id.imageButtonHelp);
        assertTrue(Ui.texts(Ui.dialog()).contains("Helpers"));
        Ui.dialog().dismiss();
        click(R.id.imageButtonEditHelper);
        Intent helpers = nextStarted();
        assertEquals(AttributeList.class.getName(), helpers.getComponent().getClassName());
        // The helper edit button asks AttributeList for attributeType 4; the unit, store and misc
        // type buttons below ask for 3, 2 and 5.
        assertEquals(4, helpers.getIntExtra("attributeType", 0));

        done();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ToDoItem todo = (ToDoItem) Ui.saved(PartyItem.ItemType.Action, "Buy balloons");
        assertEquals("Red ones", todo.getNote());
        assertEquals(4, todo.getDueDateNumber());
        assertEquals(PartyItem.TimeUnit.Days, todo.getDueDateUnit());
        assertEquals(30, todo.getDurationNumber());
        assertEquals(PartyItem.TimeUnit.Minutes, todo.getDurationUnit());
        assertEquals(10, todo.getDueHour());
        assertEquals(30, todo.getDueMinute());
        assertEquals("Anna", todo.getHelper());

        // Handing the result back to the detail screen refreshes its to-do list, where a row reads
        // the name followed by the helper in brackets.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        Ui.idle();
        String rows = Ui.rows((ListView) detail.findViewById(R.id.actionList));
        assertTrue(rows, rows.contains("Buy balloons(Anna)"));
    }

    @Test
    public void guestFieldsContactImportCallAndMail() {
        // FakeContacts answers under the contacts authority for the import below.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        edit(PartyItem.ItemType.Guest, null);
        click(R.id.imageButtonImport);
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // An empty result array counts as a denial and brings up the grant-permission message.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        assertTrue(Ui.texts(Ui.dialog()).contains("You cannot import contact until you grant the permission."));
        Ui.dialog().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        try {
            // Contacts are loaded after the grant, so the test waits until a list dialog appears;
            // Ui.settle's checked exception is turned into a test failure.
            Ui.settle(() -> Ui.dialog() != null && Ui.alert().getListView() != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        AlertDialog contacts = Ui.alert();
        Ui.idle();
        assertEquals("Carla Diaz", contacts.getListView().getItemAtPosition(0).toString());
        shadowOf(contacts.getListView()).performItemClick(0);
        Ui.idle();
        assertEquals("Carla Diaz", ((EditText) editor.findViewById(R.id.editTextItem)).getText().toString());
        assertEquals("555-0199", ((EditText) editor.findViewById(R.id.editTextPhone)).getText().toString());
        assertEquals("carla@example.com", ((EditText) editor.findViewById(R.id.editTextEmail)).getText().toString());

        // CALL_PHONE is granted first, so the call button starts ACTION_CALL with a tel: URI built
        // from the phone field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.imageButtonCall);
        Intent call = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0199", call.getDataString());
        click(R.id.imageButtonSend);
        // The started intent carries the mail intent in EXTRA_INTENT, and its first recipient
        // comes from the email field.
        Intent mail = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("carla@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Emptying the phone field makes the call button show a message instead of starting a
        // call.
        type(R.id.editTextPhone, "");
        click(R.id.imageButtonCall);
        assertTrue(Ui.texts(Ui.dialog()).contains("There is no phone number to call."));
        Ui.dialog().dismiss();

        type(R.id.editTextNumberOfAdult, "2");
        type(R.id.editTextNumberOfKids, "3");
        ((RadioButton) editor.findViewById(R.id.radioButtonNo)).setChecked(true);
        done();
        GuestItem guest = (GuestItem) Ui.saved(PartyItem.ItemType.Guest, "Carla Diaz");
        assertEquals("carla@example.com", guest.getEmail());
        assertEquals(2, guest.getAdults());
        assertEquals(3, guest.getKids());
        assertEquals(GuestItem.RsvpStatus.No, guest.getRsvp());
    }

    @Test
    public void dishTypeRecipeStoreBoughtAndLinks() {
        edit(PartyItem.ItemType.Menu, "Pizza");
        ((Spinner) editor.findViewById(R.id.spinnerTypeOfEntry)).setSelection(Dish.DishType.Side.ordinal());
        click(R.id.imageButtonBrowser);
        AlertDialog web = Ui.alert();
        WebView page = (WebView) web.findViewById(R.id.webViewContent);
        // The browser dialog first loads the dish's stored URL. Reporting a finished page at
        // another address, then pressing OK, copies that last address into the URL field.
        assertEquals("http://www.example.com/pizza", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://recipes.example/pizza");
        Ui.press(web, DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://recipes.example/pizza", ((EditText) editor.findViewById(R.id.editTextUrl)).getText().toString());

        // Ticking store bought lists the linked shopping items, here Pizza and Flour.
        click(R.id.checkBoxStoreBought);
        assertEquals("Pizza;Flour;", childNames((ViewGroup) editor.findViewById(R.id.linearLayoutShoppingItems)));

        click(R.id.buttonNewAction);
        choose(Ui.alert(), "Bake the pizza", "Buy drinks");
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        LinearLayout todos = (LinearLayout) editor.findViewById(R.id.linearLayoutActions);
        assertEquals("Bake the pizza;Buy drinks;", childNames(todos));
        ((ViewGroup) todos.getChildAt(0)).getChildAt(1).performClick();
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Buy drinks;", childNames(todos));

        click(R.id.buttonNewGuest);
        // The neutral button in the guest picker starts a new-guest editor. The editor field is
        // pointed at that screen and restored afterwards, and the new guest's result is handed
        // back to the dish editor.
        Ui.press(Ui.alert(), DialogInterface.BUTTON_NEUTRAL);
        Intent newGuest = nextStarted();
        ItemDetailActivity dish = editor;
        open(newGuest);
        type(R.id.editTextItem, "Grandma");
        done();
        shadowOf(dish).receiveResult(newGuest, Activity.RESULT_OK, Ui.marshal(shadowOf(editor).getResultIntent()));
        editor = dish;
        assertEquals("Grandma;", childNames((ViewGroup) editor.findViewById(R.id.linearLayoutGuests)));

        done();
        Dish pizza = (Dish) Ui.saved(PartyItem.ItemType.Menu, "Pizza");
        assertEquals(Dish.DishType.Side, pizza.getDishType());
        assertEquals("http://recipes.example/pizza", pizza.getUrl());
        assertTrue(Ui.saved(PartyItem.ItemType.Action, "Buy drinks").getForEntries().contains("Pizza"));
        // String.valueOf is used because getForEntries may be null here, which turns it into the
        // text "null" instead of throwing.
        assertFalse(String.valueOf(Ui.saved(PartyItem.ItemType.Action, "Bake the pizza").getForEntries()).contains("Pizza"));
        assertEquals("Pizza", Ui.saved(PartyItem.ItemType.Guest, "Grandma").getForEntries());
        // Shopping entries are stored with "; " after each name, hence the trailing space in
        // "Pizza; ".
        assertEquals("Pizza; ", Ui.saved(PartyItem.ItemType.Shopping, "Pizza").getForEntries());
    }

    @Test
    public void shoppingQuantityUnitStoreAndWhatItIsFor() {
        edit(PartyItem.ItemType.Shopping, "Balloons");
        type(R.id.editTextQuantity, "2.5");
        pick(R.id.spinnerUnit, "kg");
        pick(R.id.spinnerStore, "Bakery");
        click(R.id.imageButtonAddEntry);
        choose(Ui.alert(), "Birthday cake", "Lemonade");
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        // The field shows the chosen dishes joined by "; ", while the saved value below has "; "
        // after each name.
        assertEquals("Birthday cake; Lemonade", ((EditText) editor.findViewById(R.id.editTextForEntries)).getText().toString());
        click(R.id.imageButtonAddItem);
        choose(Ui.alert(), "Decorations", "Music");
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        click(R.id.imageButtonEditUnit);
        assertEquals(3, nextStarted().getIntExtra("attributeType", 0));
        click(R.id.imageButtonEditStore);
        assertEquals(2, nextStarted().getIntExtra("attributeType", 0));
        done();
        ShoppingItem balloons = (ShoppingItem) Ui.saved(PartyItem.ItemType.Shopping, "Balloons");
        assertEquals(2.5, balloons.getQuantity(), 0);
        assertEquals("kg", balloons.getUnit());
        assertEquals("Bakery", balloons.getStore());
        assertTrue(balloons.getForEntries().contains("Birthday cake; ") && balloons.getForEntries().contains("Lemonade; "));
        assertTrue(balloons.getForItems().contains("Music"));
    }

    private void key(int id, String text) {
        type(id, text);
        // Setting the text alone does not refresh the totals; the key-up event that follows makes
        // the screen recalculate them. Here the estimate goes from 55 to 65, and the actual total
        // reaches 21.
        editor.findViewById(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
    }

    private String text(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void budgetPerPersonAndTotalCosts() {
        edit(PartyItem.ItemType.Budget, "Food and drinks");
        // The invited and coming counts of adults and kids are shown as "x 5", "x 3", "x 2" and "x
        // 1".
        assertEquals("x 5|x 3|x 2|x 1", text(R.id.textViewNumberOfAdultsInvited) + "|" + text(R.id.textViewNumberOfKidsInvited)
                + "|" + text(R.id.textViewNumberOfAdultsComing) + "|" + text(R.id.textViewNumberOfKidsComing));
        assertEquals("55", text(R.id.editTextEstimatedCostTotal));
        key(R.id.editTextEstimatedCostPerAdult, "10");
        assertEquals("65", text(R.id.editTextEstimatedCostTotal));
        key(R.id.editTextActualCostPerKid, "6");
        assertEquals("21", text(R.id.editTextActualCostTotal));
        done();
        CostedItem food = (CostedItem) Ui.saved(PartyItem.ItemType.Budget, "Food and drinks");
        assertTrue(food.isCostPerPerson());
        assertEquals(10, food.getEstimatedPerAdult(), 0);
        assertEquals(6, food.getActualPerKid(), 0);

        edit(PartyItem.ItemType.Budget, null);
        type(R.id.editTextItem, "Hall");
        ((RadioButton) editor.findViewById(R.id.radioButtonTotal)).setChecked(true);
        assertFalse(editor.findViewById(R.id.editTextEstimatedCostPerAdult).isEnabled());
        type(R.id.editTextEstimatedCostTotal, "100");
        type(R.id.editTextActualCostTotal, "80");
        done();
        CostedItem hall = (CostedItem) Ui.saved(PartyItem.ItemType.Budget, "Hall");
        assertFalse(hall.isCostPerPerson());
        assertEquals(100, hall.getEstimatedTotal(), 0);
        assertEquals(80, hall.getActualTotal(), 0);
    }

    @Test
    public void miscTypeAndLinks() {
        edit(PartyItem.ItemType.Misc, "Decorations");
        click(R.id.buttonNewAction);
        AlertDialog todos = Ui.alert();
        Ui.idle();
        // Row 3 is already ticked when the dialog opens, because that to-do is already linked to
        // Decorations.
        assertTrue(todos.getListView().isItemChecked(3));
        Ui.press(todos, DialogInterface.BUTTON_POSITIVE);
        done();
        assertTrue(Ui.saved(PartyItem.ItemType.Action, "Decorate the garden").getForItems().contains("Decorations"));
        edit(PartyItem.ItemType.Misc, "Music");
        pick(R.id.spinnerType, "Venue");
        click(R.id.imageButtonEditType);
        assertEquals(5, nextStarted().getIntExtra("attributeType", 0));
        click(R.id.buttonNewGuest);
        AlertDialog guests = Ui.alert();
        Ui.idle();
        // The guest picker for Music offers only one guest.
        assertEquals(1, guests.getListView().getCount());
        choose(guests, "Anna and Tom");
        Ui.press(guests, DialogInterface.BUTTON_POSITIVE);
        done();
        assertEquals("Venue", ((MiscAttribute) Ui.saved(PartyItem.ItemType.Misc, "Music")).getType());
        assertTrue(Ui.saved(PartyItem.ItemType.Guest, "Anna and Tom").getForItems().contains("Music"));
    }

    @Test
    public void imageIsAddedRotatedAndDeleted() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real 40 by 20 PNG is written, and the size hint makes Robolectric decode it at that
        // size.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        org.robolectric.shadows.ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(picture), 40, 20);

        edit(PartyItem.ItemType.Action, null);
        type(R.id.editTextItem, "Cake topper");
        click(R.id.imageButtonAddImage);
        AlertDialog source = Ui.alert();
        Ui.idle();
        // The first row of the image source dialog starts a gallery pick (ACTION_PICK).
        shadowOf(source.getListView()).performItemClick(0);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(R.id.imageButtonRotateImage);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageViewAttachedImage)).getDrawable()).getBitmap();
        // Rotating swaps the sides, so a 40 by 20 picture becomes 20 by 40.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        done();
        String path = Ui.saved(PartyItem.ItemType.Action, "Cake topper").getImagePath();
        assertTrue(path, new File(path).exists());
        // The saved path lies under the internal images folder, so the picture is copied there
        // rather than referenced where it was picked.
        assertTrue(path.startsWith(new File(BackupFiles.internalFolderPath, "images").getPath()));

        edit(PartyItem.ItemType.Action, "Cake topper");
        // Deleting and confirming removes the file from disk and clears the stored path.
        click(R.id.imageButtonDeleteImage);
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        done();
        assertFalse(new File(path).exists());
        assertNull(Ui.saved(PartyItem.ItemType.Action, "Cake topper").getImagePath());
    }

    @Test
    public void namesAndNumbersAreCheckedAndCancelSavesNothing() {
        File file = new File(BackupFiles.internalFolderPath, "sample event.xml");
        long before = file.lastModified();
        // The event's XML is captured so it can be compared after the cancelled edit.
        String xml = Ui.load("sample event").toXml();

        edit(PartyItem.ItemType.Action, null);
        done();
        assertTrue(Ui.texts(Ui.dialog()).contains("Please enter a name."));
        type(R.id.editTextItem, "Buy drinks");
        done();
        // An already-used name is refused, and the editor stays open.
        assertTrue(Ui.texts(Ui.dialog()).contains("An item with this name already exists."));
        assertFalse(editor.isFinishing());

        edit(PartyItem.ItemType.Guest, "Ben");
        type(R.id.editTextNumberOfAdult, "two");
        ((Button) editor.findViewById(R.id.ButtonDone)).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertEquals(xml, Ui.load("sample event").toXml());

        edit(PartyItem.ItemType.Guest, "Ben");
        type(R.id.editTextNumberOfAdult, "two");
        done();
        // Pressing Done with that invalid text reports the field by name instead.
        assertTrue(Ui.texts(Ui.dialog()).contains("Please enter a valid Number of adults."));
    }

    private static AttributeList attributes(Intent request) {
        // The request must target AttributeList before the list is built from it.
        assertEquals(AttributeList.class.getName(), request.getComponent().getClassName());
        AttributeList list = Robolectric.buildActivity(AttributeList.class, Ui.marshal(request)).setup().get();
        Ui.idle();
        return list;
    }

    /** Back: Android finishes a list that another screen started, and finish hands the list back. */
    private static void back(AttributeList list) {
        list.finish();
        Ui.idle();
    }

    private static String listed(AttributeList list) {
        // Tests compare the attribute list's toString, which gives the names in order.
        return list.attributes.toString();
    }

    private static int rowOf(AttributeList list, String name) {
        // Throws with the missing name so that a failed lookup shows what was looked for.
        for (int i = 0; i < list.attributes.size(); i++) if (list.attributes.get(i).getName().equals(name)) return i;
        throw new AssertionError(name);
    }

    @Test
    public void attributeListAddsRenamesEverywhereAndDeletes() {
        // A second event whose shopping item uses the store Market lets the rename be checked
        // across events.
        Party other = new Party("other");
        other.setCategories(new java.util.ArrayList<Category>());
        ModelTest.add(other, PartyItem.ItemType.Shopping, new ShoppingItem(), "Apples").setStore("Market");
        new ListStorage(RuntimeEnvironment.getApplication()).saveItemListNotified("other", other);
        PartyListActivity events = Robolectric.buildActivity(PartyListActivity.class).setup().get();
        events.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.editStore));
        Intent request = shadowOf(events).getNextStartedActivityForResult().intent;
        AttributeList list = attributes(request);
        assertEquals("Edit Store", list.getSupportActionBar().getTitle());

        EditText name = (EditText) list.findViewById(R.id.attributeEditText);
        name.setText("Deli");
        list.findViewById(R.id.addButton).performClick();
        name.setText("Florist");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "deli" is not added next to "Deli"; the list shows only one, with Deli added by the
        // button and Florist by the Enter key.
        name.setText("deli");
        list.findViewById(R.id.addButton).performClick();
        assertEquals("[, Supermarket, Bakery, Party shop, Market, Deli, Florist]", listed(list));

        // Context item 1 renames the chosen row and context item 2 deletes it after confirmation.
        // Renaming Market updates the stored items of both events.
        list.onContextItemSelected(Ui.contextItem(1, rowOf(list, "Market")));
        Ui.idle();
        AlertDialog rename = Ui.alert();
        assertEquals("Market", ((EditText) rename.findViewById(R.id.simpleEditText)).getText().toString());
        Ui.enter(rename, R.id.simpleEditText, "Farmer's market");
        list.onContextItemSelected(Ui.contextItem(2, rowOf(list, "Bakery")));
        Ui.press(Ui.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Farmer's market", ((ShoppingItem) Ui.saved(PartyItem.ItemType.Shopping, "Lemons")).getStore());
        assertEquals("Farmer's market", ((ShoppingItem) Ui.load("other").getItems(PartyItem.ItemType.Shopping).get(0)).getStore());

        back(list);
        shadowOf(events).receiveResult(request, Activity.RESULT_OK, Ui.marshal(shadowOf(list).getResultIntent()));
        edit(PartyItem.ItemType.Shopping, "Flour");
        Spinner stores = (Spinner) editor.findViewById(R.id.spinnerStore);
        java.util.List<String> offered = new java.util.ArrayList<String>();
        for (int i = 0; i < stores.getCount(); i++) offered.add(stores.getItemAtPosition(i).toString());
        // After Bakery is deleted and Market renamed, the editor's store spinner shows the blank
        // entry first and the other stores in alphabetical order.
        assertEquals("[, Deli, Farmer's market, Florist, Party shop, Supermarket]", offered.toString());

        // A list started with an empty attribute list and type 1 holds just the added name, with
        // no blank entry.
        AttributeList locations = attributes(new Intent(RuntimeEnvironment.getApplication(), AttributeList.class)
                .putParcelableArrayListExtra("attributes", new java.util.ArrayList<AttributeItem>()).putExtra("attributeType", 1));
        ((EditText) locations.findViewById(R.id.attributeEditText)).setText("Garden");
        locations.findViewById(R.id.addButton).performClick();
        assertEquals("[Garden]", listed(locations));
    }

    @Test
    public void attributeRenameReachesTheEditorThatOpenedIt() {
        edit(PartyItem.ItemType.Action, "Send invitations");
        click(R.id.imageButtonEditHelper);
        Intent request = nextStarted();
        AttributeList list = attributes(request);
        assertEquals("Edit Helper", list.getSupportActionBar().getTitle());
        list.onContextItemSelected(Ui.contextItem(1, rowOf(list, "Me")));
        Ui.idle();
        Ui.enter(Ui.alert(), R.id.simpleEditText, "Myself");
        back(list);
        // The renamed helper comes back to the editor that opened the list: the spinner selects
        // "Myself", and that value is saved.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Ui.marshal(shadowOf(list).getResultIntent()));
        assertEquals("Myself", ((Spinner) editor.findViewById(R.id.spinnerHelper)).getSelectedItem().toString());
        done();
        assertEquals("Myself", ((ToDoItem) Ui.saved(PartyItem.ItemType.Action, "Send invitations")).getHelper());
    }
}
