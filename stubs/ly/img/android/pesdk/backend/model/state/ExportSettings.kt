// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.backend.model.state

class ExportSettings {
    var enabled = false
    var exportType: ExportType? = null
    var filename: String? = null
    var embedSourceImage = false

    enum class ExportType { FILE_URL }
}
