/*
 * Holds an item's name, description and checked flag, orders items by name through compareTo, and
 * writes all three fields to a Parcel in a fixed order.
 */
package com.solsazo.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.w3c.dom.Node;

public class Item implements Parcelable, Comparable {
	
	private String description;
	private String name;
	/**
	 * Starts true, so a new item counts as checked until setChecked(false) is called.
	 */
	private boolean checked = true;
	
	public int compareByName(Item item) {
		// Both names must be non-null, since String.compareTo is called on one and given the
		// other; the order is case-sensitive.
		return name.compareTo(item.name);
	}
	
	public String getDescription() {
		return description;
	}
	
	public void loadFromNode(Node item) {		
		return;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}	
	
	public String toXml() {
		return "";
	}	
	
	public int compareTo(Object another) {
		return compareByName((Item)another);
	}
	
	//////////////// Parcelable implementation ////////////////
    
	public Item() {}
	
	public int describeContents() {
        return 0;
    }
	
    /**
     * Order is description, name, then checked as 1 or 0; whatever reads the parcel back must read
     * the fields in that same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(name);
        dest.writeInt(checked == true ? 1 : 0);
    }
    
    //////////////// End Parcelable implementation ////////////////
}
