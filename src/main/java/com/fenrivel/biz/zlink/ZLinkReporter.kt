package com.fenrivel.biz.zlink

import analytics.event.Params
import android.net.Uri
import app.report2.ReportManager

/**
 * Reports an incoming deep link before the splash hands it on.
 */
object ZLinkReporter {
    @JvmStatic
    fun report(uri: Uri) {
        ReportManager.onReportEvent("zlink_report", Params().apply {
            put("url", uri.toString())
            put("host", uri.host)
        })
    }
}
