/*
 * Checks that an hk written to a Parcel reads back with the values it was built from, and how
 * hk.CREATOR handles a hand-built SafeParcel object. Fields that are missing keep their defaults,
 * and a declared length shorter than the data makes the read throw ParseException.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest {

	@Test
	public void roundTripThroughParcelables() {
		Parcel parcel = Parcel.obtain();
		// Each constructor argument must come back through its accessor: 7 in c, 5 inside a(), the
		// long in b() and 104 in c().
		parcel.writeParcelable(new hk(7, new hg(5), 1234567890123L, 104), 0);
		parcel.setDataPosition(0);
		hk read = parcel.readParcelable(hk.class.getClassLoader());
		assertEquals(7, read.c);
		assertEquals(5, read.a().value);
		assertEquals(1234567890123L, read.b());
		assertEquals(104, read.c());
	}

	/**
	 * Rewinds and reads with the creator directly, because writeToParcel writes no class name for
	 * readParcelable to consume.
	 */
	private static hk read(Parcel parcel) {
		parcel.setDataPosition(0);
		return hk.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void defaultsUnknownFieldsAndOverreads() {
		Parcel parcel = Parcel.obtain();
		// Only ids 1000 and 99 are written: the int lands in c, while the long is not taken up, so
		// b(), c() and a() return hk.b, 102 and null.
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1000, 3);
		SafeParcelWriter.writeLong(parcel, 99, 5L);
		SafeParcelWriter.finishObjectHeader(parcel, start);
		hk read = read(parcel);
		assertEquals(3, read.c);
		assertEquals(hk.b, read.b());
		assertEquals(102, read.c());
		assertEquals(null, read.a());

		parcel = Parcel.obtain();
		new hk(1, new hg(6), 2L, 3).writeToParcel(parcel, 0);
		// Offset 4 holds the length written after the header int; rewriting it four bytes short of
		// the data after both ints makes the last field read past the declared end.
		parcel.setDataPosition(4);
		parcel.writeInt(parcel.dataSize() - 8 - 4);
		try {
			read(parcel);
			fail("an overread is accepted");
		} catch (SafeParcelReader.ParseException expected) {
			assertEquals(true, expected.getMessage().startsWith("Overread allowed size end="));
		}
	}
}
