// Stand-in for Sceneform's utilities.ChangeId: the current id, 0 while empty.
package com.google.ar.sceneform.utilities;

public final class ChangeId {
    private static int next = 1;
    public int id;

    public void update() {
        id = next++;
    }
}
