/*
 * Holds one party: its date, location, note, a visible-pages string, guest tallies and a list of
 * categories that each hold the items of one ItemType. getItems finds a category by type name and
 * creates it when missing, and the linking, counting, summary and budget methods all work through
 * it. Items link to menu dishes or misc containers through name lists; reparseLinks drops names
 * that no longer match a container and relinkItems rebuilds each container's child list from those
 * names. The party is read from XML, written back to XML, and written to a Parcel that CREATOR
 * reads back.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.CalendarDate;
import com.solsazo.common.XmlUtils;
import com.solsazo.mypartyplannerlite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Party extends PartyItem {

    /**
     * Null means the party has no date; toXml then leaves the attribute out and bindActions clears
     * every action's due date.
     */
    CalendarDate dateTime;
    String location;
    private String partyNote;
    /**
     * Stored, read and written here as an opaque string; the default holds six characters.
     */
    String visiblePages = "111111";

    /**
     * The six tallies hold meaningful values only after countGuests, which resets and refills all
     * of them.
     */
    int comingAdults = 0;
    int comingKids = 0;
    int invitedAdults = 0;
    int invitedKids = 0;
    int noResponseAdults = 0;
    int noResponseKids = 0;

    /**
     * Null until setCategories or fromXml runs; while null, getItems returns null.
     */
    ArrayList<Category> categories;


    public Party() {
        super();
    }

    public Party(String name) {
        super(name);
    }


    /**
     * Rebuilds each container's child list for the given type: every menu dish (toDishes) or misc
     * item has that list cleared, then gets each item of the type whose name list names it.
     * Clearing runs before the empty check, so removing the last item still empties the
     * containers. Example: an action listing "Cake;Pie" ends up in the action lists of both the
     * Cake and Pie dishes.
     */
    private void relinkItems(boolean toDishes, ItemType category) {
        ArrayList<PartyItem> items = this.getItems(category);
        ArrayList<PartyItem> lookup = getItems(toDishes ? ItemType.Menu : ItemType.Misc);

        for (PartyItem container : lookup) {
            container.getItems(category).clear();
        }

        if (items == null || items.size() <= 0) return;

        for (PartyItem item : items) {
            for (PartyItem container : lookup) {
                // Matching goes through containsName, and an item naming several containers is
                // added to each of them.
                if (item.containsName(toDishes, container.getName())) {
                    container.getItems(category).add(item);
                }
            }
        }
    }

    /**
     * Prunes each item's semicolon-separated link list, keeping only names that still match a
     * container, compared trimmed and ignoring case. Repeated names collapse through the HashSet,
     * so the rebuilt order follows set iteration rather than the original. Example:
     * "Cake;Pie;Cake" with only a Cake dish left becomes "Cake" followed by listSeparator.
     */
    private void reparseLinks(boolean toDishes, ItemType category) {
        ArrayList<PartyItem> items = this.getItems(category);
        ArrayList<PartyItem> lookup = getItems(toDishes ? ItemType.Menu : ItemType.Misc);

        if (items == null || items.size() <= 0) return;

        for (PartyItem item : items) {
            String itemEntries = (toDishes ? item.getForEntries() : item.getForItems());
            // Items with no links are skipped and their empty value is kept as it was.
            if (itemEntries == null || itemEntries.equalsIgnoreCase("")) continue;
            String items2 = "";
            List<String> entryArray = Arrays.asList(itemEntries.split(";"));
            if (entryArray.size() > 0) {
                HashSet<String> uniqueNames = new HashSet<String>(entryArray);
                for (String name : uniqueNames) {
                    boolean stillExists = false;
                    for (PartyItem container : lookup) {
                        if (name.trim().equalsIgnoreCase(container.getName().trim())) {
                            stillExists = true;
                            break;
                        }
                    }
                    if (stillExists) {
                        // Kept names keep their original spacing, and each, the last included,
                        // gets a trailing separator.
                        items2 += name + PartyItem.listSeparator;
                    }
                }
            }
            if (toDishes) {
                item.setForEntries(items2);
            } else {
                item.setForItems(items2);
            }
        }
    }

    /**
     * Returns the items of the category whose name list includes the container; a Dish container
     * is matched against forEntries, any other against forItems. The result is a new list, empty
     * when nothing matches or the category has no items.
     */
    public ArrayList<PartyItem> getItemsFor(PartyItem container, ItemType category) {
        ArrayList<PartyItem> items = this.getItems(category);
        ArrayList<PartyItem> result = new ArrayList<PartyItem>();

        if (items != null && items.size() > 0) {
            for (PartyItem item : items) {
                boolean isRecipe = container instanceof Dish;
                String names = isRecipe ? item.getForEntries() : item.getForItems();
                if (names != null && !names.equalsIgnoreCase("") && item.containsName(isRecipe, container.getName())) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public void setDateTime(CalendarDate dateTime) {
        this.dateTime = dateTime;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }


    @Override
    public void fromXml(Node o) {
        NamedNodeMap attributes = o.getAttributes();

        super.fromXml(o);

        // A missing or empty dateTime attribute leaves the current date as it is.
        if (attributes.getNamedItem("dateTime") != null
                && !attributes.getNamedItem("dateTime").getNodeValue().equalsIgnoreCase("")) {
            // When CalendarDate.isFolderName accepts the value it is parsed as a date alone,
            // otherwise as date and time; US locale matches what toXml writes.
            setDateTime(CalendarDate.parse(CalendarDate.isFolderName(attributes.getNamedItem("dateTime").getNodeValue()) ? CalendarDate.DateFormatStyle.LongDate : CalendarDate.DateFormatStyle.LongDateTime,
                    attributes.getNamedItem("dateTime").getNodeValue(),
                    Locale.US));
        }
        if (attributes.getNamedItem("location") != null) {
            setLocation(XmlUtils.unescape(attributes.getNamedItem("location").getNodeValue()));
        }
        if (attributes.getNamedItem("note") != null) {
            setNote(XmlUtils.unescape(attributes.getNamedItem("note").getNodeValue()));
        }
        if (attributes.getNamedItem("visiblePages") != null) {
            setVisiblePages(attributes.getNamedItem("visiblePages").getNodeValue());
        }

        // getElementsByTagName searches all descendants, so category elements at any depth are
        // loaded, and the list is replaced with a new one even when none are found.
        NodeList categories = ((Element) o).getElementsByTagName("category");
        setCategories(new ArrayList<Category>());
        for (int i = 0; i < categories.getLength(); i++) {
            Node node = categories.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Category category = new Category();
                category.loadFromXml(node);
                getCategories().add(category);
            }
        }
    }

    /**
     * Compares each category name with the enum constant's name, ignoring case. A missing category
     * is created empty and appended, so once categories is set this never returns null and
     * repeated calls share one list.
     */
    public ArrayList<PartyItem> getItems(ItemType category) {
        if (categories == null) return null;
        for (Category type : categories) {
            if (type.getName().equalsIgnoreCase(category.name())) {
                return type.getItems();
            }
        }
        Category created = new Category(category.name());
        created.setItems(new ArrayList<PartyItem>());
        categories.add(created);
        return created.getItems();
    }

    /**
     * Links to menu dishes first, then to misc containers; each pass only touches its own
     * containers.
     */
    public void linkAllItems(ItemType category) {
        relinkItems(true, category);
        relinkItems(false, category);
    }

    /**
     * Prunes dish links first, then misc links; each pass only edits its own name list.
     */
    public void parseAllLinks(ItemType category) {
        reparseLinks(true, category);
        reparseLinks(false, category);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public String getVisiblePages() {
        return visiblePages;
    }

    public void setVisiblePages(String visiblePages) {
        this.visiblePages = visiblePages;
    }

    @Override
    public void setNote(String note) {
        this.partyNote = note;
    }

    @Override
    public String getNote() {
        return partyNote;
    }

    /**
     * Empty or null attributes are left out. The note is written by attributesXml, through
     * getNote. Location is escaped, and visiblePages is written unescaped.
     */
    @Override
    public String toXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("\t<party");
        sb.append(super.attributesXml());
        if (getDateTime() != null) {
            sb.append(" dateTime='");
            sb.append(CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, getDateTime(), Locale.US));
            sb.append("'");
        }
        if (getLocation() != null && !getLocation().equalsIgnoreCase("")) {
            sb.append(" location='");
            sb.append(XmlUtils.escape(getLocation()));
            sb.append("'");
        }
        if (getVisiblePages() != null && !getVisiblePages().equalsIgnoreCase("")) {
            sb.append(" visiblePages='");
            sb.append(getVisiblePages());
            sb.append("'");
        }
        sb.append(">\n");

        if (getCategories() != null && getCategories().size() > 0) {
            for (Category category : getCategories()) {
                sb.append(category.toXml());
            }
        }

        sb.append("</party>\n");

        return sb.toString();
    }

    /**
     * Resolves every action's due date against the party date, then sorts by DueDateComparator.
     * With no party date the sort still uses the resolved dates, and only afterwards is every due
     * date cleared.
     */
    public void bindActions() {
        ArrayList<PartyItem> actions = getItems(ItemType.Action);

        if (actions != null && actions.size() > 0) {
            for (ToDoItem action : (ArrayList<ToDoItem>) (ArrayList) actions) {
                action.resolveDueDate(getDateTime());
            }
            Collections.sort(actions, new DueDateComparator());
            if (getDateTime() == null) {
                for (ToDoItem action : (ArrayList<ToDoItem>) (ArrayList) actions) {
                    action.setDueDate((CalendarDate) null);
                }
            }
        }
    }

    /**
     * Example: a guest of 2 adults and 1 kid who replied Yes plus 1 adult not yet replied gives
     * invited 3/1, coming 2/1 and no response 1/0. Any other reply counts only toward invited.
     */
    public void countGuests() {
        invitedAdults = 0;
        invitedKids = 0;
        comingAdults = 0;
        comingKids = 0;
        noResponseAdults = 0;
        noResponseKids = 0;
        ArrayList<GuestItem> guests = (ArrayList<GuestItem>) (ArrayList) getItems(ItemType.Guest);

        if (guests != null) {
            for (GuestItem guest : guests) {
                invitedAdults += guest.getAdults();
                invitedKids += guest.getKids();
                if (guest != null) {
                    if (guest.getRsvp() == GuestItem.RsvpStatus.Yes) {
                        comingAdults += guest.getAdults();
                        comingKids += guest.getKids();
                    } else if (guest.getRsvp() == GuestItem.RsvpStatus.NotYetReplied) {
                        noResponseAdults += guest.getAdults();
                        noResponseKids += guest.getKids();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the tallies, then builds up to three groups: invited, coming and, when asked, no
     * response; groups whose counts are zero are left out. Example without no-response: "3
     * <adults>, 1 <kids> <invited>; 2 <adults> <coming>". With it, groups end in newlines instead
     * of "; ".
     */
    public String getGuestSummary(AppUtils app, boolean includeNoResponse) {
        countGuests();
        StringBuilder sb = new StringBuilder();
        if (invitedAdults > 0) sb.append(Integer.toString(invitedAdults) + " " + app.getString(R.string.labelAdults));
        if (invitedAdults > 0 && invitedKids > 0) {
            sb.append(", ");
        }
        if (invitedKids > 0) sb.append(Integer.toString(invitedKids) + " " + app.getString(R.string.labelKids));
        if (invitedAdults > 0 || invitedKids > 0) {
            sb.append(" " + app.getString(R.string.labelInvited) + (includeNoResponse ? "\n" : "; "));
        }
        if (comingAdults > 0) sb.append(Integer.toString(comingAdults) + " " + app.getString(R.string.labelAdults));
        if (comingAdults > 0 && comingKids > 0) {
            sb.append(", ");
        }
        if (comingKids > 0) sb.append(Integer.toString(comingKids) + " " + app.getString(R.string.labelKids));
        if (comingAdults > 0 || comingKids > 0) {
            sb.append(" " + app.getString(R.string.labelComing) + (includeNoResponse ? "\n" : ""));
        }
        if (includeNoResponse) {
            if (noResponseAdults > 0) sb.append(Integer.toString(noResponseAdults) + " " + app.getString(R.string.labelAdults));
            if (noResponseAdults > 0 && noResponseKids > 0) {
                sb.append(", ");
            }
            if (noResponseKids > 0) sb.append(Integer.toString(noResponseKids) + " " + app.getString(R.string.labelKids));
            if (noResponseAdults > 0 || noResponseKids > 0) {
                sb.append(" " + app.getString(R.string.labelNoResponse));
            }
        }

        return sb.toString();
    }

    /**
     * Sorts the party's own budget list in place before summing. Per-person items are costed
     * through this party, the rest use their stored totals, and both sums are formatted as
     * currency.
     */
    public String getBudgetTotalText(AppUtils app) {
        double et = 0, at = 0;
        ArrayList<PartyItem> items = getItems(ItemType.Budget);
        Collections.sort(items);
        for (CostedItem costedItem : (ArrayList<CostedItem>) (ArrayList) items) {
            et += costedItem.isCostPerPerson() ? costedItem.estimatedCost(this) : costedItem.getEstimatedTotal();
            at += costedItem.isCostPerPerson() ? costedItem.actualCost(this) : costedItem.getActualTotal();
        }
        String estimatedLabel = app.getString(R.string.labelEstimated);
        String actualLabel = app.getString(R.string.labelActual);
        return app.getString(R.string.labelTotal) + " " + estimatedLabel + ": " + AppUtils.formatCurrency(et) + "  " + actualLabel + ": " + AppUtils.formatCurrency(at);
    }


    /**
     * After the base fields, writes the date, location, visible pages, then the categories in a
     * Bundle under "categories"; CREATOR must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A missing date is written as an empty string, since a date cannot be formatted from
        // null.
        dest.writeString(getDateTime() == null ? "" : CalendarDate.format(CalendarDate.DateFormatStyle.LongDateTime, getDateTime()));
        dest.writeString(getLocation());
        dest.writeString(getVisiblePages());
        Bundle categoryBundle = new Bundle();
        categoryBundle.putParcelableArrayList("categories", categories);
        dest.writeBundle(categoryBundle);
    }

    public CalendarDate getDateTime() {
        return dateTime;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public static final Parcelable.Creator<Party> CREATOR = new EventCreator();
}
