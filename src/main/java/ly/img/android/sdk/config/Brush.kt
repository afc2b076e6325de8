/*
 * Binds the brush section's items to UiConfigBrush's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigBrush

class Brush : NamedItemSection({ it.getSettingsModel(UiConfigBrush::class.java) })
