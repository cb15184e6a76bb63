/*
 * Implements the popup scheduler's task interface for the mall's popups and leaves two abstract
 * hooks to each subclass. The scheduler's setters store the showing, checked, register time and
 * callback state here, and the getters hand it back unchanged. A check runs canShow, and show
 * passes straight to showPop.
 */
package app.core.novel.poptask

import android.content.Context
import app.lifecycle.queue.ActivityTask
import app.popup.task.PopTask
import app.popup.task.PopupPriority

/**
 * Common state of the pop tasks the mall registers. A subclass says whether it has something to
 * show (canShow) and shows it (showPop); the scheduler's flags are kept here.
 */
abstract class MallPopTask(
    private val type: String,
    private val priority: PopupPriority,
    private val order: Int
) : PopTask {
    private var showing = false
    private var checked = false
    private var registerTime = 0L
    private var callback: ActivityTask? = null

    abstract fun canShow(): Boolean

    abstract fun showPop(showListener: PopTask.ShowListener, context: Context)

    override fun setShowing(z: Boolean) {
        showing = z
    }

    override fun getPriority(): PopupPriority = priority

    override fun setCheckListener(checkListener: PopTask.CheckListener?) {
        // The check result is reported synchronously inside this setter; with a null listener
        // canShow is not called at all.
        checkListener?.onCheckResult(canShow())
    }

    override fun setChecked(z: Boolean) {
        checked = z
    }

    override fun setRegisterTime(j: Long) {
        registerTime = j
    }

    override fun getCallback(): ActivityTask? = callback

    override fun getPopupType(): String = type

    override fun getOrder(): Int = order

    override fun getRegisterTime(): Long = registerTime

    override fun setCallback(activityTask: ActivityTask?) {
        callback = activityTask
    }

    override fun isChecked(): Boolean = checked

    /**
     * This reports whatever the scheduler last passed to setShowing, not whether showPop has run.
     */
    override fun isShown(): Boolean = showing

    override fun show(showListener: PopTask.ShowListener, context: Context) {
        showPop(showListener, context)
    }
}
