/*
 * Exercises the event model without any screen. A helper builds an event that holds every item
 * type, with links between items given as "; "-separated name lists. The tests save, list, reload,
 * parcel and copy that event, then check guest counts, budget totals, due-date arithmetic, sort
 * orders, time-zone handling, and renaming and deleting event files. Storage tests write into the
 * backup folder of the Robolectric application, so they create that folder first. One test changes
 * the JVM's default time zone, and the field and after-hook below put it back.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;

import com.solsazo.common.AppUtils;
import com.solsazo.common.BackupFiles;
import com.solsazo.common.CalendarDate;
import com.solsazo.common.FileHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The event model and its storage, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    /**
     * Captured when the test instance is made, before any test can change the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // TimeZone.setDefault is process-wide, so without this the afternoon zone chosen below
        // would leak into every later test in the run.
        TimeZone.setDefault(zone);
    }

    /**
     * Adds the item to the event's list for the given type and hands it back with its own type, so
     * callers can chain a setter such as setDishType on the same line.
     */
    static <T extends PartyItem> T add(Party party, PartyItem.ItemType type, T item, String name) {
        item.setName(name);
        party.getItems(type).add(item);
        return item;
    }

    /** An event with every item type, a note and links from a dish and a misc item. */
    static Party fullEvent(String name) {
        Party party = new Party(name);
        party.setCategories(new ArrayList<Category>());
        party.setDateTime(new CalendarDate(2030, 5, 20));
        party.getDateTime().setHourMinute(18, 30);
        // The location and note carry &, <, >, double quotes and an apostrophe, so the XML round
        // trips below also check escaping. Months count from zero here: month 5 shows as June on
        // the detail screen.
        party.setLocation("Tom & Jerry's <garden>");
        party.setNote("Bring \"chairs\"");
        // The cake to-do is due 2 days before the event. It is tied to the dish through the "Cake;
        // " entry list, and so are the guest and the flour. The decorate to-do instead names the
        // misc item through setForItems.
        ToDoItem todo = add(party, PartyItem.ItemType.Action, new ToDoItem(), "Bake cake");
        todo.setDueDateNumber(2);
        todo.setDueDateUnit(PartyItem.TimeUnit.Days);
        todo.setForEntries("Cake; ");
        todo.setHelper("Anna");
        ToDoItem decorate = add(party, PartyItem.ItemType.Action, new ToDoItem(), "Decorate");
        decorate.setForItems("Balloons; ");
        decorate.setDueHour(15);
        decorate.setDueMinute(0);
        GuestItem guest = add(party, PartyItem.ItemType.Guest, new GuestItem(), "Ann");
        guest.setAdults(2);
        guest.setKids(1);
        guest.setRsvp(GuestItem.RsvpStatus.Yes);
        guest.setForEntries("Cake; ");
        add(party, PartyItem.ItemType.Menu, new Dish(), "Cake").setDishType(Dish.DishType.Dessert);
        ShoppingItem flour = add(party, PartyItem.ItemType.Shopping, new ShoppingItem(), "Flour");
        flour.setQuantity(1.5);
        flour.setUnit("kg");
        flour.setStore("Market");
        flour.setForEntries("Cake; ");
        // Per-person rates: 10 per adult estimated and 4 per kid actual, which the budget tests
        // multiply by the guest counts.
        CostedItem food = add(party, PartyItem.ItemType.Budget, new CostedItem(), "Food");
        food.setCostPerPerson(true);
        food.setEstimatedPerAdult(10);
        food.setActualPerKid(4);
        add(party, PartyItem.ItemType.Misc, new MiscAttribute(), "Balloons").setType("Kids' games");
        return party;
    }

    @Test
    public void fullEventSavedListedAndLoadedBackEqual() {
        ListStorage storage = new ListStorage(RuntimeEnvironment.getApplication());
        // The save writes into the internal backup folder, which is created here first.
        new File(BackupFiles.internalFolderPath).mkdirs();
        Party party = fullEvent("birthday.v2");
        assertTrue(storage.saveItemListNotified("birthday.v2", party));

        Party loaded = null;
        // Listing parses every stored event in the folder. The one with the saved name is picked
        // out, and comparing the XML of both checks all fields at once.
        for (Party listed : storage.listItemLists(BackupFiles.folderName)) {
            if (listed.getName().equals("birthday.v2")) loaded = listed;
        }
        assertEquals(party.toXml(), loaded.toXml());
        assertEquals("Kids' games", ((MiscAttribute) loaded.getItems(PartyItem.ItemType.Misc).get(0)).getType());
        // The guest's phone was never set and reads back as an empty string.
        assertEquals("", ((GuestItem) loaded.getItems(PartyItem.ItemType.Guest).get(0)).getPhone());
        assertEquals("Bring \"chairs\"", loaded.getNote());
        assertEquals("Tom & Jerry's <garden>", loaded.getLocation());

        // Stored events keep links only as name lists, and linkAllItems turns them into
        // item-to-item links. Afterwards the cake dish lists its to-do, shopping item and guest,
        // and the balloons misc item lists the decorate to-do.
        loaded.linkAllItems(PartyItem.ItemType.Action);
        loaded.linkAllItems(PartyItem.ItemType.Shopping);
        loaded.linkAllItems(PartyItem.ItemType.Guest);
        PartyItem cake = loaded.getItems(PartyItem.ItemType.Menu).get(0);
        assertEquals("Bake cake", cake.getItems(PartyItem.ItemType.Action).get(0).getName());
        assertEquals("Flour", cake.getItems(PartyItem.ItemType.Shopping).get(0).getName());
        assertEquals("Ann", cake.getItems(PartyItem.ItemType.Guest).get(0).getName());
        PartyItem balloons = loaded.getItems(PartyItem.ItemType.Misc).get(0);
        assertEquals("Decorate", balloons.getItems(PartyItem.ItemType.Action).get(0).getName());
    }

    @Test
    public void guestCountsAndSummaryFollowTheRsvp() {
        Party party = new Party("p");
        party.setCategories(new ArrayList<Category>());
        // Invited counts every guest whatever the reply: adults 2+3+1 = 6, kids 1+2 = 3. Coming
        // counts only the Yes guest (2 adults, 1 kid), and no response counts only the
        // NotYetReplied guest (2 kids).
        GuestItem yes = add(party, PartyItem.ItemType.Guest, new GuestItem(), "Yes");
        yes.setAdults(2);
        yes.setKids(1);
        yes.setRsvp(GuestItem.RsvpStatus.Yes);
        GuestItem no = add(party, PartyItem.ItemType.Guest, new GuestItem(), "No");
        no.setAdults(3);
        no.setRsvp(GuestItem.RsvpStatus.No);
        GuestItem open = add(party, PartyItem.ItemType.Guest, new GuestItem(), "Open");
        open.setKids(2);
        open.setRsvp(GuestItem.RsvpStatus.NotYetReplied);
        // This guest keeps the default RSVP. Its adult is invited, but noResponseAdults of 0 shows
        // it is not counted as having no response.
        add(party, PartyItem.ItemType.Guest, new GuestItem(), "Unknown").setAdults(1);

        AppUtils app = new AppUtils(RuntimeEnvironment.getApplication());
        // The short form joins invited and coming with "; ". The long form puts each on its own
        // line and adds the no-response line.
        assertEquals("6 Adults, 3 Kids Invited; 2 Adults, 1 Kids Coming", party.getGuestSummary(app, false));
        assertEquals("6 Adults, 3 Kids Invited\n2 Adults, 1 Kids Coming\n2 Kids No response",
                party.getGuestSummary(app, true));
        // After getGuestSummary the counts are readable from public fields on the event.
        assertEquals(6, party.invitedAdults);
        assertEquals(0, party.noResponseAdults);
    }

    @Test
    public void budgetTotalAddsPerPersonAndFlatCosts() {
        Party party = fullEvent("p");
        CostedItem flat = add(party, PartyItem.ItemType.Budget, new CostedItem(), "Hall");
        flat.setEstimatedTotal(100);
        flat.setActualTotal(90.5);
        // The hall is not marked per person, so this rate of 99 plays no part. The expected totals
        // are 20 + 100 = 120 estimated and 4 + 90.5 = 94.5 actual.
        flat.setEstimatedPerAdult(99);
        AppUtils app = new AppUtils(RuntimeEnvironment.getApplication());
        // Counts the guests first, so the per-person rates have head counts to multiply.
        party.countGuests();
        // Food: 10 per invited adult (2) estimated, 4 per coming kid (1) actual; the hall is flat.
        assertEquals("Total Estimated: " + AppUtils.formatCurrency(120) + "  Actual: " + AppUtils.formatCurrency(94.5),
                party.getBudgetTotalText(app));
    }

    @Test
    public void dueDatesCountBackFromTheEvent() {
        CalendarDate eventDay = new CalendarDate(2030, 5, 20);
        eventDay.setHourMinute(18, 30);
        ToDoItem todo = new ToDoItem();
        // With no due-date number set there is nothing to count back from, so no due date results.
        todo.resolveDueDate(eventDay);
        assertNull(todo.getDueDate());

        // Two weeks before day 20 is day 6, and the time of day (18:30) carries over from the
        // event.
        todo.setDueDateNumber(2);
        todo.setDueDateUnit(PartyItem.TimeUnit.Weeks);
        todo.resolveDueDate(eventDay);
        assertEquals(6, todo.getDueDate().getDayOfMonth());
        assertEquals(18, todo.getDueDate().getHour());
        // Resolving must leave the event date itself unchanged.
        assertEquals(20, eventDay.getDayOfMonth());

        // In hours mode the set hour and minute give a time on the event day itself: 9:15 on day
        // 20.
        todo.setDueDateUnit(PartyItem.TimeUnit.Hours);
        todo.setDueHour(9);
        todo.setDueMinute(15);
        todo.resolveDueDate(eventDay);
        assertEquals(20, todo.getDueDate().getDayOfMonth());
        assertEquals(9, todo.getDueDate().getHour());
        assertEquals(15, todo.getDueDate().getMinute());

        // Without an event date the event's to-dos lose their due dates when they are bound.
        Party undated = new Party("u");
        undated.setCategories(new ArrayList<Category>());
        undated.getItems(PartyItem.ItemType.Action).add(todo);
        // The same to-do still held the 9:15 date from above, so a null here shows that binding
        // cleared it.
        undated.bindActions();
        assertNull(todo.getDueDate());
    }

    @Test
    public void overdueToDosShowTheirDateAndNotToday() {
        Party party = new Party("p");
        // The event is tomorrow at 23:59. Three days before falls two days ago, so the overdue
        // to-do shows its long date. One day before falls today and shows "Today".
        party.setDateTime(CalendarDate.tomorrow());
        party.getDateTime().setHourMinute(23, 59);
        ToDoItem todo = new ToDoItem();
        todo.setDueDateNumber(3);
        todo.setDueDateUnit(PartyItem.TimeUnit.Days);
        todo.resolveDueDate(party.getDateTime());
        AppUtils app = new AppUtils(RuntimeEnvironment.getApplication());
        assertEquals(CalendarDate.format(CalendarDate.DateFormatStyle.LongDate, todo.getDueDate()), todo.describeDue(app, party));

        todo.setDueDateNumber(1);
        todo.resolveDueDate(party.getDateTime());
        assertEquals("Today", todo.describeDue(app, party));
    }

    @Test
    public void comparatorsOrderEventsToDosDishesAndShopping() {
        // Expected order: upcoming events soonest first (tomorrow, then 2099), then past events
        // newest first (2001, then 2000), and the undated event last.
        Party past = new Party("past");
        past.setDateTime(new CalendarDate(2001, 0, 1));
        Party older = new Party("older");
        older.setDateTime(new CalendarDate(2000, 0, 1));
        Party soon = new Party("soon");
        soon.setDateTime(CalendarDate.tomorrow());
        Party later = new Party("later");
        later.setDateTime(new CalendarDate(2099, 0, 1));
        Party undated = new Party("undated");
        List<Party> events = new ArrayList<Party>(Arrays.asList(undated, older, later, past, soon));
        Collections.sort(events, new PartyDateComparator());
        assertEquals(Arrays.asList(soon, later, past, older, undated), events);

        ToDoItem early = new ToDoItem();
        early.setDueDate(new CalendarDate(2030, 0, 1));
        ToDoItem late = new ToDoItem();
        late.setDueDate(new CalendarDate(2030, 0, 2));
        ToDoItem none = new ToDoItem();
        // To-dos sort by due date, earliest first, with the one without a due date last.
        List<PartyItem> todos = new ArrayList<PartyItem>(Arrays.asList(none, late, early));
        Collections.sort(todos, new DueDateComparator());
        assertEquals(Arrays.asList(early, late, none), todos);

        Dish soup = new Dish();
        soup.setName("Soup");
        soup.setDishType(Dish.DishType.Soup);
        Dish bread = new Dish();
        bread.setName("Bread");
        bread.setDishType(Dish.DishType.Other);
        Dish apples = new Dish();
        apples.setName("Apples");
        apples.setDishType(Dish.DishType.Soup);
        // Dishes sort by type first, with Other ahead of Soup, then by name within a type: Apples
        // before Soup.
        List<PartyItem> dishes = new ArrayList<PartyItem>(Arrays.asList(soup, apples, bread));
        Collections.sort(dishes, new DishComparator());
        assertEquals(Arrays.asList(bread, apples, soup), dishes);

        ShoppingItem noStore = new ShoppingItem();
        noStore.setName("A");
        ShoppingItem market = new ShoppingItem();
        market.setName("Z");
        market.setStore("Market");
        ShoppingItem bakery = new ShoppingItem();
        bakery.setName("M");
        bakery.setStore("Bakery");
        // Shopping items sort by store name, Bakery before Market. The item with no store goes
        // last even though its name, A, comes first.
        List<PartyItem> shopping = new ArrayList<PartyItem>(Arrays.asList(noStore, market, bakery));
        Collections.sort(shopping, new ShoppingItemComparator());
        assertEquals(Arrays.asList(bakery, market, noStore), shopping);
    }

    @Test
    public void partyParcelRoundTrip() {
        Party party = fullEvent("parcelled");
        party.setId("7");
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class name, which readParcelable uses with the given class
        // loader to rebuild a Party.
        parcel.writeParcelable(party, 0);
        // Rewinds the parcel: reading starts at the current position, which after writing is the
        // end.
        parcel.setDataPosition(0);
        Party copy = parcel.readParcelable(Party.class.getClassLoader());
        assertEquals("7", copy.getId());
        assertEquals("Bring \"chairs\"", copy.getNote());
        assertEquals(party.toXml(), copy.toXml());
        GuestItem guest = (GuestItem) copy.getItems(PartyItem.ItemType.Guest).get(0);
        assertEquals(2, guest.getAdults());
        // The guest's link names come through the parcel as the raw entry list.
        assertEquals("Cake; ", guest.getForEntries());
    }

    @Test
    public void guestCopyKeepsTheCounts() {
        GuestItem edited = new GuestItem();
        edited.setName("Ann");
        edited.setAdults(3);
        edited.setKids(2);
        GuestItem linked = new GuestItem();
        // copyFrom must carry the adult and kid counts as well as the name.
        linked.copyFrom(edited);
        assertEquals(3, linked.getAdults());
        assertEquals(2, linked.getKids());
    }

    @Test
    public void afternoonTodayIsMidnightAndPmTimesParseAsAfternoon() {
        // Chooses a GMT offset that puts local time at 15:00: offset = 15 minus the UTC hour,
        // wrapped by 24 into the GMT-12 to GMT+14 range. For UTC hour 0 the raw offset 15 becomes
        // -9, and 0 - 9 wraps to 15 local.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = 15 - utcHour;
        if (offset > 14) offset -= 24;
        if (offset < -12) offset += 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        // Confirms the zone really put the clock in the afternoon before the checks below run.
        assertTrue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12);

        CalendarDate today = CalendarDate.today();
        // today() must give midnight even when the current hour is 15.
        assertEquals(0, today.getHour());
        assertEquals(0, today.getMinute());
        assertTrue(today.isSameDay(CalendarDate.now(), true));
        // A PM time of 3:15 must parse to hour 15, not 3.
        assertEquals(15, CalendarDate.parse(CalendarDate.DateFormatStyle.DateTimeWithSlash, "3/5/2027 3:15:00 PM").getHour());
    }

    @Test
    public void eventFilesAreRenamedAndDeleted() {
        ListStorage storage = new ListStorage(RuntimeEnvironment.getApplication());
        new File(BackupFiles.internalFolderPath).mkdirs();
        storage.saveItemListNotified("picnic", fullEvent("picnic"));
        FileHelper files = new FileHelper(RuntimeEnvironment.getApplication());

        // Renaming moves the stored file: the new name is listed, the old one is not, and the
        // event loads under the new name with its items.
        assertTrue(files.renameXmlFile(BackupFiles.internalFolderPath, "picnic", "beach picnic"));
        assertTrue(BackupFiles.listBackupNames().contains("beach picnic"));
        assertFalse(BackupFiles.listBackupNames().contains("picnic"));
        Party loaded = new Party("beach picnic");
        storage.loadItemList("beach picnic", loaded);
        assertEquals("Bake cake", loaded.getItems(PartyItem.ItemType.Action).get(0).getName());

        // Deleting removes the file, so the name drops out of the backup list.
        files.deleteXmlFile(BackupFiles.internalFolderPath, "beach picnic");
        assertFalse(BackupFiles.listBackupNames().contains("beach picnic"));
    }
}
