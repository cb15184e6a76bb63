package app.download.chapter

import app.image.LogUtils2
import x.a.f0.g_2

/**
 * Only logs the error from a pause or remove task.
 */
internal val CancelErrorConsumer = g_2<Any> {
    LogUtils2.errorLog(TAG, "[cancelDownload]cancel error,throwable = ${it}")
}
