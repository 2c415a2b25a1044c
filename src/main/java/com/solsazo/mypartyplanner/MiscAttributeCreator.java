/*
 * Rebuilds a MiscAttribute from a parcel by reading its values back in the order writeToParcel
 * wrote them, including the Bundle that holds the three item lists.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class MiscAttributeCreator implements Parcelable.Creator<MiscAttribute> {
	public MiscAttribute createFromParcel(Parcel in) {
		MiscAttribute attribute = new MiscAttribute();

		// The order of these reads must match the writes exactly, because a parcel has no field
		// names. The selected flag comes back as 1 for true and any other int for false.
		attribute.setId(in.readString());
		attribute.setName(in.readString());
		attribute.setSelected(in.readInt() == 1);
		attribute.setNote(in.readString());
		attribute.setImagePath(in.readString());
		attribute.type = in.readString();

		Bundle bundle = in.readBundle(ToDoItem.class.getClassLoader());
		attribute.actionItems = bundle.getParcelableArrayList("actionItems");
		attribute.shoppingItems = bundle.getParcelableArrayList("shoppingItems");
		attribute.guestItems = bundle.getParcelableArrayList("guestItems");

		return attribute;
	}

	public MiscAttribute[] newArray(int size) {
		return new MiscAttribute[size];
	}
}
