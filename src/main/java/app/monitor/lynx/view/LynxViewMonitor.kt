package app.monitor.lynx.view

import app.monitor.lynx.config.LynxMonitorConfig
import java.util.WeakHashMap

/** The monitor of one Lynx view, made on first use and held as long as the view. */
class LynxViewMonitor private constructor() {
    var config: LynxMonitorConfig? = null

    companion object {
        private val monitors = WeakHashMap<Any, LynxViewMonitor>()

        @JvmStatic
        fun getOrCreate(view: Any): LynxViewMonitor = synchronized(monitors) {
            monitors.getOrPut(view) { LynxViewMonitor() }
        }

        fun all(): Collection<LynxViewMonitor> = synchronized(monitors) { monitors.values.toList() }
    }
}
