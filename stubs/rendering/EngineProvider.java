// Stand-in for the Sceneform fork's Filament holder: the one Filament engine.
package rendering;

import com.google.android.filament.Engine;

public final class EngineProvider {
    public static final Engine engine = new Engine();

    private EngineProvider() {
    }
}
