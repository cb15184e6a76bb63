package com.fenrivel.novel.feature.bookreader.cache

import android.os.MessageQueue
import android.view.View
import app.reader.preload.PreloadHelper

/**
 * The reader's view of what PreloadHelper keeps ahead of the reader: the reader layout inflated on
 * an idle pass (cachedView), the idle handler that inflates it and its pending flag, and the book
 * data and per-book view caches. Every member reads and writes PreloadHelper's own state.
 */
object ReaderViewCacheManager {

    /** Guards idleHandlerAdded, as it guards PreloadHelper's pending flag. */
    @JvmField
    val lock: Any = PreloadHelper.lock

    var cachedView: View?
        get() = PreloadHelper.currentView
        set(value) {
            PreloadHelper.currentView = value
        }

    /** True while the idle handler that inflates the reader layout is pending. */
    var idleHandlerAdded: Boolean
        get() = PreloadHelper.preloadingFlag
        set(value) {
            PreloadHelper.preloadingFlag = value
        }

    val idleHandler: MessageQueue.IdleHandler
        get() = PreloadHelper.idleHandlerLazy.value as MessageQueue.IdleHandler

    /** Book infos preloaded by book id. */
    val bookDataCache get() = PreloadHelper.bookInfoCache

    /** Book detail results preloaded by book id. */
    val chapterDataCache get() = PreloadHelper.detailResultCache

    /** Views inflated ahead for each book. */
    val viewPool get() = PreloadHelper.readerCache

    /** Inflates the reader layout on an idle pass after delayMs, unless one is held or pending. */
    fun schedulePreload(delayMs: Long) {
        PreloadHelper.INSTANCE.schedulePreloadXml(delayMs)
    }
}
