/*
 * Plain holder for a duo-tone filter: its identifier, name, and dark and light colors.
 */
package ly.img.android.sdk.config

class DuoToneFilter {
    var identifier: String? = null
    var name: String? = null
    var darkColor: Color? = null
    var lightColor: Color? = null
}
