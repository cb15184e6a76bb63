package com.fenrivel.novel.feature.social.post.page

import app.comment.event.ReplyCommentEvent
import app.player.callback.AppUtils
import com.ss.android.messagebus.BusProvider

/**
 * Resumes a send that a login interrupted, once the page is back: with a pending reply target a
 * reply event for it is posted, otherwise the keyboard is brought up again. The target is cleared
 * either way, so it is never replied to twice.
 */
class EmptyBackTask(private val fragment: PostDetailFragment) : Runnable {
    override fun run() {
        val target = fragment.pendingReplyTarget
        if (target != null) {
            BusProvider.post(ReplyCommentEvent(target))
        } else {
            AppUtils.toggleKeyboard(fragment.context)
        }
        fragment.pendingReplyTarget = null
    }
}
