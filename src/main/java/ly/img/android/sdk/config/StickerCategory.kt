/*
 * Holds a sticker category's identifier, name, items and asset-based thumbnail, all nullable.
 */
package ly.img.android.sdk.config

class StickerCategory {
    var identifier: String? = null
    var items: Array<ExistingStickerCategoryItem>? = null
    var name: String? = null
    var thumbnailURI: AssetURI? = null
}
