/*
 * Handles a like's result code in the same way as the comment version. A blocked-by-others code on
 * a liked comment clears userDigg, lowers diggCount by one, shows the block toast and refreshes
 * one adapter row.
 */
package com.fenrivel.novel.feature.social.post.page

import app.image.ToastUtils
import app.social.comment.model.CommentModel
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer

class LikeBlockedConsumer(
    private val commentModel: CommentModel,
    private val fragment: PostDetailFragment,
    private val model: PostDetailViewModel
) : Consumer<Int> {
    override fun accept(t: Int?) {
        // A null code returns at once and leaves the like untouched.
        val code = t ?: return
        val codeInt = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value

        if (code == codeInt && commentModel.userDigg) {
            ToastUtils.showResToast(R.string.profile_block_like)
            commentModel.userDigg = false
            commentModel.diggCount--

            val range = 0 until (fragment.commentAdapter?.itemCount ?: 0)
            // With no adapter the range is empty, so no row is refreshed.
            if (model.replyCount >= 0 && model.replyCount in range) {
                fragment.commentAdapter?.notifyItemChanged(model.replyCount)
            }
        }
    }
}
