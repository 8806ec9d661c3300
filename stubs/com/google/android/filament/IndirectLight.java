// Stand-in for Filament's IndirectLight: image-based lighting from spherical-harmonics irradiance.
package com.google.android.filament;

public class IndirectLight {
    public final float[] irradiance;
    public float intensity = 30000f;

    public IndirectLight(float[] irradiance) {
        this.irradiance = irradiance;
    }
}
