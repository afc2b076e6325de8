/*
 * Holds an editor configuration as optional fields, and applyOn copies them onto a SettingsList
 * and onto static snapping and canvas fields of the layer and state classes. A null field mostly
 * leaves the SDK default in place. The exceptions are filter, sticker, text, overlay and frame,
 * which start as fresh objects, and export, which falls back to a new Export, so their applyOn
 * runs even when unset. Each inline section catches NoClassDefFoundError, as skipIfNotExists does,
 * so a section whose classes are absent is skipped while the rest still applies. Order matters:
 * force crop writes transform.allowFreeCrop before transform is applied, and the position snapping
 * threshold is written after the rotation one.
 */
package ly.img.android.sdk.config

import android.util.Log

import ly.img.android.Feature
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.StickerGlLayer
import ly.img.android.pesdk.backend.layer.TextDesignGlLayer
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.ToolItem

/**
 * Try get something from classpath. If not exist, ignore exception.
 *
 * @param block Value function
 */
fun <T> skipIfNotExists(block: () -> T?): T? {
    // A block that hits a missing class gives null, so callers get null instead of a crash.
    return try {
        // Only NoClassDefFoundError is caught; any other exception or error from the block still
        // propagates to the caller.
        block.invoke()
    } catch (e: NoClassDefFoundError) {
        // Ignore
        null
    }
}

class Configuration {
    /**
     * The array's order becomes the main menu order; null leaves the menu as it is, while an empty
     * array empties it.
     */
    var tools: Array<Tool>? = null
    /**
     * Only true has an effect; false and null both leave the crop mode alone.
     */
    var forceCrop: Boolean? = null
    /**
     * Null still gets applied, because applyOn substitutes a new Export.
     */
    var export: Export? = null
    var snapping: Snapping? = null
    var theme: String? = null
    var transform: Transform? = null
    var adjustment: Adjustment? = null
    /**
     * Only false has an effect; true and null keep the default canvas mode.
     */
    var enableZoom: Boolean? = null
    var mainCanvasActions: Array<MainCanvasAction>? = null
    /**
     * Like sticker, text, overlay and frame, this starts non-null so its applyOn runs without any
     * configuration; assigning null skips it.
     */
    var filter: FilterClass? = FilterClass()
    var focus: Focus? = null
    var sticker: StickerClass? = StickerClass()
    var text: Text? = Text()
    var textdesign: Textdesign? = null
    var overlay: OverlayClass? = OverlayClass()
    var frame: FrameClass? = FrameClass()
    var brush: Brush? = null
    val composition = CompositionClass()
    var custom: Custom? = null

    /**
     * Sections run in a fixed order, and the inline ones each catch NoClassDefFoundError
     * themselves, so one absent class skips only that section.
     */
    fun applyOn(settingsList: SettingsList) {
        /**
        Tools
         */
        tools?.let { configTools ->
            try {
                // The same UiConfigMainMenu model is fetched again for the canvas actions below;
                // this block touches only its toolList.
                settingsList.getSettingsModel(UiConfigMainMenu::class.java).apply {
                    // Tools whose feature isn't available are left out of the menu
                    fun hasFeature(feature: Feature): Boolean = settingsList.hasFeature(feature)

                    // Clearing first makes the configured tools replace the default list instead
                    // of being appended to it.
                    toolList.clear()

                    // Each tool maps to a ToolItem, or to null when settingsList lacks its
                    // feature, and filterNotNull drops the nulls while keeping the configured
                    // order. For example, [TEXT, BRUSH, FILTER] without the brush feature gives
                    // TEXT then FILTER; a tool listed twice gives two items.
                    toolList.addAll(configTools
                        .map { tool ->
                            when (tool) {
                                // Each branch pairs the menu item's id, title and icon with the
                                // Feature it needs.
                                Tool.FILTER -> ToolItem("imgly_tool_filter", R.string.pesdk_filter_title_name, ImageSource.create(R.drawable.imgly_icon_tool_filters))
                                    .takeIf { hasFeature(Feature.FILTER) }
                                Tool.ADJUSTMENT -> ToolItem("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name, ImageSource.create(R.drawable.imgly_icon_tool_adjust))
                                    .takeIf { hasFeature(Feature.ADJUSTMENTS) }
                                Tool.TRANSFORM -> ToolItem("imgly_tool_transform", R.string.pesdk_transform_title_name, ImageSource.create(R.drawable.imgly_icon_tool_transform))
                                    .takeIf { hasFeature(Feature.TRANSFORM) }
                                Tool.FOCUS -> ToolItem("imgly_tool_focus", R.string.pesdk_focus_title_name, ImageSource.create(R.drawable.imgly_icon_tool_focus))
                                    .takeIf { hasFeature(Feature.FOCUS) }
                                Tool.OVERLAY -> ToolItem("imgly_tool_overlay", R.string.pesdk_overlay_title_name, ImageSource.create(R.drawable.imgly_icon_tool_overlay))
                                    .takeIf { hasFeature(Feature.OVERLAY) }
                                Tool.FRAME -> ToolItem("imgly_tool_frame", R.string.pesdk_frame_title_name, ImageSource.create(R.drawable.imgly_icon_tool_frame))
                                    .takeIf { hasFeature(Feature.FRAME) }
                                Tool.STICKER -> ToolItem("imgly_tool_sticker_selection", R.string.pesdk_sticker_title_name, ImageSource.create(R.drawable.imgly_icon_tool_sticker))
                                    .takeIf { hasFeature(Feature.STICKER) }
                                Tool.TEXT -> ToolItem("imgly_tool_text", R.string.pesdk_text_title_name, ImageSource.create(R.drawable.imgly_icon_tool_text))
                                    .takeIf { hasFeature(Feature.TEXT) }
                                Tool.TEXTDESIGN -> ToolItem("imgly_tool_text_design", R.string.pesdk_textDesign_title_name, ImageSource.create(R.drawable.imgly_icon_tool_text_design))
                                    .takeIf { hasFeature(Feature.TEXT_DESIGN) }
                                Tool.BRUSH -> ToolItem("imgly_tool_brush", R.string.pesdk_brush_title_name, ImageSource.create(R.drawable.imgly_icon_tool_brush))
                                    .takeIf { hasFeature(Feature.BRUSH) }
                                Tool.TRIM -> ToolItem("imgly_tool_trim", R.string.vesdk_video_trim_title_name, ImageSource.create(R.drawable.imgly_icon_tool_trim))
                                    .takeIf { hasFeature(Feature.TRIM) }
                            }
                        }
                        .filterNotNull())
                }
            } catch (e: NoClassDefFoundError) {}
        }

        /**
        Force crop mode
         */
        if (forceCrop == true) {
            try {
                // Reached only when forceCrop is true; the crop tool is then always shown.
                settingsList.getSettingsModel(UiConfigAspect::class.java).apply {
                    forceCropMode = UiConfigAspect.ForceCrop.SHOW_TOOL_ALWAYS

                    // An unset allowFreeCrop becomes false, while an explicit true or false is
                    // kept, and if transform itself is null nothing is written. This must stay
                    // before transform.applyOn so the default reaches the settings.
                    if (transform?.allowFreeCrop == null) {
                        transform?.allowFreeCrop = false
                    }
                }
            } catch (e: NoClassDefFoundError) {}
        }

        transform?.applyOn(settingsList)

        adjustment?.applyOn(settingsList)

        brush?.applyOn(settingsList)

        /**
        Enable zoom, Default zoom mode
         */
        if (enableZoom == false) {
            try {
                // DEFAULT_CANVAS_MODE is used as bit flags, and the bit with value 2 is removed
                // only if present, so 3 becomes 1 while 1 stays 1 instead of dropping to -1. It is
                // a static on EditorShowState, so the change outlasts this settingsList.
                if ((EditorShowState.DEFAULT_CANVAS_MODE and 2) == 2) {
                    EditorShowState.DEFAULT_CANVAS_MODE -= 2
                }
            } catch (e: NoClassDefFoundError) {}
        }

        (export ?: Export()).applyOn(settingsList)

        filter?.applyOn(settingsList)

        focus?.applyOn(settingsList)

        frame?.applyOn(settingsList)

        /**
        Canvas Actions
         */
        mainCanvasActions?.let {  configCanvasActions ->
            try {
                settingsList.getSettingsModel(UiConfigMainMenu::class.java).apply {
                    // Builds quickOptionsList from three groups in this order: the sound toggle,
                    // the play/pause toggle, then undo and redo. An action missing from
                    // mainCanvasActions becomes a null entry in its group.
                    SpaceItem.fillListSpacedByGroups(
                        list = quickOptionsList,
                        groups = listOf(
                            listOf(
                                ToggleOption(3,
                                    R.string.pesdk_editor_title_name,
                                    ImageSource.create(R.drawable.imgly_icon_mute_unmute)
                                    ).takeIf { MainCanvasAction.SOUND_ON_OFF in configCanvasActions }
                            ),
                            listOf(
                                ToggleOption(2,
                                    R.string.pesdk_editor_title_name,
                                    ImageSource.create(R.drawable.imgly_icon_play_pause_option)
                                    ).takeIf { MainCanvasAction.PLAY_PAUSE in configCanvasActions }
                            ),
                            listOf(
                                HistoryOption(0, R.drawable.imgly_icon_undo, false).takeIf { MainCanvasAction.UNDO in configCanvasActions },
                                HistoryOption(1, R.drawable.imgly_icon_redo, false).takeIf { MainCanvasAction.REDO in configCanvasActions }
                            )
                        )
                    )
                }
            } catch (e: NoClassDefFoundError) {}
        }

        overlay?.applyOn(settingsList)

        /**
        Snapping
         */
        snapping?.let {
            // Rotation snapping writes the same static fields on all three layer classes, so it
            // affects every text, sticker and text design layer, not just this settingsList.
            it.rotation?.let {
                // Only an explicit false disables snapping; a null enabled falls through to the
                // else branch and applies angles and threshold.
                if (it.enabled == false) {
                    // An empty angle list leaves no rotation snap points, and one instance is
                    // shared by all three classes.
                    val emptyArray = floatArrayOf()
                    try {
                        // Each class has its own try so that one missing layer class does not stop
                        // the others.
                        TextGlLayer.SORTED_ROTATION_SNAP_POINTS = emptyArray
                    } catch (e: NoClassDefFoundError) {}
                    try {
                        StickerGlLayer.SORTED_ROTATION_SNAP_POINTS = emptyArray
                    } catch (e: NoClassDefFoundError) {}
                    try {
                        TextDesignGlLayer.SORTED_ROTATION_SNAP_POINTS = emptyArray
                    } catch (e: NoClassDefFoundError) {}
                }
                else {
                    it.snapToAngles?.let {
                        // Copying keeps later changes to the configuration's array from reaching
                        // the layers; the three classes still share this one copy.
                        val floatArray = it.copyOf()

                        try {
                            TextGlLayer.SORTED_ROTATION_SNAP_POINTS = floatArray
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            StickerGlLayer.SORTED_ROTATION_SNAP_POINTS = floatArray
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            TextDesignGlLayer.SORTED_ROTATION_SNAP_POINTS = floatArray
                        } catch (e: NoClassDefFoundError) {}
                    }

                    // SNAP_RANGE_IN_DP is also written by the position threshold below, which runs
                    // later and wins when both are set.
                    it.threshold?.let {
                        try {
                            TextGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            StickerGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            TextDesignGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                    }
                }
            }
            it.position?.let {
                // Disabling position snapping writes NaN to every edge padding, the same value an
                // unset edge gets in the else branch.
                if (it.enabled == false) {
                    try {
                        TextGlLayer.SNAP_PADDING_TOP = Float.NaN
                        TextGlLayer.SNAP_PADDING_LEFT = Float.NaN
                        TextGlLayer.SNAP_PADDING_RIGHT = Float.NaN
                        TextGlLayer.SNAP_PADDING_BOTTOM = Float.NaN
                    } catch (e: NoClassDefFoundError) {}
                    try {
                        StickerGlLayer.SNAP_PADDING_TOP = Float.NaN
                        StickerGlLayer.SNAP_PADDING_LEFT = Float.NaN
                        StickerGlLayer.SNAP_PADDING_RIGHT = Float.NaN
                        StickerGlLayer.SNAP_PADDING_BOTTOM = Float.NaN
                    } catch (e: NoClassDefFoundError) {}
                    try {
                        TextDesignGlLayer.SNAP_PADDING_TOP = Float.NaN
                        TextDesignGlLayer.SNAP_PADDING_LEFT = Float.NaN
                        TextDesignGlLayer.SNAP_PADDING_RIGHT = Float.NaN
                        TextDesignGlLayer.SNAP_PADDING_BOTTOM = Float.NaN
                    } catch (e: NoClassDefFoundError) {}
                }
                else {
                    // The guard passes for null or any number and fails only for NaN. So null
                    // writes NaN, 0.1 writes 0.1, and NaN leaves the current padding unchanged.
                    // The let below is not a safe call, which is why null reaches it.
                    if (it.snapToTop?.isNaN() != true) {
                        it.snapToTop.let {
                            val floatValue = it ?: Float.NaN
                            try {
                                TextGlLayer.SNAP_PADDING_TOP = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                StickerGlLayer.SNAP_PADDING_TOP = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                TextDesignGlLayer.SNAP_PADDING_TOP = floatValue
                            } catch (e: NoClassDefFoundError) {}
                        }
                    }
                    // Same rule as the top edge: null writes NaN, and NaN changes nothing.
                    if (it.snapToLeft?.isNaN() != true) {
                        it.snapToLeft.let {
                            val floatValue = it ?: Float.NaN
                            try {
                                TextGlLayer.SNAP_PADDING_LEFT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                StickerGlLayer.SNAP_PADDING_LEFT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                TextDesignGlLayer.SNAP_PADDING_LEFT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                        }
                    }
                    // Same null and NaN handling as the top edge.
                    if (it.snapToRight?.isNaN() != true) {
                        it.snapToRight.let {
                            val floatValue = it ?: Float.NaN
                            try {
                                TextGlLayer.SNAP_PADDING_RIGHT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                StickerGlLayer.SNAP_PADDING_RIGHT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                TextDesignGlLayer.SNAP_PADDING_RIGHT = floatValue
                            } catch (e: NoClassDefFoundError) {}
                        }
                    }
                    // Same null and NaN handling as the top edge.
                    if (it.snapToBottom?.isNaN() != true) {
                        it.snapToBottom.let {
                            val floatValue = it ?: Float.NaN
                            try {
                                TextGlLayer.SNAP_PADDING_BOTTOM = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                StickerGlLayer.SNAP_PADDING_BOTTOM = floatValue
                            } catch (e: NoClassDefFoundError) {}
                            try {
                                TextDesignGlLayer.SNAP_PADDING_BOTTOM = floatValue
                            } catch (e: NoClassDefFoundError) {}
                        }
                    }
                    // Unlike the edge paddings, the center flags are written only when set, so
                    // null keeps the current value.
                    it.snapToHorizontalCenter?.let {
                        try {
                            TextGlLayer.SNAP_TO_HORIZONTAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            StickerGlLayer.SNAP_TO_HORIZONTAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            TextDesignGlLayer.SNAP_TO_HORIZONTAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                    }
                    it.snapToVerticalCenter?.let {
                        try {
                            TextGlLayer.SNAP_TO_VERTICAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            StickerGlLayer.SNAP_TO_VERTICAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            TextDesignGlLayer.SNAP_TO_VERTICAL_CENTER = it
                        } catch (e: NoClassDefFoundError) {}
                    }
                    // Overwrites any range already set by the rotation threshold above.
                    it.threshold?.let {
                        try {
                            TextGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            StickerGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                        try {
                            TextDesignGlLayer.SNAP_RANGE_IN_DP = it.toFloat()
                        } catch (e: NoClassDefFoundError) {}
                    }
                }
            }
        }

        sticker?.applyOn(settingsList)

        text?.applyOn(settingsList)

        textdesign?.applyOn(settingsList)

        // The theme value is only logged and otherwise ignored.
        theme?.let {
            Log.i("ConfigLoader", "Runtime Themes not supported in the Android SDK")
        }
    }
}
