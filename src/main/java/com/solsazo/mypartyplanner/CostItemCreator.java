/*
 * Rebuilds a CostedItem from a Parcel by reading its fields back one by one. The read order must
 * match CostedItem.writeToParcel exactly, because a Parcel stores values by position rather than
 * by name. The int flags are decoded as true only when they equal 1.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

final class CostItemCreator implements Parcelable.Creator<CostedItem> {
    @Override
    public CostedItem createFromParcel(Parcel in) {
        // The item starts empty from the no-argument constructor, and each setter then fills it
        // from the next value in the stream.
        CostedItem item = new CostedItem();

        item.setId(in.readString());
        item.setName(in.readString());
        item.setSelected(in.readInt() == 1);
        item.setNote(in.readString());
        item.setImagePath(in.readString());

        item.setEstimatedTotal(in.readDouble());
        item.setEstimatedPerAdult(in.readDouble());
        item.setEstimatedPerKid(in.readDouble());
        item.setActualTotal(in.readDouble());
        item.setActualPerAdult(in.readDouble());
        item.setActualPerKid(in.readDouble());
        // This flag is read last, matching writeToParcel, which writes it after the six doubles as
        // 1 or 0.
        item.setCostPerPerson(in.readInt()==1);

        return item;
    }

    @Override
    public CostedItem[] newArray(int size) {
        return new CostedItem[size];
    }
}
