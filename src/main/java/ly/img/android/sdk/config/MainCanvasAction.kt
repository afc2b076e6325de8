/*
 * Maps each main canvas action to a lowercase string key and back, throwing IOException when a key
 * is unknown.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class MainCanvasAction(private val value: String) {

    REDO("redo"),

    UNDO("undo"),

    PLAY_PAUSE("play_pause"),

    SOUND_ON_OFF("sound_on_off");

    fun toValue(): String {
        return value
    }

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): MainCanvasAction {
            // Searches every constant in order, so a key matching none, including one in different
            // case, throws rather than returning null.
            return MainCanvasAction.values().find {
                it.value == value
            } ?: throw IOException("Cannot deserialize MainCanvasAction")
        }
    }
}
