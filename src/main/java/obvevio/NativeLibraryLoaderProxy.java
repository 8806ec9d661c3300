/*
 * Binder proxy for a remote native library loader. Each call writes the interface token and the
 * library name, sends a numbered transaction, reads one primitive result and recycles the reply.
 * checkVersion sends code 2 and reads an int, and initializeAndLoadNativeLibrary sends code 1 and
 * reads a long.
 */
package obvevio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ar.core.dependencies.BaseProxy;
import com.google.vr.dynamite.client.INativeLibraryLoader;

public final class NativeLibraryLoaderProxy extends BaseProxy implements INativeLibraryLoader {
    public NativeLibraryLoaderProxy(IBinder binder) {
        super(binder, "com.google.vr.dynamite.client.INativeLibraryLoader");
    }

    @Override
    public final int checkVersion(String libraryName) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(libraryName);
        Parcel reply = transactAndReadException(2, data);
        int version = reply.readInt();
        // The value is read before recycle(), because the parcel must not be used after it goes
        // back to the pool.
        reply.recycle();
        return version;
    }

    @Override
    public final long initializeAndLoadNativeLibrary(String libraryName) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(libraryName);
        Parcel reply = transactAndReadException(1, data);
        long result = reply.readLong();
        reply.recycle();
        return result;
    }
}
