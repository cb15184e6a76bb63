package app.monitor.util

import android.util.Log

/** The monitors' own log. */
object MonitorLog {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
