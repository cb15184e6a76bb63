/*
 * Logs a failure in the startDownload pipeline; no model changes.
 */
package app.download.chapter

import app.image.LogUtils2
import io.reactivex.functions.Consumer

internal val DownloadErrorConsumer = Consumer<Any> {
    LogUtils2.errorLog(TAG, "[downloadChapter]download error:it = $it")
}
