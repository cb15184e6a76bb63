package com.bytedance.sdk.xbridge.protocol

import org.json.JSONObject

/** Bridge-wide settings: the monitor told of every Web bridge call, if the app set one. */
object MagpieBridge {
    /** Takes one bridge call's timings as built by MonitorBuilder. */
    fun interface GlobalMonitor {
        fun monitorEvent(event: JSONObject)
    }

    @JvmStatic
    var globalMonitor: GlobalMonitor? = null
}
