// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android

enum class Feature {
    FILTER, ADJUSTMENTS, TRANSFORM, FOCUS, OVERLAY, FRAME, STICKER, TEXT, TEXT_DESIGN, BRUSH, TRIM
}
