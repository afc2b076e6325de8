/*
 * Maps the export type string to a constant. Only file_url is accepted; forValue throws
 * IOException for anything else, and the reader then fails with that message.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class SerializationExportType(private val value: String) {

    FILE_URL("file_url");

    fun toValue(): String {
        return value
    }

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): SerializationExportType {
            return SerializationExportType.values().find {
                it.value == value
            } ?: throw IOException("Cannot deserialize SerializationExportType")
        }
    }
}
