/*
 * Fills one chapter-comment row from a CommentHeaderItem: avatar, name, text, time and like count.
 * The liked state picks the heart icon and the count colour. When the view model is a
 * ChapterCommentViewModel, bind copies its chapterId into bookId and its commentId into groupId.
 * It then attaches like, more, expand, whole-row and pre-draw listeners that each receive this
 * holder and the item, and the click listeners also receive the position. It caps the name width
 * against the time text. reportClick sends a click_comment event whose ids are included only when
 * positive.
 */
package com.fenrivel.novel.feature.social.holder

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentViewModel

import app.novel.main.feature.social.comment.data.CommentData
import app.novel.main.feature.social.holder.ChapterCommentPreDrawListener
import app.novel.main.feature.social.holder.ChapterContentMoreClickListener
import app.novel.main.feature.social.holder.ChapterItemClickListener
import app.novel.main.feature.social.holder.ChapterLikeClickListener
import app.novel.main.feature.social.holder.ChapterMoreClickListener
import app.novel.main.feature.social.holder.ChapterPreDrawListener
import app.novel.main.feature.social.model.CommentHeaderItem
import app.novel.common.event.EventParams
import app.novel.common.report.Analytics
import app.ui.base.util.DensityUtils
import app.lib.common.ui.util.ApiServiceLocator

import ebooks.reader.mytopia.R

/**
 * Only a ChapterCommentViewModel supplies ids; with any other view model, bookId and groupId keep
 * their previous values, which are 0 on a new holder.
 */
class ChapterCommentHolder(group: ViewGroup?, private val viewModel : ViewModel) : BaseCommentHolder(LayoutInflater.from(group?.context).inflate(R.layout.item_chapter_comment, group, false)) {

    private var commentData : CommentData? = null

    /**
     * After bind this holds the view model's chapterId, and reportClick sends it as book_id only
     * when it is positive.
     */
    var bookId : Long = 0

    /**
     * Holds the view model's commentId, which reportClick sends as group_id only when it is
     * positive.
     */
    var groupId : Long = 0

    private var avatarView: SimpleDraweeView = itemView.findViewById(R.id.iv_avatar)
    private var nameView: TextView = itemView.findViewById(R.id.tv_comment_item_name)
    private var timeView: TextView =  itemView.findViewById(R.id.tv_comment_item_time)
    private var commentView: TextView =  itemView.findViewById(R.id.tv_comment_item_comment)
    private var likeView: ImageView =  itemView.findViewById(R.id.iv_comment_item_like)
    private var likeCountView: TextView =  itemView.findViewById(R.id.tv_comment_item_like_count)
    private var moreView: ImageView =  itemView.findViewById(R.id.iv_comment_item_more)
    private var contentMoreLayout: ConstraintLayout =  itemView.findViewById(R.id.layout_content_more)
    private var gradientMask: View =  itemView.findViewById(R.id.view_gradient_mask)
    private var contentMoreView: ImageView =  itemView.findViewById(R.id.iv_content_more)
    /**
     * Returns early on null data. A non-null value of any type other than CommentHeaderItem throws
     * ClassCastException.
     */
    override fun bind(data: Any?, position: Int) {
        val commentItem = data as CommentHeaderItem? ?: return

        val chapterCommentViewModel = viewModel as? ChapterCommentViewModel
        chapterCommentViewModel?.let {
            this.bookId = it.chapterId
            this.groupId = it.commentId
        }
        ApiServiceLocator.loadImage(avatarView, commentItem.user?.avatarUrl)

        nameView.text = commentItem.user?.name

        commentView.text = commentItem.content

        timeView.text = ApiServiceLocator.formatTime(commentItem.createTime)

        likeCountView.text = formatLikeCount(commentItem.likeCount)

        // The backgrounds are identical in both branches. An item with contentMore differs only in
        // that its time text becomes the library_history_readtime_now string, which then drives
        // the name-width calculation.
        if (commentItem.contentMore) {
            itemView.background = ColorDrawable(ContextCompat.getColor(
                getContext(), R.color.transparent))
            contentMoreView.background = ColorDrawable(ContextCompat.getColor(
                getContext(), R.color.color_F6F6F6))
            gradientMask.background =
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.bg_comment_item_gradient_cover
                )
            timeView.text = getContext().getString(R.string.library_history_readtime_now)
        } else {
            itemView.background = ColorDrawable(ContextCompat.getColor(
                getContext(), R.color.transparent))
            contentMoreView.background = ColorDrawable(ContextCompat.getColor(
                getContext(), R.color.color_F6F6F6))
            gradientMask.background =
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.bg_comment_item_gradient_cover
                )
        }

        // 根据喜欢状态设置对应的 drawable
        if (commentItem.liked) {
            likeView.setImageResource(R.drawable.icon_comment_item_like)
            likeCountView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main))
        } else {
            likeView.setImageResource(R.drawable.icon_comment_item_dislike)
            likeCountView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_888888))
        }

        // Each bind replaces the click listeners, so a reused row reports the item and position it
        // currently shows.
        moreView.setOnClickListener(ChapterMoreClickListener(commentItem,this,
            commentItem, position
        )
        )

        likeView.setOnClickListener(ChapterLikeClickListener(commentItem,this,
            commentItem, position)
        )

        contentMoreLayout.setOnClickListener(
            ChapterContentMoreClickListener(
                this,
                commentItem, position
                )
        )

        // Taps on the row outside the clickable child views reach ChapterItemClickListener. This
        // whole-row listener is set only in this chapter holder, not in the book holder.
        itemView.setOnClickListener(ChapterItemClickListener(this,
            commentItem, position
        )
        )

        itemView.viewTreeObserver.addOnPreDrawListener(
            ChapterPreDrawListener(this,
            commentItem, position
        )
        )
        // Measures the time text as it is shown.
        val timeWidth = timeView.paint.measureText(timeView.text.toString());

        // The name width is the screen width minus the dp2px value for 110 and minus the time text
        // width. With 1080, 330 and a 150-wide time, the cap is 600. The context must be an
        // Activity, or the cast throws.
        val percent = DensityUtils.getScreenWidth(getContext() as Activity) - DensityUtils.dp2px(getContext(), 110f) - timeWidth.toInt()
        nameView.maxWidth = percent
        commentView.viewTreeObserver.addOnPreDrawListener(
            ChapterCommentPreDrawListener(this,
            commentItem
        )
        )
    }

    /**
     * Non-positive counts produce an empty string so no number is shown, and 1 to 999 are printed
     * as they are.
     */
    fun formatLikeCount(likeCount: Int)  : String {
        if (likeCount < 1000){
            if (likeCount <= 0){
                return ""
            }
            return likeCount.toString()
        }else{
            // Thousands are truncated, not rounded, to one decimal: 1234 gives 12.34, then 12,
            // then 1.2, so "1.2k". 1999 gives "1.9k" and 1000 gives "1.0k".
            var roundedCount = (likeCount.toFloat() / 1000 * 10).toInt() / 10f
            return "$roundedCount"+"k"
        }
    }

    companion object {
        @JvmStatic
        fun reportClick(holder : ChapterCommentHolder, btnName: String, item : CommentHeaderItem,  position: Int) {
            val bookId = holder.bookId
            val groupId = holder.groupId
            val commentId = item.commentId
            val rank = position + 1
            Analytics.report("click_comment", EventParams().apply {
                if (bookId > 0L) put("book_id", bookId.toString())
                if (groupId > 0L) put("group_id", groupId.toString())
                if (commentId > 0L) put("comment_id", commentId.toString())
                if (rank > 0) put("rank", rank.toString())
                put("type", "chapter_comment")
                put("position", "reader_config")
                put("clicked_content", btnName)
            })
        }
    }
}
