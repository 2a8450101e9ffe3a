/* Stand-in for the Play services parcelable that ll creates and writes. Not Google's code. */
package com.google.android.gms.internal;

import android.os.Parcel;

public class hk implements android.os.Parcelable {

	public static final ll CREATOR = new ll();

	/** The long that a parcel without field 3 keeps. */
	public static final long b = 60000L;

	/** The version code. */
	public final int c;
	private final hg item;
	private final long longValue;
	private final int intValue;

	public hk(int versionCode, hg item, long longValue, int intValue) {
		this.c = versionCode;
		this.item = item;
		this.longValue = longValue;
		this.intValue = intValue;
	}

	public hg a() {
		return item;
	}

	public long b() {
		return longValue;
	}

	public int c() {
		return intValue;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ll.a(this, parcel, flags);
	}
}
