/*
 * Replaces UiConfigOverlay's overlay list with one OverlayListItem per configured item, in order.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.panels.item.OverlayListItem

/**
 * The overlays replace the editor's overlay list.
 */
class OverlayClass {
    var items: Array<OverlayItem>? = null

    fun applyOn(settingsList: SettingsList) {
        val configItems = items ?: return
        val overlayList = skipIfNotExists { settingsList.getSettingsModel(UiConfigOverlay::class.java) }?.overlayList ?: return
        // Clearing before adding makes the configuration replace the existing overlays rather than
        // extend them.
        overlayList.clear()
        overlayList.addAll(configItems.map {
            // The blend mode maps through an exhaustive when, and NORMAL is its only value.
            OverlayListItem(it.identifier, it.name, it.overlayURI, it.thumbnailURI, when (it.defaultBlendMode) {
                BlendMode.NORMAL -> OverlayListItem.Blend.NORMAL
            })
        })
    }
}
