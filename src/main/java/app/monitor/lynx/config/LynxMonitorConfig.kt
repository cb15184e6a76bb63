package app.monitor.lynx.config

import app.monitor.settings.MonitorSettings

/** How one Lynx view is monitored: its business tag, scene and settings. */
class LynxMonitorConfig(val bizTag: String?, val settings: MonitorSettings) {
    var enabled = settings.enabled
    var sceneName: String? = null
}
