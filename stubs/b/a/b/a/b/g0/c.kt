// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the resource (offline package) settings of the kit.
package b.a.b.a.b.g0

import com.bytedance.lynx.hybrid.resource.config.GeckoConfig

class c(
    val host: String,
    val prefixes: List<String>,
    val geckoConfig: GeckoConfig,
    val geckoNet: Any? = null
)
