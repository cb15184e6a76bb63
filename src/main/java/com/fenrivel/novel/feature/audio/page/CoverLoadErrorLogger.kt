/*
 * Logs a failed cover load through the fragment's logger at level 4, with the throwable in the
 * message.
 */
package com.fenrivel.novel.feature.audio.page

import io.reactivex.functions.Consumer

/**
 * 封面加载错误日志记录器
 *
 * 记录封面图片加载失败时的错误信息
 *
 * @property fragment AudioPlayFragment实例
 */
class CoverLoadErrorLogger(private val fragment: AudioPlayFragment)  : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        fragment.logger8.log(4, "loadImage err:$t");
    }
}
