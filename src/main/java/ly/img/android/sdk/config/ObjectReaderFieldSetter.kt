/*
 * Setter callable that writes a value straight into a reflected Java field on the target object.
 */
package ly.img.android.sdk.config

import java.lang.reflect.Field

internal class ObjectReaderFieldSetter(
    private val field: Field
) : (Any, Any?) -> Unit {
    override fun invoke(obj: Any, value: Any?) {
        // Field.set throws IllegalArgumentException for a null on a primitive field or for a value
        // of the wrong type.
        field.set(obj, value)
    }
}
