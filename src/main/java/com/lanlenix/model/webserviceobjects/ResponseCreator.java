/*
 * Rebuilds a LanleNixWebserviceResponse from a Parcel by reading five strings into value14 to
 * value18, in the same order writeToParcel writes them, and creates typed arrays for Parcelable
 * array reads; the Creator methods delegate to these.
 */
package com.lanlenix.model.webserviceobjects;

import android.os.Parcel;
import android.os.Parcelable;

final class ResponseCreator implements Parcelable.Creator {
	public LanleNixWebserviceResponse readResponse(Parcel in) {
		LanleNixWebserviceResponse res = new LanleNixWebserviceResponse();
		res.value14 = in.readString();
		res.value15 = in.readString();
		res.value16 = in.readString();
		res.value17 = in.readString();
		res.value18 = in.readString();
		return res;
	}

	public LanleNixWebserviceResponse[] createArray(int size) {
		return new LanleNixWebserviceResponse[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readResponse(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
