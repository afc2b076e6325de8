/*
 * Holds optional position snapping settings, each field starting unset.
 */
package ly.img.android.sdk.config

class Position {
    var enabled: Boolean? = null
    /**
     * Edge offsets start as NaN, not null, so a check for null alone treats them as set.
     */
    var snapToBottom: Float? = Float.NaN
    var snapToHorizontalCenter: Boolean? = null
    var snapToLeft: Float? = Float.NaN
    var snapToRight: Float? = Float.NaN
    var snapToTop: Float? = Float.NaN
    var snapToVerticalCenter: Boolean? = null
    var threshold: Float? = null
}
