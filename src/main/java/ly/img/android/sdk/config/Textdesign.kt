/*
 * Binds the textdesign section's items to UiConfigTextDesign's option list.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign

class Textdesign : NamedItemSection({ it.getSettingsModel(UiConfigTextDesign::class.java) })
