/*
 * Sets free crop on UiConfigAspect and replaces its aspect list with the configured ratios.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.panels.item.CropAspectItem

/**
 * The crop ratios, in the configured order, and whether free crop is offered.
 */
class Transform {
    var allowFreeCrop: Boolean? = null
    var items: Array<CropRatio>? = null

    fun applyOn(settingsList: SettingsList) {
        val aspect = skipIfNotExists { settingsList.getSettingsModel(UiConfigAspect::class.java) } ?: return
        // Only a non-null value is written, so leaving allowFreeCrop out keeps the model's current
        // setting.
        allowFreeCrop?.let { aspect.freeCropAllowed = it }
        // A null items array leaves the aspect list untouched, while an empty one clears it.
        items?.let { ratios ->
            aspect.aspectList.clear()
            aspect.aspectList.addAll(ratios.map { CropAspectItem(it.name, it.width, it.height, it.toggleable) })
        }
    }
}
