/*
 * Plain holder pairing a filter category identifier with its filter items.
 */
package ly.img.android.sdk.config

class ExistingFilterCategory {
    var identifier: String? = null
    var items: Array<FilterItem>? = null
}
