/*
 * Rebuilds a Party from a Parcel by reading its fields in a fixed order: id, name, selected flag,
 * note, image path, date text, location, visible pages, then a Bundle holding the categories. The
 * writing side must use exactly the same order and types.
 */
package com.solsazo.mypartyplanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.solsazo.common.CalendarDate;

final class EventCreator implements Parcelable.Creator<Party> 
{
	@Override
	public Party createFromParcel(Parcel in) 
	{
    	Party e = new Party();
    	e.setId(in.readString());
    	e.setName(in.readString());
    	e.setSelected(in.readInt() == 1? true : false);
    	e.setNote(in.readString());
    	e.setImagePath(in.readString());
    	String d = in.readString();
    	// A null or empty date string gives a null dateTime instead of being parsed.
    	e.dateTime = (d == null || d.equalsIgnoreCase("")) ? null : CalendarDate.parse(CalendarDate.DateFormatStyle.LongDateTime, d);
    	
    	e.location = in.readString();
    	e.visiblePages = in.readString();
    	
    	Bundle bundle=in.readBundle(Category.class.getClassLoader());
    	e.categories = bundle.getParcelableArrayList("categories");
    	return e;
    }

	@Override
	public Party[] newArray(int size) {
		return new Party[size];
	}
}
