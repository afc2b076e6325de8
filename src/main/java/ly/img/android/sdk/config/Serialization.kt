/*
 * Holds serialization options; the export type defaults to FILE_URL while the other fields start
 * null.
 */
package ly.img.android.sdk.config

class Serialization {
    var embedSourceImage: Boolean? = null

    var enabled: Boolean? = null

    var exportType: SerializationExportType = SerializationExportType.FILE_URL

    var filename: String? = null
}
