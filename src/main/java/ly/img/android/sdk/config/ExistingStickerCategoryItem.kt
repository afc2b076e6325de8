/*
 * Sticker item whose getters fill in defaults: thumbnailURI falls back to stickerURI, and
 * adjustments set to true forces tintMode to ADJUSTMENTS.
 */
package ly.img.android.sdk.config

class ExistingStickerCategoryItem {
    var identifier: String? = null
    var name: String? = null
    var stickerURI: URI? = null
    var thumbnailURI: URI? = null
        get() = if (field != null) field else stickerURI
    var adjustments: Boolean? = null
    var tintMode: TintMode? = null
        get() = if (adjustments == true) TintMode.ADJUSTMENTS else field
}
