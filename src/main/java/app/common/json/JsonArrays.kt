package app.common.json

import org.json.JSONArray

/**
 * The elements of the array in order, as JSONArray.opt gives them.
 */
fun JSONArray.toList(): List<Any?> = (0 until length()).map { opt(it) }
