package app.core.novel.store.mall

import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap

/** Keeps the mall's pending image loads by key, so they can be cancelled when the page hides. */
class MallImageLoadHelper private constructor() {
    val requestMap: MutableMap<String, Disposable> = ConcurrentHashMap()

    fun cancelLoad(key: String) {
        requestMap.remove(key)?.dispose()
    }

    companion object {
        private val sharedInstance by lazy { MallImageLoadHelper() }

        @JvmStatic
        fun getInstance(): MallImageLoadHelper = sharedInstance
    }
}
