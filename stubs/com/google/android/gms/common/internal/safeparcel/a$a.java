/* Stand-in for the Play services safe-parcel read error (see a). Not Google's code. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class a$a extends RuntimeException {

	public a$a(String message, Parcel parcel) {
		super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
	}
}
