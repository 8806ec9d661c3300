// Stand-in for Sceneform's ModelRenderable as ShapeFactory makes it: a cube (size, centre) or a cylinder along y
// (radius, height, centre) in one material, with the box that bounds it.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ModelRenderable extends Renderable {
    public static final int CUBE = 0;
    public static final int CYLINDER = 1;
    public final int shape;
    public final Vector3 size;
    public final Vector3 center;
    public final float radius;
    public final float height;
    public final Material material;

    private ModelRenderable(int shape, Vector3 size, Vector3 center, float radius, float height, Material material) {
        this.shape = shape;
        this.size = size;
        this.center = new Vector3(center);
        this.radius = radius;
        this.height = height;
        this.material = material;
    }

    public static ModelRenderable cube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(CUBE, new Vector3(size), center, 0f, 0f, material);
    }

    public static ModelRenderable cylinder(float radius, float height, Vector3 center, Material material) {
        return new ModelRenderable(CYLINDER, new Vector3(radius * 2f, height, radius * 2f), center, radius, height, material);
    }

    /** The bounding box's extents (full size on each axis). */
    public Vector3 getExtents() {
        return new Vector3(size);
    }
}
