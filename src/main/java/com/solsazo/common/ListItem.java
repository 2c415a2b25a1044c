/*
 * A named item with an id and a selected flag, which sorts by name and can be written into a
 * Parcel.
 */
package com.solsazo.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ListItem implements Comparable<ListItem>, Parcelable {
	/**
	 * Items start out selected.
	 */
	private boolean selected = true;
	private String itemName;
	private String itemId;

	/**
	 * Sorts by name in ascending order with String.compareTo, which is case-sensitive, so "Zed"
	 * comes before "apple"; a null name throws NullPointerException.
	 */
	@Override
	public int compareTo(ListItem compareItem) {
		// ascending order
		return this.itemName.compareTo(compareItem.itemName);
	}

	public String getName() {
		return itemName;
	}

	public void setId(String id) {
		itemId = id;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setName(String itemName) {
		this.itemName = itemName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getId() {
		return itemId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(itemId);
		dest.writeString(itemName);
		// The flag is written as an int, 1 for selected and 0 otherwise, after the id and the
		// name; reading a Parcel must take the fields in this same order.
		dest.writeInt(selected ? 1 : 0);
	}
}
