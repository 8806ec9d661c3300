// Stand-in for Sceneform's MaterialFactory.makeOpaqueWithColor (R8 static holder n3.a_2, y0): the material
// arrives on the main thread, as the library loads it.
package n3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.g_2;

import java.util.concurrent.CompletableFuture;

public final class a_2 {
    private a_2() {
    }

    public static CompletableFuture<Material> y0(Context context, g_2 color) {
        CompletableFuture<Material> future = new CompletableFuture<>();
        g_2 requested = new g_2(color);
        new Handler(Looper.getMainLooper()).post(() -> future.complete(new Material(requested)));
        return future;
    }
}
