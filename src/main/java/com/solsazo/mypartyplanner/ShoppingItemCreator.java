/*
 * Rebuilds a ShoppingItem from a parcel. It reads the fields shared by every item first, then
 * quantity, unit, store, the checked flag and the two for-strings.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

final class ShoppingItemCreator implements Parcelable.Creator<ShoppingItem> {
	/**
	 * Field order must mirror ShoppingItem.writeToParcel. Booleans travel as ints, where 1 means
	 * true.
	 */
	public ShoppingItem createFromParcel(Parcel in) {
		ShoppingItem attribute = new ShoppingItem();

		attribute.setId(in.readString());
		attribute.setName(in.readString());
		attribute.setSelected(in.readInt() == 1);
		attribute.setNote(in.readString());
		attribute.setImagePath(in.readString());
		attribute.quantity = in.readDouble();
		attribute.unit = in.readString();
		attribute.store = in.readString();
		// checked is its own field, separate from the selected flag that setSelected set above. A
		// wrong order here would swap the two flags.
		attribute.checked = (in.readInt() == 1);
		attribute.forEntries = in.readString();
		attribute.forItems = in.readString();

		return attribute;
	}

	public ShoppingItem[] newArray(int size) {
		return new ShoppingItem[size];
	}
}
