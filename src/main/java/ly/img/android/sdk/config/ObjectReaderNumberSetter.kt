/*
 * Setter callable for numeric properties. It records on the shared reader which value is being
 * parsed, then converts the raw value to the setter's parameter type and invokes the reflected
 * setter. A NumberRange annotation on the setter adds its from and to bounds to the conversion,
 * and a null value changes nothing.
 */
package ly.img.android.sdk.config

import java.lang.reflect.Method

internal class ObjectReaderNumberSetter(
    private val accessorName: String,
    private val method: Method,
    private val type: Class<*>,
    private val map: Map<*, *>,
    private val reader: ConfigLoader.ObjectReader<*>) : (Any, Any?) -> Unit {
    override fun invoke(obj: Any, value: Any?) {
        // This is set before converting, so that an error raised during conversion can be reported
        // against this value.
        reader.currentParseValueForErrors = "Value $accessorName in ${reader.c}"
        value?.let {
            // Clamp to the annotated range if the setter declares one
            val range = method.getAnnotation(NumberRange::class.java)
            if (range != null) {
                method.invoke(obj, reader.convertNumberTo(it, type, range.from, range.to))
            } else {
                method.invoke(obj, reader.convertNumberTo(it, type))
            }

        }
    }
}
