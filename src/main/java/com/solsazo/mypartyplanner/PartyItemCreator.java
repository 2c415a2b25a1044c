/*
 * Rebuilds a plain PartyItem from a Parcel. The reads, including selected as an int where 1 means
 * true, must follow the order that the item's writeToParcel chain writes.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

final class PartyItemCreator implements Parcelable.Creator<PartyItem> {
    @Override
    public PartyItem createFromParcel(Parcel parcel) {
        PartyItem item = new PartyItem();
        item.setId(parcel.readString());
        item.setName(parcel.readString());
        item.setSelected(parcel.readInt() == 1);
        item.note = parcel.readString();
        item.imagePath = parcel.readString();
        return item;
    }

    @Override
    public PartyItem[] newArray(int size) {
        return new PartyItem[size];
    }
}
