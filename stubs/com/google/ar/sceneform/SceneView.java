// Stand-in for Sceneform's SceneView: a SurfaceView holding the scene and the renderer. While resumed it runs a frame
// loop (every 16 ms on the main thread) that calls the scene's update listeners and the renderer, which draws nothing.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.google.android.filament.Engine;
import com.google.ar.sceneform.rendering.Renderer;

import rendering.Filament;

public class SceneView extends SurfaceView implements Runnable {
    private static final long FRAME_MILLIS = 16;
    /** The Filament engine every view shares. */
    public static final Engine engine = Filament.engine;
    public Renderer renderer;
    private final Scene scene;
    private boolean resumed;
    private boolean destroyed;
    private long frames;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new Renderer(this);
        scene = new Scene(this);
    }

    public Scene getScene() {
        return scene;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void destroy() {
        pause();
        destroyed = true;
        if (renderer != null) {
            renderer.dispose();
            renderer = null;
        }
        for (Node child : scene.getChildren()) child.updateActive();
    }

    public void pause() {
        if (!resumed) return;
        resumed = false;
        frameHandler.removeCallbacks(this);
    }

    public void resume() {
        if (destroyed) throw new IllegalStateException("SceneView was destroyed");
        if (resumed) return;
        resumed = true;
        frameHandler.postDelayed(this, FRAME_MILLIS);
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public long getFrameCount() {
        return frames;
    }

    /** One frame. */
    @Override
    public void run() {
        if (!resumed) return;
        frames++;
        scene.dispatchUpdate(SystemClock.uptimeMillis() * 1_000_000L);
        if (renderer != null) renderer.render(scene);
        frameHandler.postDelayed(this, FRAME_MILLIS);
    }
}
