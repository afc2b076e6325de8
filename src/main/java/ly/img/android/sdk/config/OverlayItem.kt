package ly.img.android.sdk.config

class OverlayItem {
    var identifier: String? = null
    /**
     * NORMAL is used when no blend mode is assigned.
     */
    var defaultBlendMode: BlendMode = BlendMode.NORMAL
    var name: String? = null
    var overlayURI: URI? = null
    // Falls back to the overlay image when no thumbnail is set
    var thumbnailURI: URI? = null
        get() = if (field == null) overlayURI else field
}
