/*
 * Binds the frame section's items to UiConfigFrame's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigFrame

class FrameClass : NamedItemSection({ it.getSettingsModel(UiConfigFrame::class.java) })
