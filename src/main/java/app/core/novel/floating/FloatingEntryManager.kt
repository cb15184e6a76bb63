package app.core.novel.floating

import app.lifecycle2.AppLifecycleMonitor

/**
 * State of the mall's floating entry: whether the mall is visible, whether the manager is
 * registered for app foreground changes, and whether the app is in the foreground.
 */
object FloatingEntryManager : AppLifecycleMonitor.ForegroundStateListener {
    var isMallVisible = false
    var isRegistered = false
    var isAppForeground = true

    override fun onEnterForeground() {
        isAppForeground = true
    }

    override fun onEnterBackground() {
        isAppForeground = false
    }
}
