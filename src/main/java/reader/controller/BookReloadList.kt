package reader.controller

import app.player.callback.AppUtils
import app.settings.ssconfig.lazyUnsafe
import java.io.Serializable

object BookReloadList {
    // 首次使用时从缓存读取，之后一直使用同一个列表
    private val reloadBookList: MutableList<String> by lazyUnsafe {
        val reloadBookList: MutableList<String> = ArrayList<String>()
        val cacheList: List<String>? =
            AppUtils.getCachedObject("0", "key_reload_book_list") as List<String>?
        if (cacheList != null && !cacheList.isEmpty()) {
            reloadBookList.addAll(cacheList)
        }
        reloadBookList
    }

    /**
     * Whether the book is waiting to be reloaded.
     */
    fun containsBook(bookId: String): Boolean {
        // Checks the in-memory list; the cache is read only on first access to bookList.
        return bookList.contains(bookId)
    }

    /**
     * The ids of the books waiting to be reloaded.
     */
    val bookList: MutableList<String>
        get() = reloadBookList

    /**
     * Removes bookId from the list and, if it was there, saves the list to the
     * cache; returns true if removed, false otherwise.
     */
    fun removeBook(bookId: String): Boolean {
        val remove: Boolean = bookList.remove(bookId)
        if (remove) {
            // The whole list is rewritten to the cache only when something was removed; additions
            // made through bookList are not saved here.
            AppUtils.putPublicCache(
                "0",
                "key_reload_book_list",
                bookList as Serializable,
                604800
            )
        }
        return remove
    }
}
