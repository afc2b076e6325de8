package ly.img.android.sdk.config

/** A colour string such as #FF8800. */
typealias Color = String
