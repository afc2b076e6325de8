package ly.img.android.sdk.config

/** A URI string as the configuration gives it. */
typealias URI = String
