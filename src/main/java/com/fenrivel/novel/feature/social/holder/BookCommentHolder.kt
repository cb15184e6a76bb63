/*
 * Fills one book-comment row from a CommentPageState: avatar, name, text, time and like count. The
 * liked state picks the heart icon and the count colour. When the view model is a
 * BookCommentViewModel, bind takes the book and comment ids from it. It then attaches click and
 * pre-draw listeners that each receive this holder, the item and its position, and it caps the
 * name width so the name fits beside the time text. reportClick is a static entry point that sends
 * a click_comment event carrying only the ids that are positive.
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
import com.fenrivel.novel.feature.social.bookcomment.BookCommentViewModel

import app.novel.main.feature.social.comment.data.CommentData
import app.novel.main.feature.social.holder.BookCommentPreDrawListener
import app.novel.main.feature.social.holder.BookContentMoreClickListener
import app.novel.main.feature.social.holder.BookLikeClickListener
import app.novel.main.feature.social.holder.BookMoreClickListener
import app.novel.main.feature.social.holder.BookPreDrawListener
import app.novel.main.feature.social.model.CommentPageState
import app.novel.common.event.EventParams
import app.novel.common.report.Analytics
import app.ui.base.util.DensityUtils
import app.lib.common.ui.util.ApiServiceLocator

import ebooks.reader.mytopia.R

/**
 * The view model is kept as a plain ViewModel. Only a BookCommentViewModel supplies the ids; any
 * other type leaves bookId and groupId at their previous values, which are 0 on a new holder.
 */
class BookCommentHolder(group: ViewGroup?, private val viewModel : ViewModel) : BaseCommentHolder(LayoutInflater.from(group?.context).inflate(R.layout.item_book_comment, group, false)) {

    private var commentData : CommentData? = null
    /**
     * 0 means unknown here, and reportClick leaves book_id out while this value is not positive.
     */
    var bookId: Long = 0
    var groupId: Long = 0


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
     * Returns early when data is null. A non-null value of another type throws ClassCastException,
     * because the cast is not a safe cast.
     */
    override fun bind(data: Any?, position: Int) {
        val commentItem = data as CommentPageState? ?: return

        val bookCommentViewModel = viewModel as? BookCommentViewModel

        bookCommentViewModel?.let {
            this.bookId = it.bookId
            this.groupId = it.commentId
        }

        ApiServiceLocator.loadImage(avatarView, commentItem.user?.avatarUrl)

        nameView.text = commentItem.user?.name

        commentView.text = commentItem.content

        timeView.text = ApiServiceLocator.formatTime(commentItem.createTime)

        likeCountView.text = formatLikeCount(commentItem.likeCount)

        // Both branches set the same three backgrounds. Only an item with contentMore replaces the
        // formatted time with the library_history_readtime_now string, and that text is what the
        // width measurement below uses.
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

        // These listeners are rebuilt on every bind, so a reused row's click listeners capture the
        // current item and position rather than those from an earlier bind.
        moreView.setOnClickListener(BookMoreClickListener(commentItem,this,
            commentItem, position
        )
        )

        likeView.setOnClickListener(BookLikeClickListener(commentItem,this,
            commentItem, position
        )
        )

        contentMoreLayout.setOnClickListener(
            BookContentMoreClickListener(this,
            commentItem, position
        )
        )
        itemView.viewTreeObserver.addOnPreDrawListener(
            BookPreDrawListener(this,
            commentItem, position
        )
        )
        // Measures the time text as shown.
        val timeWidth = timeView.paint.measureText(timeView.text.toString());

        // The name may take the screen width minus the dp2px value for 110 and minus the measured
        // time width. For example, a width of 1080, a margin value of 330 and a 150-wide time
        // leave 600. getContext() must be an Activity, or the cast throws.
        val percent = DensityUtils.getScreenWidth(getContext() as Activity) - DensityUtils.dp2px(getContext(), 110f) - timeWidth.toInt()
        nameView.maxWidth = percent
        commentView.viewTreeObserver.addOnPreDrawListener(
            BookCommentPreDrawListener(this,
            commentItem
        )
        )
    }

    /**
     * Zero or a negative count gives an empty string, and 1 to 999 give the plain number. From
     * 1000 up, the count is shown in thousands, truncated (not rounded) to one decimal.
     */
    fun formatLikeCount(likeCount: Int)  : String {
        if (likeCount < 1000){
            if (likeCount <= 0){
                return ""
            }
            return likeCount.toString()
        }else{
            // Worked example: 1234 becomes 12.34, then 12, then 1.2, giving "1.2k". In the same
            // way 1999 gives "1.9k" and 1000 gives "1.0k".
            var roundedCount = (likeCount.toFloat() / 1000 * 10).toInt() / 10f
            return "$roundedCount"+"k"
        }
    }

    companion object {
        @JvmStatic
        fun reportClick(holder : BookCommentHolder, btnName: String, item : CommentPageState,  position: Int) {
            val bookId = holder.bookId
            val commentId = item.commentId
            val rank = position + 1
            Analytics.report("click_comment", EventParams().apply {
                if (bookId > 0L) put("book_id", bookId.toString())
                if (commentId > 0L) put("comment_id", commentId.toString())
                if (rank > 0) put("rank", rank.toString())
                put("type", "book_comment")
                put("position", "reader_end")
                put("clicked_content", btnName)
            })
        }
    }
}
