/*
 * Converts between org.json objects and Lynx's JavaOnlyMap and JavaOnlyArray types. Each direction
 * recurses through nested objects and arrays. JSONObject.NULL and Kotlin null are swapped for each
 * other. All other values, such as numbers and strings, pass through unchanged.
 */
package com.bytedance.sdk.xbridge.protocol.utils

import com.lynx.react.bridge.JavaOnlyArray
import com.lynx.react.bridge.JavaOnlyMap
import org.json.JSONArray
import org.json.JSONObject

/** Converts between JSON and the maps and arrays Lynx passes, nested values included. */
object BridgeConverter {
    fun convertJSONObject2JavaOnlyMap(json: JSONObject): JavaOnlyMap {
        val map = JavaOnlyMap()
        for (key in json.keys()) {
            map[key] = fromJSON(json.opt(key))
        }
        return map
    }

    fun revertJavaOnlyMap2JSONObject(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            // Keys go through toString, so a null key becomes "null".
            json.put(key.toString(), toJSON(value))
        }
        return json
    }

    private fun fromJSON(value: Any?): Any? = when (value) {
        is JSONObject -> convertJSONObject2JavaOnlyMap(value)
        is JSONArray -> JavaOnlyArray().apply {
            for (i in 0 until value.length()) {
                add(fromJSON(value.opt(i)))
            }
        }
        // A JSON null becomes a real null in the map.
        JSONObject.NULL -> null
        else -> value
    }

    private fun toJSON(value: Any?): Any? = when (value) {
        is Map<*, *> -> revertJavaOnlyMap2JSONObject(value)
        is List<*> -> JSONArray().apply { value.forEach { put(toJSON(it)) } }
        // null is stored as JSONObject.NULL because putting a plain null would drop the key.
        null -> JSONObject.NULL
        else -> value
    }
}
