package app.core.base.lifecycle.foreground

import app.lifecycle2.AppLifecycleMonitor

/**
 * Hands a foreground state listener to the app lifecycle monitor. The first dispatch of a
 * listener registers it, the next one (when its page goes away) removes it again.
 */
class ForegroundDispatcher private constructor() {

    fun dispatch(listener: AppLifecycleMonitor.ForegroundStateListener?) {
        if (listener == null) {
            return
        }
        val monitor = AppLifecycleMonitor.getInstance()
        if (monitor.stateListeners.contains(listener)) {
            monitor.removeStateListener(listener)
        } else {
            monitor.addStateListener(listener)
        }
    }

    companion object {
        val instance: ForegroundDispatcher by lazy { ForegroundDispatcher() }
    }
}
