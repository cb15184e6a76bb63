/*
 * An RxJava mapping step that returns its book-info and catalog pair unchanged, after checking the
 * disk-cached play info of one chapter against that chapter's catalog entry. When the cached item
 * version differs from the catalog version, it writes "0" under the key audio_info_cache_ followed
 * by the book id.
 */
package com.fenrivel.novel.feature.audio.global

import app.audio.playinfo.cache.AudioPlayInfoCacheManager
import app.audio.playinfo.cache.PlayPreloadUtils
import reader.audio.util.AudioUtils
import app.player.callback.AppUtils
import com.belnevio.reader.lib.datalevel.model.Catalog
import io.reactivex.functions.Function

/**
 * Invalidates the cached play info of a chapter when its catalog version has changed.
 */
class CacheVersionMapper<T>(
    private val bookId: String,
    private val chapterId: String
) : Function<Pair<T, List<Catalog>>, Pair<T, List<Catalog>>> {

    override fun apply(pair: Pair<T, List<Catalog>>): Pair<T, List<Catalog>> {
        // Only the first catalog entry whose chapter id matches is examined. If no entry matches,
        // the loop ends without reading the cache.
        for (catalog in pair.second) {
            if (chapterId != catalog.chapterId) {
                continue
            }
            // The cache key joins the chapter id with the book's playable duration, so entries
            // saved under another duration are not consulted.
            val playInfo = AudioPlayInfoCacheManager.instance.getDiskCache(
                bookId,
                PlayPreloadUtils.buildCacheKey(chapterId, AudioUtils.getPlayableDuration(bookId).toLong()),
                true
            )
            if (playInfo != null && playInfo.itemVersion != catalog.version) {
                AppUtils.setValue("0", "audio_info_cache_$bookId")
            }
            break
        }
        return pair
    }
}
