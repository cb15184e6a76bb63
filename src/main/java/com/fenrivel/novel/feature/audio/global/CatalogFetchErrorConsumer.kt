/*
 * Handles a failed remote catalog fetch by logging the error message with the book id, then
 * passing true, the book id and the error to the callback's onCatalogError, if a callback was
 * given.
 */
package com.fenrivel.novel.feature.audio.global

import app.image.LogUtils2
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import io.reactivex.functions.Consumer

class CatalogFetchErrorConsumer(
    private val bookId: String,
    private val callback: AutoSwitchCallback?
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        LogUtils2.errorLogAlt("Audio-Live", "fetchRemoteCatalogList failed: " + error.message + " bid:" + bookId)
        callback?.onCatalogError(true, bookId, error)
    }
}
