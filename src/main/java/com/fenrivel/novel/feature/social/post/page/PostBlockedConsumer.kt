/*
 * Handles the Int result code of a post like. On the blocked-by-others code while the post shows
 * as liked, it clears the like, lowers the count and redraws the list's first row.
 */
package com.fenrivel.novel.feature.social.post.page

import app.image.ToastUtils
import post.model.PostItemModel
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer

class PostBlockedConsumer(
    private val postItem: PostItemModel,
    private val fragment: PostDetailFragment
) : Consumer<Int> {
    override fun accept(t: Int?) {
        val code = t ?: return
        val codeInt = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value

        if (code == codeInt && postItem.userDigg) {
            // 屏蔽
            ToastUtils.showResToast(R.string.profile_block_like)
            postItem.userDigg = false
            postItem.diggCount--

            val adapter = fragment.commentAdapter
            // A missing adapter gives -1, so a null or empty list is never refreshed.
            if ((adapter?.itemCount ?: -1) > 0) {
                fragment.commentAdapter?.notifyItemChanged(0)
            }
        }
    }
}
