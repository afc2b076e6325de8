/*
 * Matches StickerCategory field for field, except that the thumbnail is a plain URI.
 */
package ly.img.android.sdk.config

class StickerCategoryClass {
    var identifier: String? = null
    var items: Array<ExistingStickerCategoryItem>? = null
    var name: String? = null
    var thumbnailURI: URI? = null
}
