/*
 * Parcelable creator for AttributeItem: createFromParcel reads a single string into a new item's
 * name, and newArray returns an array of the requested size whose slots are null.
 */
package com.solsazo.mypartyplanner;

import android.os.Parcel;
import android.os.Parcelable;

final class AttributeItemCreator
    implements
    Parcelable.Creator<AttributeItem>
{

    @Override
    public AttributeItem createFromParcel(Parcel in)
    {
        AttributeItem item = new AttributeItem();
        item.name = in.readString();
        return item;
    }


    @Override
    public AttributeItem[] newArray(int size)
    {
        return new AttributeItem[size];
    }
}
