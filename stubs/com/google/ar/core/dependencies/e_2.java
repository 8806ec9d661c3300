// Stand-in for ARCore's shaded AIDL Codecs (R8 name e_2): d() writes an interface's binder, or null, into a parcel.
package com.google.ar.core.dependencies;

import android.os.IInterface;
import android.os.Parcel;

public final class e_2 {
    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
