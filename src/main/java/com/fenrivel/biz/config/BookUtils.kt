package com.fenrivel.biz.config

import app.book.db.BookProgress
import app.novel.biz.settings.BookInfoUtils

/**
 * Checks on a book before the launch reopens it.
 */
object BookUtils {

    /** A book withdrawn from the shelves can't be reopened. */
    @JvmStatic
    fun isBookUnavailable(status: String?): Boolean = BookInfoUtils.isOffShelf(status)

    /**
     * Whether reopening goes through the book's detail page: only for a book whose reading has
     * not begun (first chapter, no progress); a missing record opens nothing.
     */
    @JvmStatic
    fun shouldOpenDetail(record: BookProgress?): Boolean =
        record != null && record.chapterIndex == 0 && record.progressRate == 0f
}
