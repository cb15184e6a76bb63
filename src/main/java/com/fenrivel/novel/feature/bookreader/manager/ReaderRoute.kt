package com.fenrivel.novel.feature.bookreader.manager

import app.image.TaggedLogger
import app.reader.core.ReaderContext
import com.fenrivel.novel.feature.bookreader.ReaderActivity
import java.lang.ref.WeakReference

/**
 * The readers that are open: each ReaderActivity with its reader context, in the order they were
 * opened, and the one that comes back to the front when the top reader closes. Used on the main
 * thread only.
 */
object ReaderRoute {

    /** At most this many readers stay open; ReaderActivity finishes the oldest ones beyond it. */
    const val maxReaderCount = 3

    @JvmField
    val logger = TaggedLogger("ReaderModule-ReaderRoute")

    @JvmField
    val contextMap: LinkedHashMap<ReaderActivity, ReaderContext> = LinkedHashMap()

    @JvmField
    var lastReaderActivity: WeakReference<ReaderActivity?>? = null

    /** Called when a reader opens (true) or closes (false); logs how many readers are open then. */
    fun notifyReaderStateChanged(opened: Boolean) {
        logger.log(4, "reader %s, open readers: %d", if (opened) "opened" else "closed", contextMap.size)
    }
}
