// Stand-in for filament-utils' KTXLoader: reads a KTX 1 environment's spherical harmonics (its "sh" key, 9 RGB
// triples) and makes the indirect light from them.
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

object KTXLoader {
    fun createIndirectLight(engine: Engine, buffer: Buffer): IndirectLight {
        // The engine is ignored and the light holds only the harmonics, whereas filament-utils
        // builds the reflections cubemap and the light through the engine.
        return IndirectLight(getSphericalHarmonics(buffer))
    }

    fun getSphericalHarmonics(buffer: Buffer): FloatArray? {
        val bytes = (buffer as ByteBuffer).duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val start = bytes.position()
        if (bytes.remaining() < 64) return null
        val identifier = ByteArray(12)
        bytes.get(identifier)
        if (identifier[1] != 'K'.code.toByte() || identifier[2] != 'T'.code.toByte() || identifier[3] != 'X'.code.toByte()) return null
        bytes.position(start + 60)
        val keyValueBytes = bytes.getInt()
        val end = bytes.position() + keyValueBytes
        while (bytes.position() + 4 <= end) {
            val size = bytes.getInt()
            val pair = ByteArray(size)
            bytes.get(pair)
            bytes.position(bytes.position() + (3 - (size + 3) % 4))
            val split = pair.indexOf(0.toByte())
            if (split < 0) continue
            val key = String(pair, 0, split, Charsets.US_ASCII)
            if (key == "sh") {
                val text = String(pair, split + 1, size - split - 1, Charsets.US_ASCII).trim { it <= ' ' || it == '\u0000' }
                val values = text.split(Regex("\\s+")).filter { it.isNotEmpty() }.map { it.toFloat() }
                return values.toFloatArray()
            }
        }
        return null
    }
}
