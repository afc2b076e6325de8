/*
 * Runs a JSON configuration through the path a host app uses: Gson parses the file into a map,
 * ConfigLoader.ObjectReader turns that map into a Configuration, and its applyOn writes into a
 * fresh SettingsList. Each settings model the sections write to, and the three layer objects, is
 * then dumped field by field through reflection. The printed state therefore shows what the
 * configuration changed.
 */
package ly.img.android.sdk.config

import com.google.gson.Gson
import ly.img.android.pesdk.backend.layer.StickerGlLayer
import ly.img.android.pesdk.backend.layer.TextDesignGlLayer
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.ExportSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFocus
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier

/**
 * The library's caller, run in its Android host: reads the JSON file that -Dconfig names, applies it
 * to a new SettingsList and prints what the editor then holds.
 *
 *     mvn -q test -Dtest=Example -Dconfig=example/config.json
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Robolectric's log shadow is pointed at standard output, so messages logged while
        // applying the configuration appear among the printed fields.
        ShadowLog.stream = System.out
        @Suppress("UNCHECKED_CAST")
        val map = Gson().fromJson(File(System.getProperty("config", "example/config.json")).readText(), Map::class.java)
            as Map<String, Any?>
        val settingsList = SettingsList()
        try {
            // Reading and applying share one try block, so a bad value in either step stops the
            // run before anything is printed.
            ConfigLoader.ObjectReader(Configuration::class.java).readObjectMap(map).applyOn(settingsList)
        } catch (e: IOException) {
            println("The configuration failed: ${e.message}")
            return
        }

        // Each model is fetched from the same settingsList that applyOn just wrote to, so the
        // fields printed are the applied ones.
        listOf(UiConfigMainMenu::class.java, UiConfigAspect::class.java, ExportSettings::class.java,
            UiConfigFilter::class.java, UiConfigSticker::class.java, UiConfigOverlay::class.java,
            UiConfigAdjustment::class.java, UiConfigFocus::class.java, UiConfigFrame::class.java,
            UiConfigBrush::class.java, UiConfigText::class.java, UiConfigTextDesign::class.java)
            .forEach { printFields(it.simpleName, settingsList.getSettingsModel(it)) }
        printFields("TextGlLayer", TextGlLayer)
        printFields("StickerGlLayer", StickerGlLayer)
        printFields("TextDesignGlLayer", TextDesignGlLayer)
        println("EditorShowState.DEFAULT_CANVAS_MODE = ${EditorShowState.DEFAULT_CANVAS_MODE}")
    }

    private fun printFields(name: String, holder: Any) {
        // Walks from the holder's class up through each superclass until superclass gives null, so
        // inherited fields print too; static fields are skipped.
        generateSequence<Class<*>>(holder.javaClass) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .forEach { field ->
                field.isAccessible = true
                val value = field.get(holder)
                // A FloatArray is expanded, so snap angles print as numbers such as [0.0, 90.0];
                // other arrays print with their default identity string.
                println("$name.${field.name} = ${if (value is FloatArray) value.contentToString() else value}")
            }
    }
}
