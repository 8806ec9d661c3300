/*
 * Checks binder proxies for loading native libraries. A fake remote loader answers through a real
 * binder, so each proxy call is marshalled into a parcel and its reply read back. A creator proxy
 * passes two binders across and wraps the binder it gets back in a loader proxy. The file also
 * checks the key and exception value types.
 */
package lib;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.vr.dynamite.client.INativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obvevio.ILoadedInstanceCreatorProxy;
import obvevio.LibraryKey;
import obvevio.LoaderException;
import obvevio.NativeLibraryLoaderProxy;

@RunWith(RobolectricTestRunner.class)
public class LoaderProxyTest {
    private static final String LOADER = "com.google.vr.dynamite.client.INativeLibraryLoader";

    /** The remote loader: answers with the library name's length as version and its hash as handle. */
    static final class RemoteLoader extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Checks that the caller wrote the expected interface descriptor before the arguments.
            data.enforceInterface(LOADER);
            String name = data.readString();
            reply.writeNoException();
            if (code == 1) reply.writeLong(name.hashCode() * 10L); else reply.writeInt(name.length());
            return true;
        }
    }

    @Test
    public void loaderProxiesMarshalThroughABinder() throws Exception {
        NativeLibraryLoaderProxy loader = new NativeLibraryLoaderProxy(new RemoteLoader());
        // "arcore_" has 7 characters, so the version query returns 7.
        assertEquals(7, loader.checkVersion("arcore_"));
        assertEquals("gvr".hashCode() * 10L, loader.initializeAndLoadNativeLibrary("gvr"));

        IBinder[] handed = {new RemoteLoader()};
        IBinder[] received = new IBinder[2];
        // Records both binders it receives and replies with whatever binder is in handed[0], so
        // the test can swap the reply.
        Binder creator = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.vr.dynamite.client.ILoadedInstanceCreator");
                received[0] = data.readStrongBinder();
                received[1] = data.readStrongBinder();
                reply.writeNoException();
                reply.writeStrongBinder(handed[0]);
                return true;
            }
        };
        ILoadedInstanceCreatorProxy proxy = new ILoadedInstanceCreatorProxy(creator);
        Binder wrapped = new Binder();
        // The first argument is null and the second supplies the wrapped binder, so the creator
        // receives exactly null and then wrapped.
        INativeLibraryLoader made = proxy.newNativeLibraryLoader(null, () -> wrapped);
        assertNull(received[0]);
        assertSame(wrapped, received[1]);
        assertTrue(made instanceof NativeLibraryLoaderProxy);
        // The returned proxy talks to the handed-back remote loader, which answers with the length
        // of "abc", 3.
        assertEquals(3, made.checkVersion("abc"));
        handed[0] = null;
        // A null binder in the reply makes the creator proxy return null instead of a loader.
        assertNull(proxy.newNativeLibraryLoader(null, null));

        // Equality holds with a null library name on both sides, and fails when only one side has
        // one.
        assertEquals(new LibraryKey("p", null), new LibraryKey("p", null));
        assertNotEquals(new LibraryKey("p", "a"), new LibraryKey("p", null));
        assertEquals("[packageName=p,libraryName=a]", new LibraryKey("p", "a").toString());
        assertEquals("LoaderException{Package not available}", new LoaderException().getMessage());
    }
}
