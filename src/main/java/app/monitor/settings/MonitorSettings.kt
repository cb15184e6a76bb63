package app.monitor.settings

/** How a view monitor samples: on, and at what rate out of 1. */
class MonitorSettings {
    var enabled = true
    var sampleRate = 1.0
}
