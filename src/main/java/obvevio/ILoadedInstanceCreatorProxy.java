/*
 * Client-side Binder proxy that asks a remote object, through transaction code 1, for a native
 * library loader. The two wrapped objects are written as strong binders in argument order. The
 * returned binder becomes an INativeLibraryLoader: either the in-process object itself or a
 * NativeLibraryLoaderProxy around the remote one.
 */
package obvevio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ar.core.dependencies.BaseProxy;
import com.google.ar.core.dependencies.Codecs;
import com.google.vr.dynamite.client.ILoadedInstanceCreator;
import com.google.vr.dynamite.client.INativeLibraryLoader;
import com.google.vr.dynamite.client.IObjectWrapper;

public final class ILoadedInstanceCreatorProxy extends BaseProxy implements ILoadedInstanceCreator {
    public ILoadedInstanceCreatorProxy(IBinder binder) {
        super(binder, "com.google.vr.dynamite.client.ILoadedInstanceCreator");
    }

    @Override
    public final INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper context, IObjectWrapper remoteContext) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(data, context);
        Codecs.writeStrongBinder(data, remoteContext);
        Parcel reply = transactAndReadException(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        // Stays null when the reply carries a null binder, so callers must handle a null loader.
        INativeLibraryLoader loader = null;
        if (strongBinder != null) {
            // queryLocalInterface yields an object only when the binder was created in this
            // process under that descriptor; otherwise calls go through a new
            // NativeLibraryLoaderProxy.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.vr.dynamite.client.INativeLibraryLoader");
            if (localInterface instanceof INativeLibraryLoader) {
                loader = (INativeLibraryLoader) localInterface;
            } else {
                loader = new NativeLibraryLoaderProxy(strongBinder);
            }
        }
        reply.recycle();
        return loader;
    }
}
