// Stand-in for the Sceneform fork's KTX environment: an indirect light, an optional skybox and the spherical
// harmonics it was made from.
package environment;

import com.google.android.filament.IndirectLight;

public final class KTXEnvironment {
    public final IndirectLight indirectLight;
    public final Object skybox;
    public final float[] sphericalHarmonics;

    public KTXEnvironment(IndirectLight indirectLight, Object skybox, float[] sphericalHarmonics) {
        this.indirectLight = indirectLight;
        this.skybox = skybox;
        this.sphericalHarmonics = sphericalHarmonics;
    }
}
