/*
 * A named group of PartyItem entries that reads itself from XML, writes itself back as XML, and
 * travels in a Parcel. loadFromXml takes the id and name from the element's attributes and builds
 * one item per nested item element, choosing the item subclass from the category name; toXml
 * writes the same shape back. In a Parcel, writeToParcel puts the items in a Bundle after
 * ListItem's own fields, and CategoryCreator reads them in that order.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.ListItem;
import com.solsazo.common.XmlUtils;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Category extends ListItem {
    public Category() {
    }

    public Category(String name) {
        this.setName(name);
    }

    public void setItems(ArrayList<PartyItem> value) {
        items = value;
    }

    public void loadFromXml(Node value) {
        NamedNodeMap attributes = value.getAttributes();

        // A missing id attribute, or one holding the text "null" in any case, leaves the id unset.
        if(attributes.getNamedItem(XmlUtils.ID) != null &&
                !attributes.getNamedItem(XmlUtils.ID).getNodeValue().equalsIgnoreCase("null"))
            this.setId(attributes.getNamedItem(XmlUtils.ID).getNodeValue());

        // The name attribute is required: when it is absent getNamedItem returns null and this
        // line throws.
        this.setName(attributes.getNamedItem("name").getNodeValue());

        Element e = (Element) value;
        // getElementsByTagName matches item elements at any depth below this element, not only
        // direct children.
        NodeList nl = e.getElementsByTagName("item");

        // Any earlier item list is replaced, not appended to.
        this.setItems(new ArrayList<PartyItem>());

        for(int i = 0; i < nl.getLength(); i ++) {
            Node node = nl.item(i);

            if(node.getNodeType() == Node.ELEMENT_NODE) {
                PartyItem item;

                // The category name, compared without case against ItemType names, picks the item
                // class: a category named "guest" fills GuestItem objects, and an unknown name
                // falls back to plain PartyItem.
                if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Action.name())) {
                    item = new ToDoItem();
                }
                else if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Guest.name())) {
                    item = new GuestItem();
                }
                else if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Menu.name())) {
                    item = new Dish();
                }
                else if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Shopping.name())) {
                    item = new ShoppingItem();
                }
                else if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Budget.name())) {
                    item = new CostedItem();
                }
                else if(this.getName().equalsIgnoreCase(PartyItem.ItemType.Misc.name())) {
                    item = new MiscAttribute();
                }
                else {
                    item = new PartyItem();
                }

                item.fromXml(node);
                this.getItems().add(item);
            }  // end if
        } // end for
    }

    public ArrayList<PartyItem> getItems() {
        return items;
    }

    public String toXml() {
        StringBuilder builder = new StringBuilder();

        builder.append("\t<category ");
        // The id attribute is written only when an id is set; the name is escaped for XML.
        if(this.getId() != null) {
            builder.append(XmlUtils.ID + "='");
            builder.append(this.getId());
            builder.append("' ");
        }
        builder.append("name='");
        builder.append(XmlUtils.escape(this.getName()));
        builder.append("'>\n");

        if(this.getItems() != null && this.getItems().size() > 0) {
            for(PartyItem item : this.getItems()) {
                builder.append(item.toXml());
            }
	    }
        builder.append("</category>\n");

        return builder.toString();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first because CategoryCreator reads id, name and the selected
        // flag before this Bundle.
        super.writeToParcel(dest, flags);
        Bundle objBundle = new Bundle();

        objBundle.putParcelableArrayList("items", items);
        dest.writeBundle(objBundle);
    }

    public static final Parcelable.Creator<Category> CREATOR = new CategoryCreator();
    ArrayList<PartyItem> items;
}
