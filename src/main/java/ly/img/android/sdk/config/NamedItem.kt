/*
 * Mutable holder that pairs an optional identifier with an optional name.
 */
package ly.img.android.sdk.config

class NamedItem{
    var identifier: String? = null

    var name: String? = null
}
