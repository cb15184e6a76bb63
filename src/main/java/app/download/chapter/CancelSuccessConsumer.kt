package app.download.chapter

import app.image.LogUtils2
import x.a.f0.g_2

/**
 * Only logs. It receives the pause task's result or the deleted count from removeChapters.
 */
internal val CancelSuccessConsumer = g_2<Any> { pauseChapterIdList ->
    LogUtils2.infoLog(TAG, "[cancelDownload]cancel Success,pauseChapterIdList.size = $pauseChapterIdList")
}
