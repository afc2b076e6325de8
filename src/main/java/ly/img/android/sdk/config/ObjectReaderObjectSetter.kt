/*
 * Records on the reader which value is being parsed, converts the raw value to the property type
 * with readObject and passes the result to the reflected setter, null values included.
 */
package ly.img.android.sdk.config

import java.lang.reflect.Method

internal class ObjectReaderObjectSetter(
    private val accessorName: String,
    private val method: Method,
    private val type: Class<*>,
    private val map: Map<*, *>,
    private val reader: ConfigLoader.ObjectReader<*>) : (Any, Any?) -> Unit {
    override fun invoke(obj: Any, value: Any?) {
        reader.currentParseValueForErrors = "Value $accessorName in ${reader.c}"
        method.invoke(obj, reader.readObject(value, type))
    }
}
