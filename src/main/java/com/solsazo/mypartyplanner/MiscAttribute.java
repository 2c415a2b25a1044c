/*
 * A party item that carries a free-text type and its own action, shopping and guest lists. The
 * type is written to and read from XML as an attribute, while the three lists travel only through
 * parcels, packed into one Bundle that MiscAttributeCreator unpacks in the same order. The lists
 * are created lazily when asked for, and toString adds only the guest names.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.XmlUtils;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MiscAttribute extends PartyItem {

	String type;
	ArrayList<PartyItem> actionItems;
	ArrayList<PartyItem> shoppingItems;
	ArrayList<PartyItem> guestItems;

	// Allow for various types each with available items
	@Override
	public ArrayList<PartyItem> getItems(ItemType itemType) {
		// Each of the three supported lists is created on first request, so callers never get null
		// for Action, Shopping or Guest, even after setItems stored null. Any other item type
		// returns null.
		switch (itemType) {
		case Action:
			if (actionItems == null) {
				actionItems = new ArrayList<PartyItem>();
			}
			return actionItems;
		case Shopping:
			if (shoppingItems == null) {
				shoppingItems = new ArrayList<PartyItem>();
			}
			return shoppingItems;
		case Guest:
			if (guestItems == null) {
				guestItems = new ArrayList<PartyItem>();
			}
			return guestItems;
		default:
			return null;
		}
	}
	
	/**
	 * Item types other than the three handled here are ignored. A null list may be stored, and
	 * getItems then replaces it with an empty one.
	 */
	public void setItems(ItemType itemType, ArrayList<PartyItem> items) {
		switch(itemType) {
		case Action:
			actionItems = items;
			break;
		case Shopping:
			shoppingItems = items;
			break;
		case Guest:
			guestItems = items;
			break;
		default:
			break;
		}
	}

	@Override
	protected void copyFrom(PartyItem other) {
		super.copyFrom(other);
		// other must be a MiscAttribute or the cast throws ClassCastException. Only the type is
		// copied here; the three item lists are left as they were.
		setType(((MiscAttribute) other).getType());
	}

	public MiscAttribute() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setType(String catValue) {
		this.type = catValue;
	}

	@Override
	public String toXml() {
		// A null type is written as "", which fromXml skips.
		return "\t\t<item " + super.attributesXml() + " type='" + XmlUtils.escape(type) + "' />\n";
	}

	public String getType() {
		return type;
	}

	@Override
	public void fromXml(Node node) {
		NamedNodeMap attribs = node.getAttributes();

		super.fromXml(node);
		// When the attribute is missing or empty, the type already held is kept rather than
		// cleared.
		if ((attribs.getNamedItem("type") != null) && !attribs.getNamedItem("type").getNodeValue().equalsIgnoreCase("")) {
			this.type = attribs.getNamedItem("type").getNodeValue();
		}
	}

	@Override
	public String toString() {
		String result = super.toString();

		// Guest names are joined with ";" inside parentheses, so guests Ann and Bob add the line
		// "(Ann;Bob)" indented by two tabs; an empty or null guest list adds nothing.
		if (guestItems != null && guestItems.size() > 0) {
			String items = "";
			for (PartyItem item : guestItems) {
				if (!items.isEmpty()) {
					items += ";";
				}
				items += item.getName();
			}
			items = "(" + items + ")";
			result += "\t\t" + items + "\n";
		}

		return result;
	}

	public static final Parcelable.Creator<MiscAttribute> CREATOR = new MiscAttributeCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(type);
		// The type and this Bundle follow the parent's fields, and MiscAttributeCreator must read
		// them back in exactly this order. Lists that are still null come back null after
		// unparceling.
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("actionItems", actionItems);
		bundle.putParcelableArrayList("shoppingItems", shoppingItems);
		bundle.putParcelableArrayList("guestItems", guestItems); 
		dest.writeBundle(bundle);
	}
}
