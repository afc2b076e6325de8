/*
 * Binds the text section's items to UiConfigText's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigText

class Text : NamedItemSection({ it.getSettingsModel(UiConfigText::class.java) })
