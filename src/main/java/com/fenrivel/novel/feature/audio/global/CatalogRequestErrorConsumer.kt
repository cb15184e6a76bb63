/*
 * Handles a failed catalog request. It logs at level 6 with the retry flag, reports the error to
 * the callback, and sends an audio_catalog_request_opt event whose category marks isSuccess as
 * "0".
 */
package com.fenrivel.novel.feature.audio.global

import core.monitor.EventReporter
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import io.reactivex.functions.Consumer
import org.json.JSONObject

class CatalogRequestErrorConsumer(
    private val isRetry: Boolean,
    private val callback: AutoSwitchCallback?,
    private val bookId: String,
    private val metric: JSONObject,
    private val startTime: Long,
    private val category: JSONObject
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        GlobalPlayManager.logger.log(6, "fetchRemoteCatalogList failed: " + error.message + ", isRetry: " + isRetry)
        callback?.onCatalogError(true, bookId, error)
        // The metric and category objects come from the caller and are filled in place. A request
        // started at 1000 and failing at 1350 records a duration of 350.
        metric.putOpt("duration", System.currentTimeMillis() - startTime)
        category.putOpt("isSuccess", "0")
        EventReporter.report("audio_catalog_request_opt", category, metric, null)
    }
}
