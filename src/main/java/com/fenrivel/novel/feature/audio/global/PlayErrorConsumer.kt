/*
 * Logs any error at level 6. Only an IllegalStateException, such as those ChapterPlayConsumer
 * throws, also resets the continue-listen-shown flag to false.
 */
package com.fenrivel.novel.feature.audio.global

import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.feature.continueread.IContinueRead
import io.reactivex.functions.Consumer

object PlayErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        val it = t as Throwable
        GlobalPlayManager.logger.log(6, "tryShowAudioPlayerView error: $it")
        if (it is IllegalStateException) {
            val continueReadService = ServiceLocator.getService(IContinueRead::class.java)
            continueReadService.setContinueListenShown(false)
        }
    }
}
