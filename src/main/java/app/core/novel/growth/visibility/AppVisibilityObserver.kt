package app.core.novel.growth.visibility

import app.lifecycle2.AppLifecycleMonitor

/** Passes app foreground and background changes on to the listeners registered here. */
object AppVisibilityObserver {

    fun register(listener: AppLifecycleMonitor.ForegroundStateListener) {
        AppLifecycleMonitor.getInstance().addStateListener(listener)
    }

    fun unregister(listener: AppLifecycleMonitor.ForegroundStateListener) {
        AppLifecycleMonitor.getInstance().removeStateListener(listener)
    }
}
