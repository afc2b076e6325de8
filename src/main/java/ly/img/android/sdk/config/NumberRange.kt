package ly.img.android.sdk.config

/**
 * Put on a setter (`@set:NumberRange(…)`): the reader clamps a number into from..to before it is set.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NumberRange(val from: Double, val to: Double)
