package app.settings.ssconfig

/**
 * The helpers of AppUtilsKt.kt for Kotlin callers that name them through the file's class
 * (AppUtilsKt.formatTime(...)); each member hands on to the top-level function of the same name.
 */
object AppUtilsKtCalls {
    fun formatTime(time: Long, pattern: String): String = app.settings.ssconfig.formatTime(time, pattern)

    fun calculateProgress(index: Int, total: Int): Float = app.settings.ssconfig.calculateProgress(index, total)

    fun isStatusThreeOrTwo(value: Any?): Boolean = app.settings.ssconfig.isStatusThreeOrTwo(value)

    /** A shelf book can be offered for download when it has chapters past the one its progress stands at. */
    fun isBookDownloadable(progressChapterId: String?, latestChapterId: String?, serialCount: String?): Boolean =
        !latestChapterId.isNullOrEmpty() && progressChapterId != latestChapterId && (serialCount?.toIntOrNull() ?: 0) > 0
}

/** isStatusThreeOrTwo in the receiver form some callers use: `status.isStatusThreeOrTwo()`. */
fun Any?.isStatusThreeOrTwo(): Boolean = app.settings.ssconfig.isStatusThreeOrTwo(this)

/** indexOfElement in the receiver form some callers use: `array.indexOfElement(element)`. */
fun <T> Array<out T>.indexOfElement(element: T): Int = app.settings.ssconfig.indexOfElement(this, element)

/** isTodayMillis in the receiver form: `time.isTodayMillis()`. */
fun Long.isTodayMillis(): Boolean = app.settings.ssconfig.isTodayMillis(this)
