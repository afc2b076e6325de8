/*
 * Describes one overlay entry (blend mode, identifier, name, asset URI and thumbnail URI), with
 * every field nullable and unset.
 */
package ly.img.android.sdk.config

class Overlay {
    var defaultBlendMode: BlendMode? = null
    var identifier: String? = null

    var name: String? = null

    var overlayURI: AssetURI? = null

    var thumbnailURI: URI? = null
}
