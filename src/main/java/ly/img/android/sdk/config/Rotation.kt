/*
 * Holds optional rotation snapping settings (enable flag, angles and threshold), all null by
 * default.
 */
package ly.img.android.sdk.config

class Rotation {
    var enabled: Boolean? = null
    var snapToAngles: FloatArray? = null
    var threshold: Float? = null
}
