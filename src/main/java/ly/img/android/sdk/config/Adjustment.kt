/*
 * Binds the adjustment section's items to UiConfigAdjustment's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment

class Adjustment : NamedItemSection({ it.getSettingsModel(UiConfigAdjustment::class.java) })
