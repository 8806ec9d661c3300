/*
 * Turns a KTX-encoded ByteBuffer into a KTXEnvironment holding an IndirectLight built on the
 * shared Filament engine and its spherical-harmonics coefficients; a null buffer yields an
 * environment with every field null.
 */
package lighting

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.utils.KTXLoader
import com.google.ar.sceneform.SceneView
import environment.KTXEnvironment
import app.func.ValueMapper
import rendering.Filament
import java.nio.ByteBuffer

class KtxLightLoader : ValueMapper {
    override fun apply(input: Any?): Any {
        val buffer: ByteBuffer? = input as ByteBuffer?
        // Reads a static field of SceneView, which initializes the class
        SceneView.engine
        val indirectLight: IndirectLight? = if (buffer != null) {
            val engine: Engine = Filament.engine
            KTXLoader.createIndirectLight(engine, buffer)
        } else {
            null
        }
        val sphericalHarmonicsCoefficients =
            if (buffer != null) {
                // Resets the position to zero so the second read starts at the beginning, whatever
                // position createIndirectLight left.
                buffer.rewind()
                KTXLoader.getSphericalHarmonics(buffer)
            } else {
                null
            }
        return KTXEnvironment(indirectLight, null, sphericalHarmonicsCoefficients)
    }
}
