/*
 * Logs an error from a pause or chapter-removal Single.
 */
package app.download.chapter

import app.image.LogUtils2
import io.reactivex.functions.Consumer

internal val CancelErrorConsumer = Consumer<Any> {
    LogUtils2.errorLog(TAG, "[cancelDownload]cancel error,throwable = ${it}")
}
