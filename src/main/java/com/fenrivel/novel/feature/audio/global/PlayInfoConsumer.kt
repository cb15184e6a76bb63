/*
 * Turns play info returned for a play request into playback. It settles the book, item and start
 * progress, switching to a recommended live audio book when the response names one. It then stores
 * the info in the audio data manager, records history and progress, and clears the pending
 * request. Finally it starts playback through the manager and supplies a catalog: one already
 * held, one from the repository cache, or a remote fetch. forceRefreshCatalog forces the fetch
 * path and moves the play-info notification to the end.
 */
package com.fenrivel.novel.feature.audio.global

import app.image.LogUtils2
import reader.audio.AudioEventListener
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import app.audio.manager.AudioDataManager
import app.audio.monitor.MonitorStage
import app.audio.monitor.PlayChainTraceMonitor
import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.audio.livecatalog.RetryCatalogListener
import reader.audio.util.AudioUtils
import app.book.data.BookDataRepository
import app.book.model.BookCategory
import app.player.callback.AppUtils
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2
import io.reactivex.functions.Consumer

class PlayInfoConsumer(
    private val requestBookId: String,
    private val requestItemId: String,
    private val startProgress: Float,
    private val manager: GlobalPlayManager,
    private val coverUrl: String?,
    private val addHistory: Boolean,
    private val forceRefreshCatalog: Boolean,
    private val callback: AutoSwitchCallback?
) : Consumer<AudioPlayInfoV2> {

    override fun accept(playInfo: AudioPlayInfoV2) {
        PlayChainTraceMonitor.getInstance().recordMiddleStage(MonitorStage.STATE_REQUEST_DATA_GETBACK_BEFORE_START)
        var bookId = requestBookId
        var itemId = requestItemId
        var progress = startProgress
        // This is read before tryPlayRequest is cleared below, because the flag is passed on to
        // each tryPlay call.
        val isPlayFromContinueListen = manager.tryPlayRequest?.isPlayFromContinueListen ?: false
        val isAudioBook = playInfo.isAudioBook
        // Live audio books get tone 0 and the live audio genre. Other books use the response's tts
        // tone and the novel genre.
        val toneId = if (isAudioBook) 0 else playInfo.ttsToneId
        val genre = (if (isAudioBook) BookCategory.LIVE_AUDIO else BookCategory.NOVEL).value
        // A tts request may be answered with a recommended live audio book instead
        if (requestBookId != playInfo.bookId && playInfo.recommendToneId == 0 && playInfo.isAudioBook) {
            bookId = playInfo.bookId
            // The playing book info and catalog are switched to the recommended book before the
            // related chapter is looked up.
            AudioDataManager.getInstance().getPlayingBookInfo()?.updateBookInfo(bookId, genre)
            AudioDataManager.getInstance().setBookCatalog(bookId, ArrayList())
            val relatedItemId = AudioUtils.getRelatedItemId(playInfo)
            // Without a related chapter there is nothing to play, so the consumer throws. This
            // skips every recording and playback step below.
            if (relatedItemId == null) {
                val message = "request ttsBook:" + requestBookId + ", but recommend liveAudio:" + playInfo.bookId +
                    ", and not find related audio chapter, audioToneInfos:" + playInfo.audioToneInfos?.size
                LogUtils2.errorLogAlt("Audio-Live", message)
                throw IllegalArgumentException(message)
            }
            itemId = relatedItemId
            // The related chapter starts from its beginning, because the requested progress
            // referred to a chapter of the other book.
            progress = 0.0f
        }
        val dataManager = AudioDataManager.getInstance()
        dataManager.onAudioPlayInfoReceived(bookId, itemId, playInfo)
        val relatedNovelBookId = playInfo.relatedNovelBookId
        GlobalPlayInfoRecorder.getInstance().prefs.edit().putBoolean("key_audio_play_closed_flag", true).apply()
        val chapterIndex = dataManager.getChapterIndex(itemId)
        val currentChapterId = dataManager.getCurrentChapterId(bookId)
        // Missing book info gives empty strings for these fields, so history can still be written.
        val author = dataManager.getBookInfo(bookId)?.author ?: ""
        val relatedNovelId = dataManager.getBookInfo(bookId)?.relatedNovelId ?: ""
        val latestChapterId = dataManager.getBookInfo(bookId)?.latestChapterId ?: ""
        val chapterName = dataManager.getBookInfo(bookId)?.chapterName ?: ""
        // The cover from the request replaces any cover the stored book info held, even when
        // coverUrl is null.
        dataManager.getBookInfo(bookId)?.coverUrl = coverUrl
        // Live audio books are recorded under their related novel
        val historyBookId = if (genre == BookCategory.LIVE_AUDIO.value) relatedNovelBookId else bookId
        // For a live audio book with no related novel id, neither history nor progress is
        // recorded.
        if (historyBookId != null) {
            if (addHistory) {
                manager.addToListenHistory(
                    historyBookId, author, currentChapterId, coverUrl, relatedNovelId, genre,
                    relatedNovelBookId, latestChapterId, chapterName
                )
            }
            // Progress is saved even when addHistory is false; only the history entry depends on
            // that flag.
            GlobalPlayInfoRecorder.getInstance().saveBookProgress(
                historyBookId, itemId, chapterIndex, progress, null, currentChapterId, coverUrl, true,
                0, historyBookId, null
            )
        }
        // The status is set before tryPlay runs, and TryPlayErrorConsumer sets it back to 0 on
        // failure.
        GlobalPlayManager.playStatus = 2
        manager.tryPlayRequest = null
        // Without a forced refresh, the callback hears of the new play info before playback
        // starts. With one, it is told at the very end.
        if (!forceRefreshCatalog) {
            callback?.onPlayInfoChanged(AudioEventListener.AudioPlayInfo(bookId, itemId, genre, toneId))
        }
        // When a catalog is already held, playback starts and the callback receives the player
        // list at once.
        if (!forceRefreshCatalog && dataManager.hasCatalog(bookId)) {
            manager.tryPlay(bookId, genre, itemId, progress, coverUrl, addHistory, isPlayFromContinueListen)
            callback?.onCatalogLoaded(bookId, AppUtils.getPlayerList(dataManager))
        } else {
            manager.tryPlay(bookId, genre, itemId, progress, coverUrl, addHistory, isPlayFromContinueListen)
            // The check is repeated after tryPlay returns. When forceRefreshCatalog is true it
            // always fails, so a forced refresh always reaches the remote fetch.
            if (!forceRefreshCatalog && dataManager.hasCatalog(bookId)) {
                GlobalPlayManager.logger.log(4, "hasSetCatalogInfo, bookId: $bookId")
                PlayChainTraceMonitor.getInstance().putCategory("has_catalog_cache", "2")
                callback?.onCatalogLoaded(bookId, AppUtils.getPlayerList(dataManager))
            } else {
                // The repository cache lets the callback show a catalog right away, while the
                // remote fetch below runs whether or not the cache was empty.
                val cachedCatalog = BookDataRepository.getInstance().loadCatalogCache(bookId)
                if (cachedCatalog.isNotEmpty()) {
                    dataManager.setBookCatalog(bookId, cachedCatalog)
                    callback?.onCatalogLoaded(bookId, cachedCatalog)
                }
                PlayChainTraceMonitor.getInstance().putCategory("has_catalog_cache", if (cachedCatalog.isNotEmpty()) "1" else "0")
                GlobalPlayManager.logger.log(4, "tryGetCatalogCache, bookId: " + bookId + ", hasCache: " + cachedCatalog.isNotEmpty())
                // Retry state on the manager is reset and a RetryCatalogListener is installed
                // before the fetch begins.
                manager.progressListener = RetryCatalogListener(bookId, manager, itemId, callback)
                manager.isRetryRequest = false
                manager.progressStart = -1
                manager.fetchRemoteCatalogList(bookId, itemId, callback, false)
            }
        }
        // With a forced refresh, the play info reaches the callback only after playback and the
        // catalog fetch have both been started.
        if (forceRefreshCatalog) {
            callback?.onPlayInfoChanged(AudioEventListener.AudioPlayInfo(bookId, itemId, genre, toneId))
        }
    }
}
