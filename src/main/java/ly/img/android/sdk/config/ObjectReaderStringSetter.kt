package ly.img.android.sdk.config

import java.lang.reflect.Method

internal class ObjectReaderStringSetter(
    private val accessorName: String,
    private val method: Method,
    private val map: Map<*, *>,
    private val reader: ConfigLoader.ObjectReader<*>) : (Any, Any?) -> Unit {
    /**
     * Any value, including null, is turned into text, so null arrives as the string "null".
     */
    override fun invoke(obj: Any, value: Any?) {
        reader.currentParseValueForErrors = "Value $accessorName in ${reader.c}"
        method.invoke(obj, value.toString())
    }
}
