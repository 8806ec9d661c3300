// Stand-in for the dynamite AIDL IObjectWrapper: an object handed across a binder as an interface.
package com.google.vr.dynamite.client;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
