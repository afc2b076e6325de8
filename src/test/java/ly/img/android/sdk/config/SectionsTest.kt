/*
 * Checks each section's applyOn against the settings models it writes: transform ratios, and
 * export settings with and without a serialization block. It also covers the filter, sticker and
 * overlay lists with their fall-back values, and the six option lists filled through
 * NamedItemSection. Absent or empty sections must leave their models unchanged. The last test
 * calls skipIfNotExists directly: a missing class gives null, otherwise the block's value comes
 * back.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.ExportSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFocus
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import ly.img.android.pesdk.ui.panels.item.CropAspectItem
import ly.img.android.pesdk.ui.panels.item.FilterListItem
import ly.img.android.pesdk.ui.panels.item.OptionListItem
import ly.img.android.pesdk.ui.panels.item.OverlayListItem
import ly.img.android.pesdk.ui.panels.item.StickerListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    @Test
    fun transformReplacesCropRatiosInOrder() {
        val aspect = applyConfiguration("""{"transform": {"allowFreeCrop": false, "items": [
            {"name": "Wide", "width": 16, "height": 9, "toggleable": true}, {"name": "Square"}]}}""")
            .getSettingsModel(UiConfigAspect::class.java)

        assertEquals(false, aspect.freeCropAllowed)
        // Square gives no size and reads back as 1 by 1 with toggleable null, and the order
        // matches the JSON.
        assertEquals(listOf(CropAspectItem("Wide", 16, 9, true), CropAspectItem("Square", 1, 1, null)), aspect.aspectList)
    }

    @Test
    fun exportAppliesItsDefaultsOrTheGivenSerialization() {
        // With no export key the export type still ends up as FILE_URL, and filename stays null.
        val defaults = applyConfiguration("{}").getSettingsModel(ExportSettings::class.java)
        assertEquals(ExportSettings.ExportType.FILE_URL, defaults.exportType)
        assertNull(defaults.filename)

        val export = applyConfiguration("""{"export": {"serialization":
            {"enabled": true, "exportType": "file_url", "filename": "out.json", "embedSourceImage": true}}}""")
            .getSettingsModel(ExportSettings::class.java)
        // Each given value overwrites the model's value.
        assertEquals(listOf(true, "out.json", true), listOf(export.enabled, export.filename, export.embedSourceImage))
    }

    @Test
    fun filterStickerAndOverlayListsAreReplacedInOrderWithTheirFallBacks() {
        val settingsList = applyConfiguration("""{
            "filter": {"categories": [{"identifier": "duo", "name": "Duo", "items": [
                {"identifier": "sea", "darkColor": "#102030", "lightColor": "#FF8800"}, {"identifier": "bw", "lutURI": "bw.png"}]},
                {"identifier": "empty"}]},
            "sticker": {"categories": [{"identifier": "shapes", "thumbnailURI": "shapes.png", "items": [
                {"identifier": "star", "stickerURI": "star.png", "adjustments": true},
                {"identifier": "moon", "stickerURI": "moon.png", "thumbnailURI": "moon-small.png"}]}]},
            "overlay": {"items": [{"identifier": "paper", "name": "Paper", "overlayURI": "paper.jpg"},
                {"identifier": "light", "overlayURI": "light.jpg", "thumbnailURI": "light-small.jpg"}]}}""")

        val filters = settingsList.getSettingsModel(UiConfigFilter::class.java).filterList
        // The second category has no name and reads back as an empty string; the order is the JSON
        // order.
        assertEquals(listOf("duo" to "Duo", "empty" to ""), filters.map { it.identifier to it.name })
        // The colours parse to ARGB ints: #102030 has no alpha, so it gets an opaque 0xFF, giving
        // 0xFF102030.
        assertEquals(listOf(FilterListItem("sea", null, null, 0xFF102030.toInt(), 0xFFFF8800.toInt()),
            FilterListItem("bw", null, "bw.png", null, null)), filters[0].items)
        // A category without items gets an empty filter list, not null.
        assertEquals(emptyList<FilterListItem>(), filters[1].items)

        val stickers = settingsList.getSettingsModel(UiConfigSticker::class.java).stickerList.single()
        assertEquals("shapes.png", stickers.thumbnailUri)
        // star gives no thumbnail, so the test expects its sticker URI in that place; adjustments
        // true yields the ADJUSTMENTS tint, while moon without it gets null.
        assertEquals(listOf(StickerListItem("star", null, "star.png", "star.png", StickerListItem.Tint.ADJUSTMENTS),
            StickerListItem("moon", null, "moon.png", "moon-small.png", null)), stickers.items)

        // The overlay without a thumbnail is expected to reuse its overlay URI, and both get the
        // NORMAL blend because none is given.
        assertEquals(listOf(OverlayListItem("paper", "Paper", "paper.jpg", "paper.jpg", OverlayListItem.Blend.NORMAL),
            OverlayListItem("light", null, "light.jpg", "light-small.jpg", OverlayListItem.Blend.NORMAL)),
            settingsList.getSettingsModel(UiConfigOverlay::class.java).overlayList)
    }

    @Test
    fun namedItemSectionsReplaceTheirToolsOptions() {
        val settingsList = SettingsList()
        val models = listOf(UiConfigAdjustment::class.java, UiConfigFocus::class.java, UiConfigFrame::class.java,
            UiConfigBrush::class.java, UiConfigText::class.java, UiConfigTextDesign::class.java)
            .map { settingsList.getSettingsModel(it).apply { optionList.add(OptionListItem("previous", null)) } }
        val items = """{"items": [{"identifier": "a", "name": "A"}, {"identifier": "b"}]}"""

        // One items block serves all six sections, and each must land in its own tool's option
        // list.
        applyConfiguration("""{"adjustment": $items, "focus": $items, "frame": $items,
            "brush": $items, "text": $items, "textdesign": $items}""", settingsList)

        models.forEach {
            // b has no name and reads back with a null name.
            assertEquals(it.javaClass.simpleName, listOf(OptionListItem("a", "A"), OptionListItem("b", null)), it.optionList)
        }
    }

    @Test
    fun sectionsLeftOutOrEmptyLeaveTheirModelsAsTheyWere() {
        val settingsList = SettingsList()
        val text = settingsList.getSettingsModel(UiConfigText::class.java).apply { optionList.add(OptionListItem("previous", null)) }
        val aspect = settingsList.getSettingsModel(UiConfigAspect::class.java).apply { aspectList.add(CropAspectItem(null, 1, 1, null)) }

        // A transform section with neither field must not touch the aspect model, and the absent
        // text section must not touch its options.
        applyConfiguration("""{"transform": {}}""", settingsList)

        assertEquals(listOf(OptionListItem("previous", null)), text.optionList)
        // Free crop stays true and the one seeded ratio remains.
        assertEquals(listOf(true, 1), listOf(aspect.freeCropAllowed, aspect.aspectList.size))
    }

    @Test
    fun skipIfNotExistsGivesNullForAMissingClass() {
        // The missing class is signalled with NoClassDefFoundError, which skipIfNotExists turns
        // into null.
        assertNull(skipIfNotExists<String> { throw NoClassDefFoundError("ly/img/android/pesdk/ui/Missing") })
        // When no error is thrown, the block's own value comes back.
        assertEquals("found", skipIfNotExists { "found" })
    }
}
