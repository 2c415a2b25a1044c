/*
 * A party item with a name, optional description and optional note, which it writes to and reads
 * from single-quoted XML attributes and writes to an Android Parcel. attributesXml builds the
 * shared attribute text that toXml wraps in an item element and that subclasses reuse.
 * loadFromNode reads the same attribute names back. Item also gives no-op defaults for entry
 * handling and a helper that removes duplicates from a semicolon list.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.Localizer;
import com.solsazo.common.XmlEscaper;
import com.solsazo.xml.XmlAttributeKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Item extends com.solsazo.common.Item{
	public static final Parcelable.Creator CREATOR = new ItemCreator();
	
	public static String SEPARATOR = "; ";
	
	/**
	 * Returns the first element whose name matches ignoring case, or null when none does.
	 */
	public static Item findByName(ArrayList list, String name)
	{
		for(Iterator<Item> iter = list.iterator(); iter.hasNext();)
		{
			Item item = iter.next();
			if(item.getName().equalsIgnoreCase(name)) return item;
		}
		return null;
	}
	
	/**
	 * Each attribute starts with a space. Name is always written, description only when non-null,
	 * and note only when non-null and not empty.
	 */
	protected String attributesXml()
	{
		StringBuilder sb = new StringBuilder();
		if(this.getDescription() != null) 
		{
			sb.append(" " + XmlAttributeKeys.DESCRIPTION_ATTRIBUTE + "='");
			sb.append(XmlEscaper.escape(this.getDescription()));
			sb.append("'");
		}
		
		sb.append(" name='");
		sb.append(com.solsazo.common.XmlEscaper.escape(this.getName()));
		sb.append("'");
		if(this.getNote() != null && !this.getNote().equalsIgnoreCase("")) 
		{
			sb.append(" note='");
			sb.append(XmlEscaper.escape(this.getNote()));
			sb.append("'");
		}
		
		return sb.toString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	String note;
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Item itself keeps no entries: the getter returns null and the matcher and mutators below do
	 * nothing.
	 */
	String getEntries()
	{
		return null;
	}
	
	boolean matchesEntry(String entryName)
	{
		return false;		
	}
	
	public String getNote() {
		return note;
	}
		
	
	public Item()
	{
		super();
	}
	
	public Item(String aName)
	{
		this.setName(aName);
	}
	
	@Override
	public void loadFromNode(Node node)
	{
		NamedNodeMap map = node.getAttributes();
		// A description whose value is the text "null", in any case, is skipped.
		if(map.getNamedItem(XmlAttributeKeys.DESCRIPTION_ATTRIBUTE) != null && !map.getNamedItem(XmlAttributeKeys.DESCRIPTION_ATTRIBUTE).getNodeValue().equalsIgnoreCase("null"))
		{
			this.setDescription(map.getNamedItem(XmlAttributeKeys.DESCRIPTION_ATTRIBUTE).getNodeValue());
		}
		if(map.getNamedItem("name")!= null) this.setName(XmlEscaper.unescape(map.getNamedItem("name").getNodeValue()));
		if(map.getNamedItem("note") != null) this.setNote(XmlEscaper.unescape(map.getNamedItem("note").getNodeValue()));		
	}	
	
	@Override
	public String toXml()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("\t\t<item")
		  .append(attributesXml())
		  .append("/>\n");
		
		return sb.toString();
	}
	
	void renameEntry(Item item, String newName) {}
	
	/**
	 * Copies description, name and note from the given item into this one.
	 */
	protected void compareByName(Item item)
	{
		this.setDescription(item.getDescription());
		this.setName(item.getName());
		this.setNote(((Item)item).getNote());
	}

	/**
	 * Example: "a;  b; ;a" has "; " replaced until none is left, giving "a;b;;a", and then splits
	 * to a, b, "", a. The set drops the duplicate a and the blank part is skipped, giving "a; b; "
	 * in HashSet order, with SEPARATOR after every part, the last one included.
	 */
	protected String normalizeList(String list)
	{
		String tmp = list.trim();
		// One replace pass leaves "; " behind when a semicolon is followed by several spaces, so
		// it repeats until none is left.
		while(tmp.contains("; "))
		{
			tmp = tmp.replace("; ", ";");
		}
		List parts = Arrays.asList(tmp.split(";"));
		String result = "";
		if(parts.size() > 0)
		{
			HashSet<String> set = new HashSet<String>(parts);
			for(String part : set)
			{
				result = part.trim().equalsIgnoreCase("") ? result : result + part + SEPARATOR;
			}
		}
		
		return result;
	}
	
	@Override
	public String toString()
	{
		String result = "\t" + this.getName() + "\n";
		if(getNote() != null) result += "\t\t" + getNote() + "\n";
		return result;
		
	}

	/**
	 * Ignores both arguments and uses toString.
	 */
	public String describeWith(Localizer localizer, Party party)
	{
		return this.toString();		
	}

	void appendEntry(Item item){}
	void setEntries(String s){}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// A null note is written as "" after the superclass fields.
		dest.writeString(this.note == null ? "" : this.note);	
	}


}
