/*
 * Rebuilds a Dish from a Parcel: first its plain fields in a fixed order, then a Bundle that holds
 * its three child item lists.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class DishCreator implements Parcelable.Creator<Dish> {
    @Override
    public Dish createFromParcel(Parcel parcel) {
        Dish dish = new Dish();
        dish.setId(parcel.readString());
        dish.setName(parcel.readString());
        dish.setSelected(parcel.readInt() == 1);
        dish.setNote(parcel.readString());
        dish.setImagePath(parcel.readString());
        String dishType = parcel.readString();
        // An empty string stands for no dish type, so the Dish comes back with a null dishType;
        // any other text must match a DishType constant name or valueOf throws.
        dish.dishType = dishType.equalsIgnoreCase("")? null :
                Dish.DishType.valueOf(dishType);
        dish.url = parcel.readString();

        //read in child items
        Bundle bundle = parcel.readBundle(ToDoItem.class.getClassLoader());
        dish.actionItems = bundle.getParcelableArrayList("actionItems");
        dish.shoppingItems = bundle.getParcelableArrayList("shoppingItems");
        dish.guestItems = bundle.getParcelableArrayList("guestItems");
        return dish;
    }

    @Override
    public Dish[] newArray(int size) {
        return new Dish[size];
    }
}
