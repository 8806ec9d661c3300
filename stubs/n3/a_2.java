// Stand-in for an R8 holder class (n3.a_2) that is at once the library base class BaseUiComponent extends and
// the home of Sceneform's MaterialFactory.makeOpaqueWithColor (y0): the material arrives on the main thread, as
// the library loads it. R8 also moved Kotlin's Intrinsics statics into it; callers reach those through
// kotlin.jvm.internal.Intrinsics.
package n3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.Color;

import java.util.concurrent.CompletableFuture;

public abstract class a_2 {

    public static CompletableFuture<Material> y0(Context context, Color color) {
        CompletableFuture<Material> future = new CompletableFuture<>();
        Color requested = new Color(color);
        new Handler(Looper.getMainLooper()).post(() -> future.complete(new Material(requested)));
        return future;
    }
}
