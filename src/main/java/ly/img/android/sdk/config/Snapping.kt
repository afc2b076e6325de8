/*
 * Groups the optional position and rotation snapping settings, both null until assigned.
 */
package ly.img.android.sdk.config

class Snapping {
    var position: Position? = null
    var rotation: Rotation? = null
}
