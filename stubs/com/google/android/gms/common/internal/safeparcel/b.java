/*
 * Stand-in for the Play services safe-parcel writer that ll uses. Layout: each field starts with
 * a header int whose low 16 bits are its id and whose high 16 bits its length; a length that is
 * not known up front is marked 0xFFFF and follows as an int. An object is a field with id
 * a.OBJECT_ID that holds the others. Not Google's code.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class b {

	/** Opens an object header; returns the start of its content. */
	public static int a(Parcel parcel) {
		return open(parcel, a.OBJECT_ID);
	}

	/** Closes the object or field opened at start, writing its length. */
	public static void a(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void a(Parcel parcel, int id, int value) {
		parcel.writeInt(4 << 16 | id);
		parcel.writeInt(value);
	}

	public static void a(Parcel parcel, int id, long value) {
		parcel.writeInt(8 << 16 | id);
		parcel.writeLong(value);
	}

	/** A null value is left out (ll never asks to write it, writeNull). */
	public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value == null) {
			return;
		}
		int start = open(parcel, id);
		value.writeToParcel(parcel, flags);
		a(parcel, start);
	}

	private static int open(Parcel parcel, int id) {
		parcel.writeInt(0xFFFF << 16 | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}
}
