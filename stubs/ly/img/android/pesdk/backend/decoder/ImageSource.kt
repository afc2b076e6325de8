// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.backend.decoder

data class ImageSource(val resourceId: Int) {
    companion object {
        fun create(resourceId: Int) = ImageSource(resourceId)
    }
}
