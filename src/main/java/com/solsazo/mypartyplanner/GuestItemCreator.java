/*
 * Rebuilds a GuestItem from a Parcel, reading the base item fields and then the guest fields in
 * the order GuestItem.writeToParcel writes them.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

final class GuestItemCreator implements Parcelable.Creator<GuestItem> {

    @Override
    public GuestItem createFromParcel(Parcel parcel) {
        GuestItem guestItem = new GuestItem();
        guestItem.setId(parcel.readString());
        guestItem.setName(parcel.readString());
        // Selection travels as an int: 1 means selected and any other value means not selected.
        guestItem.setSelected(parcel.readInt() == 1);
        guestItem.setNote(parcel.readString());
        guestItem.setImagePath(parcel.readString());
        guestItem.setAdults(parcel.readInt());
        guestItem.setKids(parcel.readInt());
        String rsvp = parcel.readString();
        // The empty string written for a missing status maps back to null; any other text must
        // name a RsvpStatus constant.
        guestItem.rsvp = rsvp.equalsIgnoreCase("")
                ? null
                : GuestItem.RsvpStatus.valueOf(rsvp);
        guestItem.phone = parcel.readString();
        guestItem.email = parcel.readString();
        guestItem.forEntries = parcel.readString();
        guestItem.forItems = parcel.readString();
        return guestItem;
    }

    @Override
    public GuestItem[] newArray(int size) {
        return new GuestItem[size];
    }
}
