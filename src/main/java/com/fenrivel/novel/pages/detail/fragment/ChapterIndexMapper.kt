/*
 * Maps a BookProgress to its chapterIndex plus one, so index 0 gives 1, for use in an RxJava
 * chain.
 */
package com.fenrivel.novel.pages.detail.fragment

import app.book.db.BookProgress
import io.reactivex.functions.Function

object ChapterIndexMapper : Function<BookProgress, Int> {
    override fun apply(t1: BookProgress): Int {
        return t1.chapterIndex + 1
    }
}
