/*
 * Maps the blend mode string to a constant; forValue accepts only normal, throws IOException for
 * anything else, and toValue gives the string back.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class BlendMode(private val value: String) {

    NORMAL("normal");

    fun toValue(): String {
        return value
    }

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): BlendMode {
            return BlendMode.values().find {
                it.value == value
            } ?: throw IOException("Cannot deserialize BlendMode")
        }
    }
}
