/*
 * Parcelable creator for PositionProperties: it rebuilds an instance through its Parcel
 * constructor, which reads the fields reflectively, and allocates typed arrays.
 */
package com.amazon.device.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class PositionPropertiesCreator implements Parcelable.Creator<MraidParcelables.PositionProperties> {
	@Override
	public MraidParcelables.PositionProperties createFromParcel(Parcel in) {
		return new MraidParcelables.PositionProperties(in);
	}

	@Override
	public MraidParcelables.PositionProperties[] newArray(int size) {
		return new MraidParcelables.PositionProperties[size];
	}
}
