/*
 * Binds the focus section's items to UiConfigFocus's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigFocus

class Focus : NamedItemSection({ it.getSettingsModel(UiConfigFocus::class.java) })
