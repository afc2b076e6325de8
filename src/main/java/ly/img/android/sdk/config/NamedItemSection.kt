package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.OptionListConfig
import ly.img.android.pesdk.ui.panels.item.OptionListItem

/**
 * A section whose items replace one tool's option list, in the configured order.
 *
 * @param model The tool's settings model; called only in [applyOn], so a missing UI module is skipped.
 */
open class NamedItemSection(private val model: (SettingsList) -> OptionListConfig) {
    var items: Array<NamedItem>? = null

    fun applyOn(settingsList: SettingsList) {
        val configItems = items ?: return
        // Gives null, leaving the list untouched, when the tool's model class is absent.
        val optionList = skipIfNotExists { model(settingsList) }?.optionList ?: return
        // The configured items replace the list in order. An empty array clears it; null items
        // leave it as it was.
        optionList.clear()
        optionList.addAll(configItems.map { OptionListItem(it.identifier, it.name) })
    }
}
