/*
 * A single shared registry whose monitors property asks LynxViewMonitor on each read and gets a
 * copied list.
 */
package app.monitor.lynx

import app.monitor.lynx.view.LynxViewMonitor

/** The monitors of all Lynx views. */
class LynxMonitorRegistry private constructor() {
    val monitors: Collection<LynxViewMonitor>
        get() = LynxViewMonitor.all()

    companion object {
        @JvmStatic
        val instance = LynxMonitorRegistry()
    }
}
