/*
 * Maps each name in the configuration's tools list to a constant by exact match on the lowercase
 * value. A name outside these eleven makes forValue throw IOException, and readObjectMap then
 * fails the whole read.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class Tool(private val value: String) {

    FILTER("filter"),

    ADJUSTMENT("adjustment"),

    TRANSFORM("transform"),

    FOCUS("focus"),

    OVERLAY("overlay"),

    FRAME("frame"),

    STICKER("sticker"),

    TEXT("text"),

    TEXTDESIGN("textdesign"),

    BRUSH("brush"),

    TRIM("trim");

    fun toValue(): String {
        return value
    }

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): Tool {
            return Tool.values().find {
                it.value == value
            } ?: throw IOException("Cannot deserialize Tool")
        }
    }
}
