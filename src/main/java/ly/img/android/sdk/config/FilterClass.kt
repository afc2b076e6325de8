/*
 * Replaces UiConfigFilter's filter list with the configured categories, each holding its filter
 * items, in the configured order.
 */
package ly.img.android.sdk.config

import android.graphics.Color as AndroidColor
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.panels.item.FilterCategoryListItem
import ly.img.android.pesdk.ui.panels.item.FilterListItem

/**
 * The filter categories replace the editor's filter list; duotone colours become ARGB ints.
 */
class FilterClass {
    var categories: Array<FilterCategoryClass>? = null

    fun applyOn(settingsList: SettingsList) {
        val configCategories = categories ?: return
        val filterList = skipIfNotExists { settingsList.getSettingsModel(UiConfigFilter::class.java) }?.filterList ?: return
        // The list is cleared first, so an empty categories array leaves it empty; a null array
        // returns earlier and leaves it untouched.
        filterList.clear()
        filterList.addAll(configCategories.map { category ->
            FilterCategoryListItem(category.identifier, category.name, category.thumbnailURI,
                category.items.orEmpty().map {
                    // Colours go through Color.parseColor, so "#FF8800" becomes 0xFFFF8800, and a
                    // malformed string makes it throw IllegalArgumentException. An absent colour
                    // stays null, and a category with no items gets an empty list.
                    FilterListItem(it.identifier, it.name, it.lutURI,
                        it.darkColor?.let(AndroidColor::parseColor), it.lightColor?.let(AndroidColor::parseColor))
                })
        })
    }
}
