/*
 * A mapping step that returns the same progress object it was given. When a chapter id is present,
 * it first sets the chapter name from the cached catalog entry at the progress's chapter index.
 */
package com.fenrivel.novel.feature.audio.global

import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.book.data.BookDataRepository
import io.reactivex.functions.Function

/**
 * Fills in the chapter name of a saved listening progress from the cached catalog.
 */
object CatalogNameMapper : Function<GlobalPlayInfoRecorder.ListenerProgress, GlobalPlayInfoRecorder.ListenerProgress> {

    override fun apply(progress: GlobalPlayInfoRecorder.ListenerProgress): GlobalPlayInfoRecorder.ListenerProgress {
        if (progress.chapterId != null) {
            val catalogList = BookDataRepository.getInstance().loadCatalogCache(progress.bookId)
            val index = progress.chapterIndex
            // With 3 cached entries, index 2 reads the third entry's name. Index 3, or an empty
            // cache, leaves the name as it was.
            if (catalogList.size > index) {
                progress.chapterName = catalogList[index].catalogName
            }
        }
        return progress
    }
}
