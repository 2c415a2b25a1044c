/*
 * Represents a dish on a party's menu by adding a dish type, an optional URL and three lazily
 * created child lists (action, shopping and guest items) to PartyItem. It reads its attributes
 * from an XML item element and writes them back to one. It also moves between components as a
 * Parcelable, with the child lists packed into a Bundle. toString adds guest names in parentheses,
 * and isInShoppingList looks in the shopping list for an entry with the same name.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.solsazo.common.XmlUtils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Dish extends PartyItem
{
    /**
     * Declaration order matters because DishComparator sorts by ordinal: Other sorts first and
     * Appetizer comes before Main.
     */
    public static enum DishType
    {
        Other, Appetizer, Main, Side, Soup, Salad, Dessert, Drink;
    }

    ArrayList<PartyItem> actionItems;
    ArrayList<PartyItem> shoppingItems;
    ArrayList<PartyItem> guestItems;

    /**
     * Creates the requested list on first access, so Action, Shopping and Guest always return a
     * non-null list; any other type returns null.
     */
    public ArrayList<PartyItem> getItems(PartyItem.ItemType itemType)
    {
        switch (itemType)
        {
            case Action:
                if (actionItems == null)
                    actionItems = new ArrayList<PartyItem>();
                return actionItems;
            case Shopping:
                if (shoppingItems == null)
                    shoppingItems = new ArrayList<PartyItem>();
                return shoppingItems;
            case Guest:
                if (guestItems == null)
                    guestItems = new ArrayList<PartyItem>();
                return guestItems;
            default:
                return null; // Not a child list
        }
    }

    /**
     * Other item types are ignored. Setting a list to null empties it, because the next getItems
     * call creates a fresh list.
     */
    public void setItems(PartyItem.ItemType itemType, ArrayList<PartyItem> newValue)
    {
        switch (itemType)
        {
            case Action:
                this.actionItems = newValue;
                break;
            case Shopping:
                this.shoppingItems = newValue;
                break;
            case Guest:
                this.guestItems = newValue;
                break;
        }
    }

    @Override
    protected void copyFrom(PartyItem item)
    {
        super.copyFrom(item);
        // The cast assumes the source is a Dish; any other PartyItem throws ClassCastException.
        setDishType (((Dish)item).getDishType());
    }

    public void setDishType(DishType value) { dishType = value; }
    DishType dishType;
    public DishType getDishType() { return dishType; }

    String url;

    public String getUrl() { return url; }
    public void setUrl(String value) { url = value; }

    public Dish() { }

    public void fromXml(Node encodedLi)
    {
        NamedNodeMap attr = encodedLi.getAttributes();
        super.fromXml(encodedLi);

        // An absent or empty type attribute leaves dishType unchanged, and a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        if (attr.getNamedItem("type") != null && !attr.getNamedItem("type").getNodeValue().equalsIgnoreCase(""))
        {
            // legacy misspelling of Appetizer
            if (attr.getNamedItem("type").getNodeValue().equalsIgnoreCase("Appitizer"))
                this.dishType = DishType.Appetizer;
            else
                this.dishType = DishType.valueOf(attr.getNamedItem("type").getNodeValue());
        }

        // Unescapes the url attribute to undo the escaping that toXml applies.
        if (attr.getNamedItem("url") != null)
            setUrl(XmlUtils.unescape(attr.getNamedItem("url").getNodeValue()));
    }

    /**
     * Builds one tab-indented, self-closing element, for example <item ... type='Main' url='...'
     * />, and writes the url attribute only when it is non-null.
     */
    public String toXml()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("\t\t<item ");
        sb.append(super.attributesXml());
        // dishType must be set here, or name() throws NullPointerException.
        sb.append(" type='").append(dishType.name());

        if (url != null)
          sb.append("\' url=\'").append(XmlUtils.escape(url));

        sb.append("\'").append(" />\n");
        return sb.toString();
    }

    /**
     * Guests named X and Y add a line "(X;Y)" after the base text, and a dish with no guests
     * returns the base text unchanged.
     */
    public String toString()
    {
        String sResult = super.toString();
        String sGuests = "";
        if (guestItems != null && guestItems.size() > 0)
        {
            for (PartyItem i : guestItems)
            {
                if (!sGuests.isEmpty())
                    sGuests += ";";
                sGuests += i.getName();
            }
            sGuests = "(" + sGuests + ")";
        }

        if (!sGuests.isEmpty())
            sResult += "\t\t" + sGuests + "\n";

        return sResult;
    }

    /**
     * Matches names case-insensitively, so a shopping entry named "salsa" matches a dish named
     * "Salsa".
     */
    public boolean isInShoppingList()
    {
        if (getItems(ItemType.Shopping) != null && getItems(ItemType.Shopping).size() > 0)
        {
            for (PartyItem dish : getItems(ItemType.Shopping))
            {
                if (dish.getName().equalsIgnoreCase(this.getName()))
                    return true;
            }
        }

        return false;
    }

    public int describeContents() { return 0; }

    public static final Parcelable.Creator<Dish> CREATOR = new DishCreator();

    /**
     * Reads must follow the same order writeToParcel writes in: the base fields, then the dish
     * type, the URL and the Bundle of child lists.
     */
    private Dish(Parcel in)
    {
        setId(in.readString());
        setName(in.readString());
        setSelected(in.readInt() == 1);
        setNote(in.readString());
        setImagePath(in.readString());
        String sDish = in.readString();
        // An empty string means no type, matching how writeToParcel encodes a null type.
        if (sDish != null && !sDish.equalsIgnoreCase(""))
            this.dishType = DishType.valueOf(sDish);

        this.url = in.readString();

        // Passing a class loader lets the Bundle rebuild the parcelable entries in the child
        // lists.
        Bundle extras = in.readBundle(ToDoItem.class.getClassLoader());
        this.actionItems = extras.getParcelableArrayList("actionItems");
        this.shoppingItems = extras.getParcelableArrayList("shoppingItems");
        this.guestItems = extras.getParcelableArrayList("guestItems");
    }

    public void writeToParcel (Parcel dest, int flags)
    {
         super.writeToParcel(dest, flags);

         // Writes a null type as an empty string because the reading constructor checks for that
         // value.
         dest.writeString(this.dishType == null ? "" : this.dishType.name());
         dest.writeString(this.url);

         Bundle extras = new Bundle();
         extras.putParcelableArrayList("actionItems", actionItems);
         extras.putParcelableArrayList("shoppingItems", shoppingItems);
         extras.putParcelableArrayList("guestItems", guestItems);
         dest.writeBundle(extras);
    }

}
