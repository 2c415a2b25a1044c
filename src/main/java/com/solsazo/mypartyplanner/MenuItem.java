/*
 * A menu entry that adds a menu type, a URL and three item lists, for action, shopping and guest
 * items, chosen by ItemKind. Each list is created empty the first time getItemsFor asks for it.
 * The lists also feed isInShopping and the guest line in toString. XML keeps only the attributes,
 * with type and url after the base ones. The Parcel form writes type, url and then a Bundle that
 * holds the three lists.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.XmlEscaper;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MenuItem extends Item{

	public static final Parcelable.Creator CREATOR = new MenuItemCreator();
	
	public MenuItem()
	{
		super();
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The argument must be a MenuItem, or the cast throws ClassCastException. The type is copied
	 * along with the base fields.
	 */
	@Override
	protected void compareByName(Item item)
	{
		super.compareByName(item);
		this.setType(((MenuItem)item).getType());
	}
	
   	MenuItemType type;
	String url;
	/**
	 * These stay null until getItemsFor or setItemsFor sets them.
	 */
	ArrayList actionItems;
	ArrayList shoppingItems;
	ArrayList guestItems;
	
	public MenuItemType getType()
	{
		return type;
	}
	
	public void setType(MenuItemType value)
	{
		type = value;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public void setUrl(String value)
	{
		this.url = value;
	}
	
	/**
	 * True when the shopping list holds an item whose name equals this one's, ignoring case.
	 */
	public boolean isInShopping()
	{
		if(this.getItemsFor(ItemKind.Shopping) == null || this.getItemsFor(ItemKind.Shopping).size() == 0) 
			return false;
		for(Iterator<Item> iter = this.getItemsFor(ItemKind.Shopping).iterator(); iter.hasNext();)
		{
			Item item = iter.next();
			if(item.getName().equalsIgnoreCase(this.getName())) 
				return true;
		}
		return false;		
	}
	
	@Override
	public String toString() 
	{
		String s = super.toString();
		String invitees = "";
		// Example: guests named A and B give the extra line "\t\t(A;B)\n". With no guests, no line
		// is added.
		if(guestItems != null && guestItems.size() > 0)
		{
			for(Iterator<Item> iter = guestItems.iterator(); iter.hasNext();)
			{
				Item item = iter.next();
				invitees = invitees.isEmpty() ? invitees : invitees + ";";
				invitees += item.getName();
			}
			invitees = "(" + invitees + ")";
		}
		if(!invitees.isEmpty()) s += "\t\t" + invitees + "\n";
		return s;
	}
	
	/**
	 * The list is created on first request and kept, so callers can add to the returned list. Any
	 * kind other than these three gets null.
	 */
	public ArrayList getItemsFor(ItemKind kind)
	{
		switch(kind)
		{
			case Action:
				if(actionItems == null) actionItems = new ArrayList();
				return actionItems;				
			case Shopping:
				if(shoppingItems == null) shoppingItems = new ArrayList();
				return shoppingItems;				
			case Guest:
				if(guestItems == null) guestItems = new ArrayList();
				return guestItems;
			default:
				return null;
		}
		
	}
	

	
	/**
	 * A null list may be stored. getItemsFor then replaces it with a new empty one. Kinds other
	 * than the three are ignored.
	 */
	public void setItemsFor(ItemKind kind, ArrayList items)
	{
		switch(kind)
		{
			case Action:
				this.actionItems = items;
				break;
			case Shopping:
				this.shoppingItems = items;
				break;
			case Guest:
				this.guestItems = items;
				break;
		}
	}
	
	@Override
	public void loadFromNode(Node node)
	{
		NamedNodeMap map = node.getAttributes();
		super.loadFromNode(node);
		if(map.getNamedItem("type") != null && !map.getNamedItem("type").getNodeValue().equalsIgnoreCase("")) 
		{
			// the misspelled value is read as Appetizer
			if(map.getNamedItem("type").getNodeValue().equalsIgnoreCase("Appitizer"))
			{
				this.type = MenuItemType.Appetizer;
			}
			else
			{		
				// valueOf matches case-sensitively and throws IllegalArgumentException on a name
				// that is not a MenuItemType constant.
				this.type = MenuItemType.valueOf(map.getNamedItem("type").getNodeValue());
			}
		}
		// The url value is unescaped here and escaped again by toXml.
		if(map.getNamedItem("url") != null) this.setUrl(XmlEscaper.unescape(map.getNamedItem("url").getNodeValue()));
	}
	
	/**
	 * A null type is written as "", which loadFromNode skips. The linked lists are not written,
	 * because they are rebuilt from each item's entries.
	 */
	@Override
	public String toXml()
	{
		StringBuilder sb = new StringBuilder();
		// The url piece starts with "' url='", which closes the type quote. The final "'" then
		// closes whichever attribute came last: type Dessert with no url gives type='Dessert', and
		// with a url gives type='Dessert' url='...'.
		sb.append("\t\t<item ")
		  .append(super.attributesXml())
		  .append(" type='").append(type == null ? "" : type.name())
		  .append((this.url != null ? "' url='" + com.solsazo.common.XmlEscaper.escape(this.url) : ""))
		  .append("'")
		  .append(" />\n");
		return sb.toString();
	
	}
	

	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// These values come after the superclass fields. A null type is written as "".
		dest.writeString(this.type == null ? "" : this.type.name());
		dest.writeString(this.url);
		
		// Lists are stored under fixed keys, and any of them may be null.
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("actionItems", this.actionItems);
		bundle.putParcelableArrayList("shoppingItems", this.shoppingItems);
		bundle.putParcelableArrayList("guestItems", this.guestItems);
		
		dest.writeBundle(bundle);
	}
}
