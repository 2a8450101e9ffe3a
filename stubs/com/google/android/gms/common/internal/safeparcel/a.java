/* Stand-in for the Play services safe-parcel reader that ll uses (layout: see b). Not Google's code. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class a {

	static final int OBJECT_ID = 0x7E0B;

	/** Reads an object header; returns the position of the object's end. */
	public static int b(Parcel parcel) {
		int header = a(parcel);
		if (a(header) != OBJECT_ID) {
			throw new a$a("Expected an object header, found 0x" + Integer.toHexString(header), parcel);
		}
		int length = length(parcel, header);
		int end = parcel.dataPosition() + length;
		if (length < 0 || end > parcel.dataSize()) {
			throw new a$a("Object length " + length + " runs past the parcel", parcel);
		}
		return end;
	}

	/** Reads a field header. */
	public static int a(Parcel parcel) {
		return parcel.readInt();
	}

	/** The field id of a header. */
	public static int a(int header) {
		return header & 0xFFFF;
	}

	/** Skips a field. */
	public static void b(Parcel parcel, int header) {
		int length = length(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + length);
	}

	public static int g(Parcel parcel, int header) {
		expect(parcel, header, 4);
		return parcel.readInt();
	}

	public static long i(Parcel parcel, int header) {
		expect(parcel, header, 8);
		return parcel.readLong();
	}

	public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int length = length(parcel, header);
		int start = parcel.dataPosition();
		T value = creator.createFromParcel(parcel);
		if (parcel.dataPosition() != start + length) {
			throw new a$a("Field length " + length + " does not fit the " + (parcel.dataPosition() - start) + " bytes read", parcel);
		}
		return value;
	}

	private static int length(Parcel parcel, int header) {
		int length = header >>> 16;
		return length == 0xFFFF ? parcel.readInt() : length;
	}

	private static void expect(Parcel parcel, int header, int size) {
		int length = length(parcel, header);
		if (length != size) {
			throw new a$a("Field length " + length + " does not fit a " + size + "-byte value", parcel);
		}
	}
}
