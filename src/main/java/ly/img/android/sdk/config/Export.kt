/*
 * Copies the serialization options onto ExportSettings; enabled, filename and embedSourceImage
 * overwrite only when non-null, while exportType is always written.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.model.state.ExportSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

class Export {
    var serialization: Serialization? = Serialization()

    fun applyOn(settingsList: SettingsList) {
        val config = serialization ?: return
        // A null here means the model class is unavailable, and then nothing is applied.
        val export = skipIfNotExists { settingsList.getSettingsModel(ExportSettings::class.java) } ?: return
        config.enabled?.let { export.enabled = it }
        export.exportType = when (config.exportType) {
            SerializationExportType.FILE_URL -> ExportSettings.ExportType.FILE_URL
        }
        config.filename?.let { export.filename = it }
        config.embedSourceImage?.let { export.embedSourceImage = it }
    }
}
