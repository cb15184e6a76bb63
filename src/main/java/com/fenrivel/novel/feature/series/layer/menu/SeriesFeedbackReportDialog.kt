/*
 * show() only puts the dialog on the task queue of its Activity; start() is what actually displays
 * it, through the parent's show(), and onDismissed() takes it back off that queue so the queue can
 * move on.
 */
package com.fenrivel.novel.feature.series.layer.menu

import android.app.Activity
import android.content.Context
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog
import app.lifecycle.manager.ActivityTaskManager
import app.lifecycle.queue.ActivityTask

/**
 * 反馈以及举报弹窗
 */
class SeriesFeedbackReportDialog(private val context: Context) :
    FeedbackReportDialog(context), ActivityTask {

    override fun isUrgent(): Boolean {
        return true
    }

    override fun start() {
        super.show()
    }

    override fun onDismissed() {
        // The context is cast to Activity, so building this dialog from any other Context makes
        // show() and dismissal throw.
        val queue = ActivityTaskManager.getInstance().getQueue(context as Activity)
        queue?.removeTask(this)
    }

    override fun onDestroy() {}
    override fun onPause() {}
    override fun onResume() {}

    override fun show() {
        val queue = ActivityTaskManager.getInstance().getQueue(context as Activity)
        queue?.addTask(this)
    }
}
