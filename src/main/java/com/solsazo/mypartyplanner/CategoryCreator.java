/*
 * Rebuilds a Category from a Parcel in the order Category.writeToParcel writes it: id, name, a
 * selected flag stored as an int where 1 means true, then a Bundle holding the items list.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator<Category> {
    @Override
    public Category createFromParcel(Parcel source) {
        Category value = new Category();

        value.setId(source.readString());
        value.setName(source.readString());
        value.setSelected(source.readInt() == 1);
        Bundle objBundle = source.readBundle(PartyItem.class.getClassLoader());

        value.items = objBundle.getParcelableArrayList("items");
        return value;
    }

    @Override
    public Category[] newArray(int size) { return new Category[size]; }
}
