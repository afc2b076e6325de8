/*
 * Filter category holder whose name defaults to an empty string rather than null.
 */
package ly.img.android.sdk.config

class FilterCategoryClass {
    var identifier: String? = null
    var name: String = ""
    var thumbnailURI: URI? = null
    var items: Array<FilterItem>? = null
}
