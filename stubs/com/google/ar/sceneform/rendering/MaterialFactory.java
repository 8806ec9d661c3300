// Stand-in for Sceneform's MaterialFactory: makeOpaqueWithColor's material arrives on the main thread, as the library
// loads it. The same library class is the base BaseUiComponent extends; Kotlin's Intrinsics statics, once reached
// through it too, are called on kotlin.jvm.internal.Intrinsics.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;

public abstract class MaterialFactory {

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        CompletableFuture<Material> future = new CompletableFuture<>();
        Color requested = new Color(color);
        new Handler(Looper.getMainLooper()).post(() -> future.complete(new Material(requested)));
        return future;
    }
}
