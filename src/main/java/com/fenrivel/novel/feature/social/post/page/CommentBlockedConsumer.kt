/*
 * Handles the Int result code of a comment like. On the blocked-by-others code, while the comment
 * still shows as liked, it undoes the like locally, shows a toast and refreshes the matching
 * adapter row.
 */
package com.fenrivel.novel.feature.social.post.page

import app.image.ToastUtils
import app.social.comment.model.CommentModel
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer

class CommentBlockedConsumer(
    private val commentModel: CommentModel,
    private val fragment: PostDetailFragment,
    private val model: PostDetailViewModel
) : Consumer<Int> {
    override fun accept(t: Int?) {
        val code = t ?: return
        val codeInt = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value

        if (code == codeInt && commentModel.userDigg) {
            ToastUtils.showResToast(R.string.profile_block_like)
            commentModel.userDigg = false
            commentModel.diggCount--

            val range = 0 until (fragment.commentAdapter?.itemCount ?: 0)
            // The row index comes from replyCount: with 5 items, row 2 is refreshed, while 5 or -1
            // is skipped.
            if (model.replyCount >= 0 && model.replyCount in range) {
                fragment.commentAdapter?.notifyItemChanged(model.replyCount)
            }
        }
    }
}
