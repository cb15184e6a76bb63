/*
 * Logs a failed read-history update at level 4, with the bookId given at construction.
 */
package com.fenrivel.novel.feature.audio.global

import io.reactivex.functions.Consumer

class ReadHistoryErrorConsumer(private val bookId: String) : Consumer<Any> {
    override fun accept(t: Any) {
        val it = t as Throwable
        GlobalPlayManager.logger.log(4, "updateReadHistory bookId=$bookId err:$it")
    }
}
