package app.image

import app.activity.ActivityRecordManager

/** Whether the app still has a live activity (not quit by the user). */
object AppRuntime {
    val isAppAlive: Boolean
        get() = ActivityRecordManager.getInstance().activities.isNotEmpty()
}
