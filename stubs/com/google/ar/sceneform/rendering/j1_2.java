// Stand-in for Sceneform's Renderer (R8 name j1_2), a plain one that draws nothing: it keeps the renderable
// instances (c), light instances (d), mirrors (f), the Filament view (l) and scene (p) the app configures.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Scene;
import com.google.android.filament.View;
import com.google.ar.sceneform.SceneView;

import java.util.ArrayList;


public final class j1_2 {
    public final SceneView a;
    public final ArrayList<f1_2> c = new ArrayList<>();
    public final ArrayList<q_2> d = new ArrayList<>();
    public final ArrayList<i1> f = new ArrayList<>();
    public View l = new View();
    public Scene p = new Scene();
    private boolean disposed;

    public j1_2(SceneView view) {
        this.a = view;
    }

    public void addInstance(f1_2 instance) {
        instance.renderer = this;
        c.add(instance);
    }

    public void removeInstance(f1_2 instance) {
        c.remove(instance);
        instance.renderer = null;
    }

    /** One frame: nothing is drawn by this stand-in. */
    public void render(com.google.ar.sceneform.Scene scene) {
        if (disposed) throw new IllegalStateException("Renderer was disposed");
    }

    public void dispose() {
        disposed = true;
        for (f1_2 instance : new ArrayList<>(c)) removeInstance(instance);
        for (q_2 light : new ArrayList<>(d)) {
            p.removeEntity(light.a);
            light.c = null;
        }
        d.clear();
        f.clear();
    }

    public boolean isDisposed() {
        return disposed;
    }
}
