package ly.img.android.sdk.config

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

object ConfigLoader {

    /**
     * Reads a configuration map, as a caller parses it from JSON, into a new instance of [c]: each key
     * goes to the property of that name, and a key with no property is skipped.
     */
    class ObjectReader<T>(val c: Class<T>) {
        /**
         * Forms the prefix of a failed set's IOException message; it stays null until something
         * assigns it.
         */
        var currentParseValueForErrors: String? = null

        // The setters of the class are found once, on the first read.
        private val setters: Map<String, (Any, Any?) -> Unit> by lazy { findSetters() }

        /**
         * One reader per nested type, so that type's setters are looked up only once for this
         * reader.
         */
        private val nestedReaders = HashMap<Class<*>, ObjectReader<*>>()

        @Throws(IOException::class)
        fun readObjectMap(map: Map<String, Any?>): T {
            // The class needs a no-argument constructor. This call is outside the try, so its
            // failure is not turned into an IOException.
            val obj = c.getDeclaredConstructor().newInstance()
            map.forEach { (key, value) ->
                val setter = setters[key] ?: return@forEach
                try {
                    setter(obj as Any, value)
                } catch (e: Exception) {
                    // Method.invoke wraps what the setter throws, so the message is taken from the
                    // unwrapped cause (e.g. "Cannot deserialize MainCanvasAction").
                    val cause = (e as? InvocationTargetException)?.targetException ?: e
                    throw IOException("$currentParseValueForErrors: ${cause.message}", cause)
                }
            }
            return obj
        }

        /**
         * A map becomes a [type] (through its parseRaw where it has one), a list an array of the
         * component type, a string for an enum that enum's constant; Booleans pass as they are.
         */
        @Suppress("UNCHECKED_CAST")
        fun readObject(value: Any?, type: Class<*>): Any? = when {
            value == null -> null
            value is Map<*, *> -> {
                // parseRaw is matched by name among public methods, inherited ones included, and
                // it receives the raw map whole.
                val parseRaw = type.methods.find { it.name == "parseRaw" }
                if (parseRaw != null) {
                    type.getDeclaredConstructor().newInstance().also { parseRaw.invoke(it, value) }
                } else {
                    nestedReaders.getOrPut(type) { ObjectReader(type) }.readObjectMap(value as Map<String, Any?>)
                }
            }
            // The type must be an array class. Each element is read as the component type, so [0,
            // 45.5] fills a FloatArray with 0f and 45.5f; Array.set unboxes the values into the
            // primitive array.
            value is List<*> -> java.lang.reflect.Array.newInstance(type.componentType, value.size).also { array ->
                value.forEachIndexed { index, element ->
                    java.lang.reflect.Array.set(array, index, readObject(element, type.componentType))
                }
            }
            // This is checked before Number. The value goes to forValue(String) as it is, so a
            // non-string value fails inside invoke.
            type.isEnum -> type.getField("Companion").get(null).let { companion ->
                companion.javaClass.getMethod("forValue", String::class.java).invoke(companion, value)
            }
            value is Number -> convertNumberTo(value, type)
            else -> value
        }

        /** The number as [type]; a JSON number arrives as a Double. */
        fun convertNumberTo(value: Any, type: Class<*>): Any {
            val number = value as Number
            // javaObjectType makes int and Integer match alike. toInt truncates toward zero, so
            // 2.9 becomes 2. Any other type gets a Double.
            return when (type.kotlin.javaObjectType) {
                Int::class.javaObjectType -> number.toInt()
                Long::class.javaObjectType -> number.toLong()
                Float::class.javaObjectType -> number.toFloat()
                else -> number.toDouble()
            }
        }

        /** The number as [type], clamped into from..to. */
        fun convertNumberTo(value: Any, type: Class<*>, from: Double, to: Double): Any {
            // Clamps before converting: 5 in 0..1 becomes 1.0, then 1f for a Float.
            return convertNumberTo((value as Number).toDouble().coerceIn(from, to), type)
        }

        private fun findSetters(): Map<String, (Any, Any?) -> Unit> {
            val found = HashMap<String, (Any, Any?) -> Unit>()
            // Takes public setters, inherited ones included, with exactly one parameter. The
            // length check excludes a bare "set". The name comes from setSnapToTop -> snapToTop.
            // Where two overloads share a name, the later one replaces the earlier.
            c.methods.filter { it.name.length > 3 && it.name.startsWith("set") && it.parameterTypes.size == 1 }
                .forEach { method ->
                    val name = method.name.substring(3).replaceFirstChar { it.lowercaseChar() }
                    val type = method.parameterTypes[0]
                    found[name] = when {
                        type == String::class.java -> ObjectReaderStringSetter(name, method, found, this)
                        // Primitive and boxed numeric parameters both count as numbers here.
                        type.kotlin.javaObjectType in NUMBER_TYPES -> ObjectReaderNumberSetter(name, method, type, found, this)
                        else -> ObjectReaderObjectSetter(name, method, type, found, this)
                    }
                }
            // Public, non-static, non-final fields are used only where no setter already claims
            // the name, so a setter always wins.
            c.fields.filter { it.name !in found && !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
                .forEach { found[it.name] = ObjectReaderFieldSetter(it) }
            return found
        }

        private companion object {
            /**
             * Short and Byte are not listed, so setters taking them go through the object setter.
             */
            val NUMBER_TYPES = setOf(
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Float::class.javaObjectType,
                Double::class.javaObjectType
            )
        }
    }
}
