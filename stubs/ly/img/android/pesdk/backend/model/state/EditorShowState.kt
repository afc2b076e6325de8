// Stand-in for the editor SDK, which no registry serves: only the members that this library calls.
package ly.img.android.pesdk.backend.model.state

class EditorShowState {
    companion object {
        /** Bit flags of the canvas; bit 2 is zoom. */
        var DEFAULT_CANVAS_MODE = 3
    }
}
