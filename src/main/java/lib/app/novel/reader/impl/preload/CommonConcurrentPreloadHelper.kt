package lib.app.novel.reader.impl.preload

import android.view.View
import app.reader.preload.PreloadHelper
import app.reader.preload.cache.ReaderCache

/**
 * The reader menu's view of the layouts inflated ahead of the reader: the menu layout inflated for
 * any book (PreloadHelper.menuView) and the views kept per book in PreloadHelper's reader cache.
 * The taker of a view clears its slot, so a view is used once.
 */
object CommonConcurrentPreloadHelper {

    @JvmStatic
    var menuDialogLayout: View?
        get() = PreloadHelper.menuView
        set(value) {
            PreloadHelper.menuView = value
        }

    @JvmStatic
    fun getCache(bookId: String): ReaderCache? = PreloadHelper.INSTANCE.getReaderCache(bookId)
}
