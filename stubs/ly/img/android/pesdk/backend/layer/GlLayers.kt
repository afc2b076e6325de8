// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.backend.layer

/** The static snapping values of a layer class: each layer's companion object is one of these. */
open class LayerSnapping {
    var SORTED_ROTATION_SNAP_POINTS = floatArrayOf(0f, 90f, 180f, 270f)
    var SNAP_RANGE_IN_DP = 8f
    var SNAP_PADDING_TOP = 0f
    var SNAP_PADDING_LEFT = 0f
    var SNAP_PADDING_RIGHT = 0f
    var SNAP_PADDING_BOTTOM = 0f
    var SNAP_TO_HORIZONTAL_CENTER = true
    var SNAP_TO_VERTICAL_CENTER = true
}

class TextGlLayer {
    companion object : LayerSnapping()
}

class StickerGlLayer {
    companion object : LayerSnapping()
}

class TextDesignGlLayer {
    companion object : LayerSnapping()
}
