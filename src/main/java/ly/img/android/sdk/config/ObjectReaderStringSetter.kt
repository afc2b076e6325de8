package ly.img.android.sdk.config

import java.lang.reflect.Method

internal class ObjectReaderStringSetter(
    private val accessorName: String,
    private val method: Method,
    private val map: Map<*, *>,
    private val reader: ConfigLoader.ObjectReader<*>) : (Any, Any?) -> Unit {
    /**
     * Any value is turned into text; a null value leaves the property unchanged.
     */
    override fun invoke(obj: Any, value: Any?) {
        reader.currentParseValueForErrors = "Value $accessorName in ${reader.c}"
        value?.let { method.invoke(obj, it.toString()) }
    }
}
