/*
 * Turns hk objects into SafeParcel data and back. The static writer puts fields 1000, 2, 3 and 4
 * between a begin and a finish header. The reader walks the fields in whatever order they arrive
 * and keeps defaults for absent ones. createFromParcel and newArray delegate to the overloaded a
 * methods.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ll
  implements Parcelable.Creator<hk>
{
  static void a(hk object, Parcel parcel, int flags)
  {
    // Reserves the size slot that finishObjectHeader fills in, so readers know where this object
    // ends.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1000, object.c);
    SafeParcelWriter.writeParcelable(parcel, 2, object.a(), flags, false);
    SafeParcelWriter.writeLong(parcel, 3, object.b());
    SafeParcelWriter.writeInt(parcel, 4, object.c());
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public hk a(Parcel parcel)
  {
    // Yields the offset where this object's data ends, and the loop reads fields up to that point.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    hg item = null;
    // These are the defaults for absent fields. For example, a parcel holding only field 1000
    // yields a null item, hk.b and 102.
    long longValue = hk.b;
    int intValue = 102;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Unknown ids are skipped, so parcels carrying extra fields still parse.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1000:
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        item = SafeParcelReader.createParcelable(parcel, header, hg.a);
        break;
      case 3:
        longValue = SafeParcelReader.readLong(parcel, header);
        break;
      case 4:
        intValue = SafeParcelReader.readInt(parcel, header);
      }
    }
    // The position must land exactly on end. Landing past it means a field's length overran the
    // object's declared size.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    return new hk(versionCode, item, longValue, intValue);
  }

  public hk[] a(int size)
  {
    return new hk[size];
  }

  @Override
  public hk createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public hk[] newArray(int size)
  {
    return a(size);
  }
}
