// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.Feature

class SettingsList {
    private val models = HashMap<Class<*>, Any>()

    /** One model per class, made on its first call. */
    fun <T : Any> getSettingsModel(modelClass: Class<T>): T =
        modelClass.cast(models.getOrPut(modelClass) { modelClass.getDeclaredConstructor().newInstance() })

    /** The editor's licence check: this stand-in licenses no feature. */
    @Suppress("UNUSED_PARAMETER")
    fun hasFeature(feature: Feature): Boolean = false
}
