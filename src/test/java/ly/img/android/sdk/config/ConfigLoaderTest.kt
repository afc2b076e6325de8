/*
 * Tests the reflective reader on its own. JSON is parsed with Gson as callers parse it, so numbers
 * reach the reader as Doubles and arrays as lists. The first test reads one configuration carrying
 * each kind of value into Configuration, and the second checks the error text for an unknown enum
 * string. The third uses the small Ranged class to check clamping, truncation, nulls and writes to
 * public fields.
 */
package ly.img.android.sdk.config

import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

/** A map as a caller parses it from JSON: numbers arrive as Doubles, arrays as lists. */
@Suppress("UNCHECKED_CAST")
fun jsonMap(json: String) = Gson().fromJson(json, Map::class.java) as Map<String, Any?>

/**
 * Reads the JSON into a new Configuration without applying it, so tests can inspect the parsed
 * values.
 */
fun readConfiguration(json: String): Configuration =
    ConfigLoader.ObjectReader(Configuration::class.java).readObjectMap(jsonMap(json))

class ConfigLoaderTest {
    // Gives one target per setter kind: a clamped Float, a plain Int, and a public field with no
    // setter that the reader writes directly.
    class Ranged {
        @set:NumberRange(from = 0.0, to = 1.0)
        var opacity: Float = 0.5f
        var count: Int = 7

        @JvmField
        var label: String? = null
    }

    @Test
    fun readsEachKindOfValueIntoConfiguration() {
        // unknownKey has no matching property and is skipped without error, and theme arrives as a
        // plain string.
        val configuration = readConfiguration("""{
            "tools": ["filter", "textdesign"], "forceCrop": true, "theme": "dark", "unknownKey": 1,
            "mainCanvasActions": ["undo", "play_pause"],
            "snapping": {"rotation": {"snapToAngles": [0, 45.5], "threshold": 3},
                         "position": {"snapToTop": 0.25, "snapToVerticalCenter": false}},
            "transform": {"items": [{"name": "Square", "width": 2}]},
            "custom": {"dark": {}, "light": {}}
        }""")

        assertArrayEquals(arrayOf(Tool.FILTER, Tool.TEXTDESIGN), configuration.tools)
        assertEquals(true, configuration.forceCrop)
        assertEquals("dark", configuration.theme)
        assertArrayEquals(arrayOf(MainCanvasAction.UNDO, MainCanvasAction.PLAY_PAUSE), configuration.mainCanvasActions)
        val rotation = configuration.snapping!!.rotation!!
        // The JSON numbers 0 and 45.5 arrive as Doubles and end up in a FloatArray.
        assertArrayEquals(floatArrayOf(0f, 45.5f), rotation.snapToAngles, 0f)
        assertEquals(3f, rotation.threshold)
        val position = configuration.snapping!!.position!!
        assertEquals(0.25f, position.snapToTop)
        // snapToLeft is absent from the JSON, so it keeps its default, which the test expects to
        // be NaN.
        assertTrue(position.snapToLeft!!.isNaN())
        assertEquals(false, position.snapToVerticalCenter)
        val ratio = configuration.transform!!.items!!.single()
        // height is not given and reads back as 1; width arrives as the Double 2.0 and becomes the
        // Int 2.
        assertEquals(listOf("Square", 2, 1), listOf(ratio.name, ratio.width, ratio.height))

        val custom = configuration.custom!!
        assertEquals(setOf("dark", "light"), custom.themes.keys)
        // parseRaw replaces the themes map rather than merging into it, so afterwards only blue
        // remains.
        custom.parseRaw(mapOf("blue" to emptyMap()))
        assertEquals(setOf("blue"), custom.themes.keys)
    }

    @Test
    fun unknownEnumValueFailsNamingTheValueAndTheCause() {
        try {
            readConfiguration("""{"mainCanvasActions": ["zoom"]}""")
            fail("read an unknown canvas action")
        } catch (e: IOException) {
            // readObjectMap builds the message from the reader's currentParseValueForErrors text,
            // a colon, and the cause's message, so both parts must appear.
            assertTrue(e.message, e.message!!.contains("Value mainCanvasActions in class ly.img.android.sdk.config.Configuration"))
            assertTrue(e.message, e.message!!.contains("Cannot deserialize MainCanvasAction"))
        }
    }

    @Test
    fun numbersAreClampedOrKeptAndPublicFieldsAreSet() {
        val reader = ConfigLoader.ObjectReader(Ranged::class.java)

        val clamped = reader.readObjectMap(jsonMap("""{"opacity": 5, "count": 2.9, "label": "x"}"""))
        // 5 is clamped into 0..1, giving 1f, and 2.9 becomes 2 because toInt truncates.
        assertEquals(1f, clamped.opacity)
        assertEquals(2, clamped.count)
        assertEquals("x", clamped.label)

        // The same reader is reused, so its setters are already cached. JSON nulls leave the
        // defaults 0.5f and 7 in place.
        val unchanged = reader.readObjectMap(jsonMap("""{"opacity": null, "count": null}"""))
        assertEquals(0.5f, unchanged.opacity)
        assertEquals(7, unchanged.count)
    }
}
