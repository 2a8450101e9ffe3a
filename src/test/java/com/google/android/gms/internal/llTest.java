package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.common.internal.safeparcel.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest {

	@Test
	public void roundTripThroughParcelables() {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(new hk(7, new hg(), 1234567890123L, 104), 0);
		parcel.setDataPosition(0);
		hk read = parcel.readParcelable(hk.class.getClassLoader());
		assertEquals(7, read.c);
		assertNotNull(read.a());
		assertEquals(1234567890123L, read.b());
		assertEquals(104, read.c());
	}

	private static hk read(Parcel parcel) {
		parcel.setDataPosition(0);
		return hk.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void defaultsUnknownFieldsAndOverreads() {
		Parcel parcel = Parcel.obtain();
		int start = b.a(parcel);
		b.a(parcel, 1000, 3);
		b.a(parcel, 99, 5L);
		b.a(parcel, start);
		hk read = read(parcel);
		assertEquals(3, read.c);
		assertEquals(hk.b, read.b());
		assertEquals(102, read.c());
		assertEquals(null, read.a());

		parcel = Parcel.obtain();
		new hk(1, new hg(), 2L, 3).writeToParcel(parcel, 0);
		parcel.setDataPosition(4);
		parcel.writeInt(parcel.dataSize() - 8 - 4);
		try {
			read(parcel);
			fail("an overread is accepted");
		} catch (a$a expected) {
			assertEquals(true, expected.getMessage().startsWith("Overread allowed size end="));
		}
	}
}
