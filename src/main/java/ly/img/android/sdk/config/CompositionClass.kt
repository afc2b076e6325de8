/*
 * Has no properties, so an ObjectReader filling it skips every key.
 */
package ly.img.android.sdk.config

class CompositionClass
