/*
 * Parcelable creator for VideoProperties: it rebuilds an instance through its Parcel constructor,
 * which skips the default values, and allocates typed arrays.
 */
package com.amazon.device.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoPropertiesCreator implements Parcelable.Creator<MraidParcelables.VideoProperties> {
	@Override
	public MraidParcelables.VideoProperties createFromParcel(Parcel in) {
		return new MraidParcelables.VideoProperties(in);
	}

	@Override
	public MraidParcelables.VideoProperties[] newArray(int size) {
		return new MraidParcelables.VideoProperties[size];
	}
}
