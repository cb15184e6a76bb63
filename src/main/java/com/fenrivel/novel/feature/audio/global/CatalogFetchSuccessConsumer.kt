/*
 * Handles a successful remote catalog fetch. A non-empty catalog list is written to the
 * repository's catalog cache and handed to the audio data manager, the list size is logged, and
 * the callback receives the list.
 */
package com.fenrivel.novel.feature.audio.global

import app.image.LogUtils2
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import app.audio.manager.AudioDataManager
import app.book.data.BookDataRepository
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.novel.rpc.model.ApiBookInfo
import io.reactivex.functions.Consumer

class CatalogFetchSuccessConsumer(
    private val bookId: String,
    private val callback: AutoSwitchCallback?
) : Consumer<Pair<ApiBookInfo?, List<Catalog>>> {

    override fun accept(result: Pair<ApiBookInfo?, List<Catalog>>) {
        // An empty list leaves both caches as they were, yet the callback below still receives it.
        if (result.second.isNotEmpty()) {
            BookDataRepository.getInstance().saveCatalogCache(bookId, result.second)
            AudioDataManager.getInstance().putBookCatalog(bookId, result.second)
        }
        LogUtils2.infoLogAlt("Audio-Live", "fetchRemoteCatalogList success: " + result.second.size + " bid:" + bookId)
        callback?.onCatalogLoaded(bookId, result.second)
    }
}
