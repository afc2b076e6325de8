/*
 * Describes one sticker entry (asset, thumbnail, tint mode and adjustment flag), with every field
 * nullable and unset.
 */
package ly.img.android.sdk.config

class Sticker {
    var adjustments: Boolean? = null

    var identifier: String? = null

    var name: String? = null

    var stickerURI: AssetURI? = null

    var thumbnailURI: URI? = null

    var tintMode: TintMode? = null
}
