package ly.img.android.sdk.config

/** An asset URI string as the configuration gives it. */
typealias AssetURI = String
