package ly.img.android.sdk.config

/**
 * Try get something from classpath. If not exist, ignore exception.
 *
 * @param block Value function
 */
fun <T> skipIfNotExists(block: () -> T?): T? {
    // Stays null when the block hits a missing class, so callers get null instead of a crash.
    var u: T? = null
    try {
        u = block.invoke()
    } catch (e: NoClassDefFoundError) {
        // Ignore
    }

    return u
}
