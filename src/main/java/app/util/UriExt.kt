package app.util

import android.net.Uri

/** The query parameter, or null where the URI has no query to read (an opaque URI throws). */
fun Uri.getQueryParameterSafely(key: String): String? =
    try {
        getQueryParameter(key)
    } catch (e: Exception) {
        null
    }
