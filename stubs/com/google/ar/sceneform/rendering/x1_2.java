// Stand-in for Sceneform's ViewSizer (R8 name x1_2): a(View) gives the size in metres a view renderable takes.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public interface x1_2 {
    Vector3 a(View view);
}
