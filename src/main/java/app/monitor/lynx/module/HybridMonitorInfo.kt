package app.monitor.lynx.module

/** What a page reports about itself through the monitor module: named timings and values. */
class HybridMonitorInfo {
    val values = java.util.concurrent.ConcurrentHashMap<String, Any>()
}
