// Stand-in for the uni-app runtime (io.dcloud.uts) that loads this plugin: only what the plugin calls.
package io.dcloud.uts

import android.app.Activity

class Map<K, V> : LinkedHashMap<K, V>()

/** Base of the option types: reads a property by its name */
open class UTSObject {
    operator fun get(key: String): Any? = javaClass.getDeclaredField(key).also { it.isAccessible = true }.get(this)
}

fun resolveUTSKeyIterator(obj: UTSObject) = obj.javaClass.declaredFields.map { it.name }

object UTSAndroid {
    /** The Activity that the host runs the plugin in; the host sets it */
    var activity: Activity? = null

    fun getUniActivity() = activity

    fun `typeof`(value: Any?) = when (value) {
        is String -> "string"
        is Function<*> -> "function"
        else -> "object"
    }
}
