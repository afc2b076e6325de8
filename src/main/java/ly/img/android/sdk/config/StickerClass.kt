/*
 * Replaces UiConfigSticker's sticker list with the configured categories and their stickers, in
 * order.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.StickerCategoryListItem
import ly.img.android.pesdk.ui.panels.item.StickerListItem

/**
 * The sticker categories replace the editor's sticker list.
 */
class StickerClass {
    var categories: Array<StickerCategoryClass>? = null

    fun applyOn(settingsList: SettingsList) {
        val configCategories = categories ?: return
        val stickerList = skipIfNotExists { settingsList.getSettingsModel(UiConfigSticker::class.java) }?.stickerList ?: return
        // Cleared before filling, so the result holds exactly the configured categories.
        stickerList.clear()
        stickerList.addAll(configCategories.map { category ->
            StickerCategoryListItem(category.identifier, category.name, category.thumbnailURI,
                category.items.orEmpty().map {
                    // ADJUSTMENTS maps to the matching Tint and null maps to null; this when must
                    // name every TintMode constant.
                    StickerListItem(it.identifier, it.name, it.stickerURI, it.thumbnailURI, when (it.tintMode) {
                        TintMode.ADJUSTMENTS -> StickerListItem.Tint.ADJUSTMENTS
                        null -> null
                    })
                })
        })
    }
}
