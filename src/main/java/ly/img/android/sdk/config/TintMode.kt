/*
 * Maps the sticker tint mode string to a constant. Only adjustments is accepted; anything else
 * makes forValue throw IOException.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class TintMode(private val value: String) {

    ADJUSTMENTS("adjustments");

    fun toValue(): String {
        return value
    }

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): TintMode {
            return TintMode.values().find {
                it.value == value
            } ?: throw IOException("Cannot deserialize TintMode")
        }
    }
}
