// Stand-in for Sceneform's Renderer, a plain one that draws nothing: it keeps the renderable instances, light
// instances, mirrors, the Filament view and scene the app configures.
package com.google.ar.sceneform.rendering;

import android.view.Surface;

import com.google.android.filament.Scene;
import com.google.android.filament.SwapChain;
import com.google.android.filament.View;
import com.google.android.filament.Viewport;
import com.google.ar.sceneform.SceneView;

import java.util.ArrayList;

public final class Renderer {
    public final SceneView surfaceView;
    public final ArrayList<RenderableInstance> renderableInstances = new ArrayList<>();
    public final ArrayList<LightInstance> lightInstances = new ArrayList<>();
    public final ArrayList<Mirror> mirrors = new ArrayList<>();
    public View view = new View();
    public Scene scene = new Scene();
    private boolean disposed;

    public Renderer(SceneView view) {
        this.surfaceView = view;
    }

    public void addInstance(RenderableInstance instance) {
        instance.renderer = this;
        renderableInstances.add(instance);
    }

    public void removeInstance(RenderableInstance instance) {
        renderableInstances.remove(instance);
        instance.renderer = null;
    }

    /** One frame: nothing is drawn by this stand-in. */
    public void render(com.google.ar.sceneform.Scene scene) {
        if (disposed) throw new IllegalStateException("Renderer was disposed");
    }

    public void dispose() {
        disposed = true;
        for (RenderableInstance instance : new ArrayList<>(renderableInstances)) removeInstance(instance);
        for (LightInstance light : new ArrayList<>(lightInstances)) {
            scene.removeEntity(light.entity);
            light.renderer = null;
        }
        lightInstances.clear();
        mirrors.clear();
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** A surface the frames are copied to. */
    public static final class Mirror {
        public SwapChain swapChain;
        public Surface surface;
        public Viewport viewport;
    }
}
