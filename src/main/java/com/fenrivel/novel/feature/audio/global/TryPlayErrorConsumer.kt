/*
 * Handles a failed tryPlay. It logs the error, resets the global play status to 0, calls the
 * manager's D with 301, and reports the error to the callback with false as the first argument.
 */
package com.fenrivel.novel.feature.audio.global

import app.image.LogUtils2
import app.novel.feature.audio.core.callback.AutoSwitchCallback
import com.fenrivel.novel.feature.audio.impl.NotificationImpl
import io.reactivex.functions.Consumer

class TryPlayErrorConsumer(
    private val bookId: String,
    private val manager: GlobalPlayManager,
    private val callback: AutoSwitchCallback?
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        LogUtils2.errorLogAlt("Audio-Live", "tryPlay bookId:$bookId err:$error")
        GlobalPlayManager.playStatus = 0
        manager.D(301)
        callback?.onCatalogError(false, bookId, error)
        val layout = manager.playerLayout
        // A null layout compares unequal here, so only an audio_control entrance sets the
        // notification error flag.
        if (layout?.playEntrance == "audio_control") {
            NotificationImpl.hasPlayError = true
        }
    }
}
