// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

/** An entry of the quick options list. */
abstract class OptionItem

data class ToolItem(val id: String, val nameRes: Int, val icon: ImageSource)

data class ToggleOption(val id: Int, val nameRes: Int, val icon: ImageSource) : OptionItem()

data class HistoryOption(val id: Int, val iconRes: Int, val enabled: Boolean) : OptionItem()

class SpaceItem : OptionItem() {
    override fun toString() = "SpaceItem"

    companion object {
        /** The list becomes the groups' items in order, spaced between groups; null items are left out. */
        fun fillListSpacedByGroups(list: MutableList<OptionItem>, groups: List<List<OptionItem?>>) {
            list.clear()
            groups.map { it.filterNotNull() }.filter { it.isNotEmpty() }.forEachIndexed { index, items ->
                if (index > 0) list.add(SpaceItem())
                list.addAll(items)
            }
        }
    }
}

data class CropAspectItem(val name: String?, val width: Int, val height: Int, val toggleable: Boolean?)

data class FilterListItem(val identifier: String?, val name: String?, val lutUri: String?, val darkColor: Int?, val lightColor: Int?)

data class FilterCategoryListItem(val identifier: String?, val name: String, val thumbnailUri: String?, val items: List<FilterListItem>)

data class StickerListItem(val identifier: String?, val name: String?, val stickerUri: String?, val thumbnailUri: String?, val tint: Tint?) {
    enum class Tint { ADJUSTMENTS }
}

data class StickerCategoryListItem(val identifier: String?, val name: String?, val thumbnailUri: String?, val items: List<StickerListItem>)

data class OverlayListItem(val identifier: String?, val name: String?, val overlayUri: String?, val thumbnailUri: String?, val blend: Blend) {
    enum class Blend { NORMAL }
}

data class OptionListItem(val identifier: String?, val name: String?)
