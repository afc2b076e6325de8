/*
 * Plain holder pairing a sticker category identifier with its sticker items.
 */
package ly.img.android.sdk.config

class ExistingStickerCategory {
    var identifier: String? = null
    var items: Array<ExistingStickerCategoryItem>? = null
}
