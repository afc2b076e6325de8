/*
 * Holds one crop aspect ratio, with width and height defaulting to 1, which gives a square ratio.
 */
package ly.img.android.sdk.config

class CropRatio {
    var name: String? = null
    var width: Int = 1
    var height: Int = 1
    var toggleable: Boolean? = null
}
