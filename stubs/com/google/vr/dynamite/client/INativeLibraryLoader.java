// Stand-in for the dynamite AIDL interface that loads a native library and checks its version.
package com.google.vr.dynamite.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface INativeLibraryLoader extends IInterface {
    int checkVersion(String libraryName) throws RemoteException;

    long initializeAndLoadNativeLibrary(String libraryName) throws RemoteException;
}
