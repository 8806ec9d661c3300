// Stand-in for ARCore's shaded AIDL Codecs: writeStrongBinder writes an interface's binder, or null, into a parcel.
package com.google.ar.core.dependencies;

import android.os.IInterface;
import android.os.Parcel;

public final class Codecs {
    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
