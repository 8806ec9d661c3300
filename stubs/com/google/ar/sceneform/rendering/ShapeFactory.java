// Stand-in for Sceneform's ShapeFactory: makeCube (size, centre) and makeCylinder, a cylinder along y (radius, height,
// centre), each a renderable in the given material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return ModelRenderable.cube(size, center, material);
    }

    public static ModelRenderable makeCylinder(float radius, float height, Vector3 center, Material material) {
        return ModelRenderable.cylinder(radius, height, center, material);
    }
}
