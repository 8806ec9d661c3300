// Stand-in for the Sceneform fork's Filament object: the one Filament engine.
package rendering;

import com.google.android.filament.Engine;

public final class Filament {
    public static final Engine engine = new Engine();

    private Filament() {
    }
}
