/*
 * Reports the seek bar's progress as whole seconds for the feedback dialog's submit time, or 0
 * when the binding or seek bar is absent.
 */
package com.fenrivel.novel.feature.audio.page

import app.feedback.view.FeedbackReasonDialog.OnSubmitListener

/**
 * 进度秒数提供者
 *
 * 实现OnSubmitListener接口，提供当前进度（秒）
 *
 * @property fragment AudioPlayFragment实例
 */
class ProgressSecondsProvider(private val fragment: AudioPlayFragment) : OnSubmitListener {
    override fun getSubmitTime(): Long
        {
            val b = fragment.binding
            val progress = b?.seekBar?.progress ?: return 0
            // Integer division truncates, so a progress of 65432 gives 65.
            return progress.toLong() / 1000
        }
}
