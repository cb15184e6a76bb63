package app.novel.biz.settings

import app.settings.ssconfig.isStatusFour

/**
 * Helpers over the book info the reader shows.
 */
object BookInfoUtils {

    /** Status "4": the book has been withdrawn from the shelves. */
    @JvmStatic
    fun isOffShelf(status: String?): Boolean = isStatusFour(status)

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = app.settings.ssconfig.singletonListOf(element)
}
