/*
 * Parses raw maps into named Theme objects through one reader shared by all Custom instances.
 */
package ly.img.android.sdk.config

class Custom {
    var themes: MutableMap<String, Theme> = mutableMapOf()

    fun parseRaw(values: Map<String, Map<String, Any?>>) {
        // Clearing first makes each call replace the previous themes instead of merging with them.
        themes.clear()
        values.forEach {
            // Each inner map becomes a Theme through the shared reader, keyed by the outer map's
            // key.
            themes[it.key] = reader.readObjectMap(it.value)
        }

    }

    companion object {

        val reader = ConfigLoader.ObjectReader(Theme::class.java)
    }
}
