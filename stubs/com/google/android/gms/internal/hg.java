/* Stand-in for the Play services parcelable that hk holds as field 2; it carries one int. Not Google's code. */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class hg implements Parcelable {

	public final int value;

	public hg(int value) {
		this.value = value;
	}

	public static final Parcelable.Creator<hg> a = new Parcelable.Creator<hg>() {
		@Override
		public hg createFromParcel(Parcel parcel) {
			return new hg(parcel.readInt());
		}

		@Override
		public hg[] newArray(int size) {
			return new hg[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(value);
	}
}
