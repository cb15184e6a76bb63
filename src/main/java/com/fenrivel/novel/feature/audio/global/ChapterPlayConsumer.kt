/*
 * Handles one continue-listen record, a GlobalPlayInfoRecorder.ListenerProgress, as an RxJava
 * Consumer. A record flagged filterByPelneFen is dropped: the recorder is cleared, the exit time
 * is written to its prefs, and an IllegalStateException is thrown. Otherwise the book info is
 * stored and playback is requested from GlobalPlayManager. The player view is then attached to the
 * activity if there is one. Its progress, cover and titles are filled in before the entrance and
 * continue-listen flags are set.
 */
package com.fenrivel.novel.feature.audio.global

import android.app.Activity
import analytics.event.Params
import app.report2.ReportManager
import app.image.ImageLoaderUtils
import app.audio.event.EventManager
import app.audio.player.listener.AudioTimeManager
import app.audio.livecatalog.ChapterTitleUpdater
import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.audio.manager.AudioDataManager
import app.audio.model.AudioBookInfo
import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.pages.main.MainFragmentActivity
import io.reactivex.functions.Consumer

class ChapterPlayConsumer(
    private val bookInfo: AudioBookInfo,
    private val manager: GlobalPlayManager,
    private val activity: Activity?
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any other argument type fails this cast with a ClassCastException.
        val item = t as GlobalPlayInfoRecorder.ListenerProgress
        // A null chapterId throws here, before any state is touched, so nothing is played or
        // recorded.
        val chapterId = item.chapterId ?: throw IllegalStateException("chapterId is null")
        if (item.filterByPelneFen) {
            GlobalPlayInfoRecorder.getInstance().clear()
            GlobalPlayInfoRecorder.getInstance().prefs
                .edit()
                .putLong("key_audio_exit_time", System.currentTimeMillis())
                .apply()
            GlobalPlayManager.logger.log(6, "tryShowAudioPlayerView filterByPelneFen!")
            throw IllegalStateException("continue listen filterByPelneFen")
        } else {
            val bookId = item.bookId
            bookInfo.voiceId = item.relatedNovelBookId
            AudioDataManager.getInstance().setAudioBookInfo(bookInfo, true)
            // This is read before tryPlay, so tryPlaying (set below) is true only when the manager
            // was not active before this call.
            val isExist = manager.isManagerActive
            GlobalPlayManager.getInstance()
                .tryPlay(
                    bookId,
                    chapterId,
                    item.startProgress,
                    item.coverUrl,
                    false,
                    ChapterTitleUpdater(item, manager),
                    true
                )
            manager.tryPlaying = !isExist
            activity?.let { activity ->
                val atHome = activity is MainFragmentActivity && activity.getCurrentTabName() == "discover"
                GlobalPlayManager.getInstance().attachToActivity(activity, atHome)
                val genre = bookInfo.bookType
                val params = Params()
                params.put("popup_type", "recent_listen_popup")
                params.put("book_id", bookId)
                params.put("group_id", chapterId)
                params.put("genre", genre)
                ReportManager.reportEvent("popup_show", params)
            }
            manager.globalPlayerView?.let {
                // A start progress of exactly 0f reaches the view as 0.001f, while 0.4f passes
                // unchanged. The stored start progress below keeps the raw value.
                val p = if (item.startProgress == 0f) 0.001f else item.startProgress
                it.setProgress(p)
            }
            AudioDataManager.getInstance().setStartProgress(bookId, chapterId, item.startProgress)
            manager.globalPlayerView?.let {
                ImageLoaderUtils.loadImage(it.coverView, item.coverUrl)
            }
            manager.globalPlayerView?.updateBookInfo(item.bookName, item.chapterName)
            GlobalPlayManager.getInstance().reportEntrance("window_player")
            EventManager.getInstance().setEnterFrom("window_player")
            AudioTimeManager.getInstance().hasShownContinueTip = true
            ServiceLocator.getService(IContinueRead::class.java).setContinueListenShown(true)
        }
    }
}
