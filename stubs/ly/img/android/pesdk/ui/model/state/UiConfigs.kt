// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.panels.item.CropAspectItem
import ly.img.android.pesdk.ui.panels.item.FilterCategoryListItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.OptionListItem
import ly.img.android.pesdk.ui.panels.item.OverlayListItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryListItem
import ly.img.android.pesdk.ui.panels.item.ToolItem

class UiConfigMainMenu {
    val toolList = ArrayList<ToolItem>()
    val quickOptionsList = ArrayList<OptionItem>()
}

class UiConfigAspect {
    var forceCropMode: ForceCrop? = null
    var freeCropAllowed = true
    val aspectList = ArrayList<CropAspectItem>()

    enum class ForceCrop { SHOW_TOOL_ALWAYS }
}

class UiConfigFilter {
    val filterList = ArrayList<FilterCategoryListItem>()
}

class UiConfigSticker {
    val stickerList = ArrayList<StickerCategoryListItem>()
}

class UiConfigOverlay {
    val overlayList = ArrayList<OverlayListItem>()
}

/** A tool whose panel is one list of options. */
open class OptionListConfig {
    val optionList = ArrayList<OptionListItem>()
}

class UiConfigAdjustment : OptionListConfig()
class UiConfigFocus : OptionListConfig()
class UiConfigFrame : OptionListConfig()
class UiConfigBrush : OptionListConfig()
class UiConfigText : OptionListConfig()
class UiConfigTextDesign : OptionListConfig()
