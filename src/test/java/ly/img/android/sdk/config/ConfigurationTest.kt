/*
 * Applies whole configurations to SettingsList instances under Robolectric. It checks the main
 * menu, theme logging, forced crop, canvas mode, quick options and snapping values the editor ends
 * up with. Snapping values live on the shared layer objects and
 * EditorShowState.DEFAULT_CANVAS_MODE is assigned on the class, so these values outlive a test.
 * The tests that read them therefore set known values first.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.LayerSnapping
import ly.img.android.pesdk.backend.layer.StickerGlLayer
import ly.img.android.pesdk.backend.layer.TextDesignGlLayer
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.ToolItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Applies a JSON configuration, read as the caller reads it, to a settings list. */
fun applyConfiguration(json: String, settingsList: SettingsList = SettingsList()): SettingsList =
    settingsList.also { readConfiguration(json).applyOn(it) }

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {
    /**
     * These three objects are shared across tests, and every snapping assertion checks each of
     * them.
     */
    private val layers: List<LayerSnapping> = listOf(TextGlLayer, StickerGlLayer, TextDesignGlLayer)

    /**
     * Sets known starting values, so a test can tell which fields the configuration changed and
     * which it left alone.
     */
    private fun resetLayers() = layers.forEach {
        it.SORTED_ROTATION_SNAP_POINTS = floatArrayOf(0f, 90f)
        it.SNAP_RANGE_IN_DP = 8f
        it.SNAP_PADDING_TOP = 1f
        it.SNAP_PADDING_LEFT = 1f
        it.SNAP_PADDING_RIGHT = 1f
        it.SNAP_PADDING_BOTTOM = 1f
        it.SNAP_TO_HORIZONTAL_CENTER = true
        it.SNAP_TO_VERTICAL_CENTER = true
    }

    @Test
    fun toolsReplaceTheMenuBehindTheLicenceCheck() {
        val settingsList = SettingsList()
        val menu = settingsList.getSettingsModel(UiConfigMainMenu::class.java)
        menu.toolList.add(ToolItem("previous", 0, ImageSource.create(0)))

        // An empty configuration leaves the existing tool list as it was.
        applyConfiguration("{}", settingsList)
        assertEquals(1, menu.toolList.size)

        // The stand-in licenses no feature, so every configured tool is left out.
        applyConfiguration("""{"tools": ["filter", "text", "trim"]}""", settingsList)
        assertTrue(menu.toolList.isEmpty())
    }

    @Test
    fun themeIsOnlyLogged() {
        applyConfiguration("""{"theme": "dark"}""")
        // The theme is not applied; the test only looks for the log line under the ConfigLoader
        // tag.
        assertTrue(ShadowLog.getLogsForTag("ConfigLoader").any { it.msg == "Runtime Themes not supported in the Android SDK" })
    }

    @Test
    fun forceCropShowsTheToolAndTurnsFreeCropOffUnlessAllowed() {
        fun aspect(json: String) = applyConfiguration(json).getSettingsModel(UiConfigAspect::class.java)

        // forceCrop without a transform section sets SHOW_TOOL_ALWAYS and still leaves free crop
        // allowed.
        val noTransform = aspect("""{"forceCrop": true}""")
        assertEquals(UiConfigAspect.ForceCrop.SHOW_TOOL_ALWAYS, noTransform.forceCropMode)
        assertTrue(noTransform.freeCropAllowed)
        // When the transform section lacks allowFreeCrop, forceCrop turns free crop off; an
        // explicit true keeps it on.
        assertEquals(false, aspect("""{"forceCrop": true, "transform": {}}""").freeCropAllowed)
        assertEquals(true, aspect("""{"forceCrop": true, "transform": {"allowFreeCrop": true}}""").freeCropAllowed)
        // forceCrop false leaves forceCropMode null.
        assertEquals(null, aspect("""{"forceCrop": false, "transform": {}}""").forceCropMode)
    }

    @Test
    fun zoomOffClearsBitTwoOnce() {
        // 3 has bits 1 and 2 set; zoom off should clear bit 2 and leave 1 (3 & ~2 = 1).
        EditorShowState.DEFAULT_CANVAS_MODE = 3
        // Zoom on leaves the mode at 3.
        applyConfiguration("""{"enableZoom": true}""")
        assertEquals(3, EditorShowState.DEFAULT_CANVAS_MODE)
        // Applying zoom off a second time must still give 1 (1 & ~2 = 1), whereas a toggle would
        // flip it back to 3.
        repeat(2) {
            applyConfiguration("""{"enableZoom": false}""")
            assertEquals(1, EditorShowState.DEFAULT_CANVAS_MODE)
        }
    }

    @Test
    fun canvasActionsFillQuickOptionsInGroupOrderSpaced() {
        // The actions are given out of order; the result follows group order, not input order.
        val menu = applyConfiguration("""{"mainCanvasActions": ["redo", "sound_on_off", "undo"]}""")
            .getSettingsModel(UiConfigMainMenu::class.java)

        val options = menu.quickOptionsList
        // Expects four entries: the toggle with id 3, a SpaceItem between the groups, then history
        // options with ids 0 and 1.
        assertEquals(4, options.size)
        assertEquals(3, (options[0] as ToggleOption).id)
        assertTrue(options[1] is SpaceItem)
        assertEquals(listOf(0, 1), options.drop(2).map { (it as HistoryOption).id })
    }

    @Test
    fun rotationSnappingOffOrCopiedAngles() {
        resetLayers()
        // enabled false empties the angle list even though a threshold is given, and the range
        // keeps its reset value 8.
        applyConfiguration("""{"snapping": {"rotation": {"enabled": false, "threshold": 2}}}""")
        layers.forEach {
            assertEquals(0, it.SORTED_ROTATION_SNAP_POINTS.size)
            assertEquals(8f, it.SNAP_RANGE_IN_DP)
        }

        val configuration = readConfiguration("""{"snapping": {"rotation": {"snapToAngles": [0, 45], "threshold": 2}}}""")
        configuration.applyOn(SettingsList())
        // Changing the configuration's array after applying must not reach the layers, which shows
        // the angles were copied rather than shared.
        configuration.snapping!!.rotation!!.snapToAngles!![0] = 99f
        layers.forEach {
            assertArrayEquals(floatArrayOf(0f, 45f), it.SORTED_ROTATION_SNAP_POINTS, 0f)
            assertEquals(2f, it.SNAP_RANGE_IN_DP)
        }
    }

    @Test
    fun positionSnappingOffOrPerEdgeAndItsThresholdWins() {
        resetLayers()
        // Turning position snapping off sets all four paddings to NaN.
        applyConfiguration("""{"snapping": {"position": {"enabled": false}}}""")
        layers.forEach {
            assertTrue(listOf(it.SNAP_PADDING_TOP, it.SNAP_PADDING_LEFT, it.SNAP_PADDING_RIGHT, it.SNAP_PADDING_BOTTOM).all(Float::isNaN))
        }

        resetLayers()
        // Both sections give a threshold, and the layers must keep the position threshold 5.
        applyConfiguration("""{"snapping": {
            "rotation": {"threshold": 2},
            "position": {"snapToTop": 0.1, "snapToBottom": 0.2, "snapToHorizontalCenter": false, "threshold": 5}}}""")
        layers.forEach {
            // Only the edges that are given change; left and right keep the reset value 1.
            assertEquals(listOf(0.1f, 1f, 1f, 0.2f), listOf(it.SNAP_PADDING_TOP, it.SNAP_PADDING_LEFT, it.SNAP_PADDING_RIGHT, it.SNAP_PADDING_BOTTOM))
            assertEquals(false, it.SNAP_TO_HORIZONTAL_CENTER)
            // Vertical center is not given and stays true.
            assertEquals(true, it.SNAP_TO_VERTICAL_CENTER)
            assertEquals(5f, it.SNAP_RANGE_IN_DP)
        }
    }
}
