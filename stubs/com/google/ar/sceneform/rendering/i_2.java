// Stand-in for Sceneform's utilities.ChangeId (R8 name i_2): a = the current id, 0 while empty.
package com.google.ar.sceneform.rendering;

public final class i_2 {
    private static int next = 1;
    public int a;

    public void update() {
        a = next++;
    }
}
