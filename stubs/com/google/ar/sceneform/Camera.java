// Stand-in for Sceneform's Camera: a node with a vertical field of view whose projection follows the view's aspect.
package com.google.ar.sceneform;

import android.opengl.Matrix;

public final class Camera extends Node {
    public static final float NEAR = 0.01f;
    public static final float FAR = 30f;
    private final SceneView view;
    /** vertical field of view in degrees */
    public float fieldOfView = 90f;
    public boolean arCamera;
    public final float[] projectionMatrix = new float[16];

    Camera(SceneView view) {
        this.view = view;
        updateProjection();
    }

    public void updateProjection() {
        int width = view.getWidth();
        int height = view.getHeight();
        float aspect = width > 0 && height > 0 ? (float) width / height : 1f;
        Matrix.perspectiveM(projectionMatrix, 0, fieldOfView, aspect, NEAR, FAR);
    }
}
