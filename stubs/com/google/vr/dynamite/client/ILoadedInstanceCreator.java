// Stand-in for the dynamite loader AIDL interface that makes a native library loader.
package com.google.vr.dynamite.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILoadedInstanceCreator extends IInterface {
    INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper context, IObjectWrapper remoteContext) throws RemoteException;
}
