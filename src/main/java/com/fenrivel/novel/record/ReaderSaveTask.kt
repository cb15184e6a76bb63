package com.fenrivel.novel.record

import app.rx.main.FallbackObserver
import com.fenrivel.novel.recommend.RecommendInfoManager

/**
 * Stores the reader's exit time for a book through the recommend-info manager, off the main
 * thread.
 */
class ReaderSaveTask(
    private val bookId: String,
    private val manager: RecommendInfoManager,
    private val exitTime: String
) : FallbackObserver<Any>("ReaderSaveTask") {

    override fun onEmpty() {
        manager.saveExitReaderInfo(bookId, exitTime)
    }
}
