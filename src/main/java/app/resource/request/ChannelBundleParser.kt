package app.resource.request

import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/** Parses a resource's channel and bundle from its URL path, caching one pattern a prefix. */
object ChannelBundleParser {
    val patternCache: MutableMap<String, Pattern> = ConcurrentHashMap()

    /** Whether url names an http(s) address or a path to parse. */
    fun isValidPath(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("/")
    }
}
