package app.download.chapter

import app.image.LogUtils2
import x.a.f0.g_2

/**
 * Only logs a failure of the download start step.
 */
internal val DownloadErrorConsumer = g_2<Any> {
    LogUtils2.errorLog(TAG, "[downloadChapter]download error:it = $it")
}
