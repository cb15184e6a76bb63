/*
 * Logs the value a pause task or removeChapters produces, such as the deleted count.
 */
package app.download.chapter

import app.image.LogUtils2
import io.reactivex.functions.Consumer

internal val CancelSuccessConsumer = Consumer<Any> { pauseChapterIdList ->
    LogUtils2.infoLog(TAG, "[cancelDownload]cancel Success,pauseChapterIdList.size = $pauseChapterIdList")
}
