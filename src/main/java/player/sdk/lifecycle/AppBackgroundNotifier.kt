package player.sdk.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Told by AppStateTracker when the app's last activity stops (background) or one starts again
 * (foreground), and tells its listeners.
 */
object AppBackgroundNotifier {
    interface AppBackgroundListener {
        fun onAppBackground()

        fun onAppForeground()
    }

    private val listeners = CopyOnWriteArrayList<AppBackgroundListener>()

    @JvmStatic
    fun addAppBackgroundListener(listener: AppBackgroundListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun notifyBackground(background: Boolean) {
        for (listener in listeners) {
            if (background) listener.onAppBackground() else listener.onAppForeground()
        }
    }
}
