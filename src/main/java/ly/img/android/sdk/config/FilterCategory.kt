/*
 * Plain holder for a filter category with its name, thumbnail and filter items.
 */
package ly.img.android.sdk.config

class FilterCategory {
    var identifier: String? = null
    var name: String? = null
    var thumbnailURI: URI? = null
    var items: Array<FilterItem>? = null
}
