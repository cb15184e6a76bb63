package player.sdk.lifecycle

/**
 * Counts the app's started activities: the app is in the background while none is started.
 */
class AppStateTracker private constructor() {
    private var startedCount = 0

    val isBackground: Boolean
        get() = startedCount <= 0

    fun onActivityStarted() {
        startedCount++
        if (startedCount == 1) {
            AppBackgroundNotifier.notifyBackground(false)
        }
    }

    fun onActivityStopped() {
        if (startedCount > 0) {
            startedCount--
            if (startedCount == 0) {
                AppBackgroundNotifier.notifyBackground(true)
            }
        }
    }

    companion object {
        @JvmField
        val instance = AppStateTracker()
    }
}
