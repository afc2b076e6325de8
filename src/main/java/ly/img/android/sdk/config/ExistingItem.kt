/*
 * Plain holder naming an existing item by its identifier alone.
 */
package ly.img.android.sdk.config

class ExistingItem {
    var identifier: String? = null
}
