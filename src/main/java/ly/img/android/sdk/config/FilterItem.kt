/*
 * Plain holder for one filter: its identifier, name, lutURI and two colors.
 */
package ly.img.android.sdk.config

class FilterItem {
    var identifier: String? = null
    var name: String? = null
    var lutURI: URI? = null
    var darkColor: Color? = null
    var lightColor: Color? = null
}
