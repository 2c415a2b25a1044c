/*
 * Base party item that adds a note and an image path to ListItem, with XML and Parcel
 * serialization that subclasses extend by calling the base first. attributesXml supplies the
 * shared attributes that toXml wraps in an item element and that subclass toXml methods build on,
 * while fromXml reads the same attribute names back. The forEntries and forItems accessors do
 * nothing here, so appendName, replaceName and containsName have an effect only in subclasses that
 * store those lists.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.AppUtils;
import com.solsazo.common.ListItem;
import com.solsazo.common.XmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A party item. Each item type of a party (action, guest, menu,
 * shopping list, budget, misc) may be represented by a subclass
 * of this class.
 */
public class PartyItem extends ListItem {

	public enum ItemType {
		Action,
		Guest,
		Menu,
		Shopping,
		Budget,
		Misc
	};
	
	/**
	 * Joins names in list fields; normalizeList, appendName and GuestItemAdapter use it, while
	 * containsName and replaceName split on the bare semicolon.
	 */
	public static String listSeparator = "; ";

	public enum TimeUnit {
		Minutes,
		Hours,
		Days,
		Weeks,
		Months,
		Years
	}
	String note, imagePath;

    /**
     * PartyItemCreator must read the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PartyItem> CREATOR =
                    new PartyItemCreator();

    public PartyItem(){}

    public PartyItem(String name) {
        setName(name);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String describe(AppUtils settings, Party event) {
        return toString();
    }

    protected void copyFrom(PartyItem obj) {
        setId(obj.getId());
        setName(obj.getName());
        setNote(obj.getNote());
        setImagePath(obj.getImagePath());
    }

    public void fromXml(Node node) {
        NamedNodeMap nodeMap = node.getAttributes();
        //ignore null value for id attribute
        if (nodeMap.getNamedItem(XmlUtils.ID) != null &&
                !nodeMap.getNamedItem(XmlUtils.ID).getNodeValue().equalsIgnoreCase("null")) {
            setId(nodeMap.getNamedItem(XmlUtils.ID).getNodeValue());
        }
        if (nodeMap.getNamedItem("name") != null) {
            setName(XmlUtils.unescape(nodeMap.getNamedItem("name").getNodeValue()));
        }
        if (nodeMap.getNamedItem("note") != null) {
            setNote(XmlUtils.unescape(nodeMap.getNamedItem("note").getNodeValue()));
        }
        if (nodeMap.getNamedItem("imagePath") != null) {
            setImagePath(XmlUtils.unescape(nodeMap.getNamedItem("imagePath").getNodeValue()));
        }
    }

    public String toXml() {
        StringBuilder builder = new StringBuilder();
        builder.append("\t\t");
        builder.append("<item");
        builder.append(attributesXml());
        builder.append("/>");
        builder.append("\n");
        return builder.toString();
    }

    protected String attributesXml() {
        StringBuilder builder = new StringBuilder();
        // Id is left out when null, and note or image path when null or empty, but name is always
        // written, so an item with an empty note, read back into a fresh instance, keeps a null
        // note.
        if (getId() != null) {
            builder.append(" " + XmlUtils.ID + "='");
            builder.append(getId());
            builder.append("'");
        }
        builder.append(" name='");
        builder.append(XmlUtils.escape(getName()));
        builder.append("'");

        if (getNote() != null && !getNote().equalsIgnoreCase("")) {
            builder.append(" note='");
            builder.append(XmlUtils.escape(getNote()));
            builder.append("'");
        }
        if (getImagePath() != null && !getImagePath().equalsIgnoreCase("")) {
            builder.append(" imagePath='");
            builder.append(XmlUtils.escape(getImagePath()));
            builder.append("'");
        }

        return builder.toString();
    }

    public ArrayList<PartyItem> getItems(ItemType itemType) {
        return null;
    }

    /**
     * Returns the first item whose name matches while ignoring case, or null when none does.
     */
    public static PartyItem findByName(ArrayList<PartyItem> objects, String itemName) {
        for (PartyItem item : objects) {
            if (item.getName().equalsIgnoreCase(itemName))
                return item;
        }
        return null;
    }

    /**
     * Collapses '; ' to ';' until none remain, splits on ';', drops blank and exact-duplicate
     * names, and rejoins the rest with listSeparator. Example: 'b; a;  b' becomes 'b;a;b', then
     * the set {a, b}, giving 'a; b; ' or 'b; a; ' because HashSet order is unspecified.
     */
    protected String normalizeList(String list) {
        String result = "";
        String temp = list.trim();

        //get rid of redundant ;and spaces
        while (temp.contains("; ")) {
            temp = temp.replace("; ", ";");
        }
        List<String> names = Arrays.asList(temp.split(";"));
        if (names.size() > 0) {
            //take care of duplicates
            HashSet<String> uniqueList = new HashSet<String>(names);
            for (String str : uniqueList) {
                if (!str.trim().equalsIgnoreCase(""))
                    result += str + listSeparator;
            }
        }
        return result;
    }

    /**
     * Adds the item's name to the chosen list, inserting listSeparator only when the list is
     * non-empty and does not already end with it: an empty list plus Wine gives 'Wine', and
     * 'Salad' gives 'Salad; Wine'. Duplicates are not checked.
     */
    void appendName(boolean isEntryName, PartyItem wine) {
        String existingNames = isEntryName ? getForEntries() : getForItems();
        if (existingNames == null || existingNames.equalsIgnoreCase(""))
            existingNames = "";
        if (existingNames != null &&
                !existingNames.isEmpty() &&
                !existingNames.endsWith(listSeparator)) {
            existingNames += listSeparator;
        }
        existingNames += wine.getName();

        if (isEntryName)
            setForEntries(existingNames);
        else
            setForItems(existingNames);
    }

    //updates the dish/entry name associated to menu item or action item.
    //If the updated value is "", remove the deleted dish/entry name
    //from associated field
    void replaceName(boolean isEntryName, PartyItem oldName, String newName) {
        String existingNames = isEntryName ? getForEntries() : getForItems();
        if (existingNames ==null)
            return;

        // Only whole names match, so deleting "Cake" leaves "Birthday cake". Example: with "A; B",
        // deleting A (newName "") removes "A; " and leaves "B". Deleting B removes the bare "B",
        // since the list ends with it, and leaves "A; ".
        String lookingForName = "(?<=^|;|; )" + Pattern.quote(oldName.getName()) +
                (newName.equalsIgnoreCase("") ? "(; ?|$)" : "(?=;|$)");
        // Pattern.quote and Matcher.quoteReplacement make names that contain regex characters such
        // as '(' or '$' match and replace literally. A rename keeps the separator, so renaming A
        // to C in 'A; B' gives 'C; B'. Matching is case-sensitive, unlike containsName.
        existingNames = existingNames.replaceAll(lookingForName, Matcher.quoteReplacement(newName));
        if (isEntryName)
            setForEntries(existingNames);
        else
            setForItems(existingNames);
    }

    /**
     * Splits on ';' and compares each trimmed part with the trimmed name while ignoring case, so '
     * wine ' is found in 'Salad; Wine'; a null or blank list gives false.
     */
    boolean containsName(boolean isEntryName, String name) {
        String namesStr = isEntryName ? getForEntries() : getForItems();
        if (namesStr == null || namesStr.trim().isEmpty()) {
            return false;
        }
        else {
            String[] vals = namesStr.split(";");
            if (vals != null && vals.length > 0) {
                for (String val : vals) {
                    if (val.trim().equalsIgnoreCase(name.trim()))
                        return true;
                }
            }
            return false;
        }
    }

    public String getForEntries() {
        return null;
    }

    public void setForEntries(String forEntries) {

    }

    public String getForItems() {
        return null;
    }

    public void setForItems(String forItems) {

    }

    @Override
    public String toString() {
        // The name line is indented with one tab, and the note, when present, follows on its own
        // line with two tabs.
        String str = "\t" + getName() + "\n";
        if (getNote() != null)
            str += "\t\t" + getNote() + "\n";
        return str;
    }

    //region Parcelable

    //describes object contents
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null note or image path is written as an empty string, so after a parcel round trip it
        // comes back as '' rather than null.
        dest.writeString(getNote() == null ? "" : getNote());
        dest.writeString(imagePath == null ? "" : imagePath);
    }

    //endregion
}
