/*
 * Holds one failed bridge call's details, which the caller fills in before calling
 * reportJSBErrorModel. That method logs them as a warning. view is kept but not logged.
 */
package com.bytedance.sdk.xbridge.protocol.impl.monitor

import android.util.Log
import android.view.View
import org.json.JSONObject

/** One failed bridge call, filled in by the caller and then reported. */
class JSBErrorReportModel {
    var jsbBridgeSdk: String? = null
    var jsbUrl: String? = null
    var jsbMethodName: String? = null
    var jsbErrorCode: Int? = null
    var view: View? = null
    private val extension = JSONObject()

    fun putJsbExtension(key: String, value: Any?) {
        // In org.json, putting a null value removes the key instead of storing null.
        extension.put(key, value)
    }

    fun reportJSBErrorModel() {
        Log.w("JSBErrorReportModel", "$jsbBridgeSdk $jsbMethodName failed with $jsbErrorCode on $jsbUrl: $extension")
    }
}
