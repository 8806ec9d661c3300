// Stand-in for Filament's Scene: the entities (lights, renderables) and the indirect light it holds.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scene {
    private IndirectLight indirectLight;
    private final Set<Integer> entities = new LinkedHashSet<>();

    public void setIndirectLight(IndirectLight light) {
        indirectLight = light;
    }

    public IndirectLight getIndirectLight() {
        return indirectLight;
    }

    public void addEntity(int entity) {
        entities.add(entity);
    }

    public void removeEntity(int entity) {
        entities.remove(entity);
    }

    public boolean hasEntity(int entity) {
        return entities.contains(entity);
    }
}
