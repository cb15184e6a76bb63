/*
 * Binds one comment row on a comment detail page: the commenter's avatar, name and badges, the
 * comment text, its like state and the book and chapter it belongs to. bindData reads a
 * CommentDetailModel and the detail view model, fills the views found once at construction,
 * attaches fresh click listeners, and folds long text to a configured line count. When the item is
 * marked, it also plays a short fade on a mask view. bindData stores itemId, targetId and
 * commentScene from the view model, and reportCommentClick later sends them with click events, so
 * reports are only complete after a bind. The companion gives static entry points to the holder's
 * formatting, reporting and profile methods.
 */
package com.fenrivel.novel.feature.social.comment.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible
import app.comment.click.BlankClickListener
import app.comment.click.CommentDetailPelneFenClick
import app.comment.click.CommentDetailExposure
import app.comment.click.CommentDetailLikeClick
import app.comment.click.CommentDetailUserInfoAction
import app.comment.click.CommentDetailUserInfoClick
import app.comment.click.MoreMenuClickListener
import app.comment.click.NoOpClick
import app.comment.click.ReplyClickListener
import app.comment.click.UnfoldClickListener2
import app.comment.click.UserInfoClickListener
import app.comment.popup.CommentPopupWindow
import app.config.model.LineCountConfig
import app.consent.ui.CountFormatter
import app.image.ImageLoaderUtils
import app.image.ScreenUtils
import app.mine.navigation.AuthorListType
import app.mine.navigation.CardSize
import app.monitor.util.MonitorUtils
import app.player.callback.AppUtils
import app.player.callback.bindPressFeedback
import app.player.callback.setThrottledClickListener
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.formatReadTimeAgo
import app.social.comment.model.CommentDetailModel
import app.social.comment.model.CommentModel
import app.social.comment.model.UserInfoModel
import app.social.comment.model2.CommentEventReporter
import app.widget.scheme.ServiceLocator
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel
import com.fenrivel.novel.pages.base.widget.BookCoverView
import ebooks.reader.mytopia.R

/**
 * The row view is inflated from item_comment_detail against the parent but not attached to it; the
 * attaching is left to the list that owns this holder.
 */
class CommentDetailHolder(parent: ViewGroup?, @JvmField val viewModel: AbsCommentViewModel) :
    BaseCommentHolder<CommentDetailModel>(
        LayoutInflater.from(parent?.context).inflate(R.layout.item_comment_detail, parent, false)
    ) {
    /**
     * A null item binds nothing, so the views keep whatever a previous bind left in them.
     */
    override fun bindData(item: CommentDetailModel?, position: Int) {
        item as CommentDetailModel?
        if (item != null) {
            (viewModel as? CommentDetailViewModel)?.let {
                itemId = it.bookId
                targetId = it.itemId
                // Any itemType other than "book", including null, is reported as
                // "chapter_comment".
                commentScene = when (it.itemType) {
                    "chapter" -> "chapter_comment"
                    "book" -> "book_comment"
                    else -> "chapter_comment"
                }
            }
            val itemInfo = item.itemInfo
            // A null itemInfo or an empty title hides the chapter name rather than showing a blank
            // line.
            if (itemInfo != null && !MonitorUtils.isEmptyString(itemInfo.title)) {
                chapterNameView.text = item.itemInfo?.title
                chapterNameView.isVisible = true
            } else {
                chapterNameView.isVisible = false
            }
            val userInfo = item.userInfo
            ImageLoaderUtils.loadImage(avatarView, userInfo?.userAvatar)
            userNameView.text = userInfo?.userName
            contentView.text = item.text

            timeView.text = formatReadTimeAgo(item.createTimestamp)
            viewMask = itemView.findViewById(R.id.view_mask)
            // A count of zero or below shows no number, so a comment with 0 likes shows only the
            // icon.
            likeCountView.text = if (item.diggCount <= DEFAULT_VALUE) {
                ""
            } else {
                formatCount(item.diggCount)
            }

            val bookInfo = item.bookInfo
            bookCoverView.loadCover(bookInfo?.thumbUrl)
            bookNameView.text = bookInfo?.name
            // With a null userInfo, the author label and badge keep their state from the last item
            // bound to this recycled view.
            userInfo?.let {
                authorView.isVisible = it.isAuthor
                val highestUserTag = ServiceLocator.getApi(IMine::class.java).getHighestUserTag(it.userTags)
                // Only the TopAuthor tag shows a badge; any lower tag hides it.
                if (highestUserTag == AuthorListType.TopAuthor){
                    authorSignView.setBackgroundResource(ServiceLocator.getApi(IMine::class.java).getTagIconRes(highestUserTag, CardSize.NORMAL))
                    authorSignView.isVisible = true
                }else{
                    authorSignView.isVisible = false
                }
            }
            // The cover mask shows only when filteredByPelneFen is exactly "1". A missing bookInfo
            // hides it.
            bookCoverMaskView.isVisible = bookInfo?.filteredByPelneFen == "1"

            if (item.isMark) {
                itemView.background = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
                contentMoreIconView.background =
                    ColorDrawable(ContextCompat.getColor(context, R.color.color_F6F6F6))
                gradientMaskView.background = ContextCompat.getDrawable(context, R.drawable.bg_comment_item_gradient_cover)
            } else {
                itemView.background = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
                contentMoreIconView.background =
                    ColorDrawable(ContextCompat.getColor(context, R.color.color_F6F6F6))
                gradientMaskView.background = ContextCompat.getDrawable(context, R.drawable.bg_comment_item_gradient_cover)
            }

            // userDigg picks both the filled or empty icon and the count color, so the two always
            // change together.
            if(item.userDigg){
                likeIconView.setImageResource(R.drawable.icon16_like_y)
                likeCountView.setTextColor(ContextCompat.getColor(context, R.color.comment_like_count_tv_color))
            }else{
                likeIconView.setImageResource(R.drawable.icon16_like_n)
                likeCountView.setTextColor(ContextCompat.getColor(context, R.color.texticon_T2))
            }

            // Listeners are rebuilt on each bind so that they capture the current item and
            // position, not those of an earlier item shown in this view.
            bookLayout.setOnClickListener(CommentDetailPelneFenClick(item,this))

            moreIconView.setOnClickListener(MoreMenuClickListener(this,item,position,item))

            likeIconView.setOnClickListener(CommentDetailLikeClick(this,item,item,position))

            replyView.setOnClickListener(ReplyClickListener(this,item,position))

            contentMoreLayout.setOnClickListener(UnfoldClickListener2(item,this,position))

            itemView.bindPressFeedback(BlankClickListener(this,item,position), 1)

            avatarView.setThrottledClickListener(UserInfoClickListener(this,item,position,item))

            userNameView.setThrottledClickListener(CommentDetailUserInfoAction(this,item,position,item))

            userInfoLayout.setOnClickListener(CommentDetailUserInfoClick(this,item,position))

            // Giving the like-count area its own listener makes it clickable, so taps there are
            // consumed and do not reach the row's click handling.
            likeCountLayout.setOnClickListener(NoOpClick.INSTANCE)

            if (item.isMark) {
                // Briefly highlight the marked comment, then hide the mask again
                val layoutParams = viewMask?.layoutParams as? ConstraintLayout.LayoutParams
                // The mask is sized to the row's current laid-out height so that it covers the
                // whole row.
                layoutParams?.height = itemView.height
                viewMask?.layoutParams = layoutParams
                // The old set is cancelled first, and its cancel listener hides the mask; the mask
                // is made visible only after that, so the old listener cannot hide the new fade.
                collapseAnimator.cancel()
                collapseAnimator = AnimatorSet()
                viewMask?.isVisible = true
                // The alpha rises from 0 to 0.04 over the first 200 ms and holds there. The second
                // animator holds for 300 ms, then falls to 0 over the last 300 ms, so the whole
                // fade lasts one second.
                val valueAnimator1 = ValueAnimator.ofFloat(0.0f, 0.04f, 0.04f).apply {
                    duration = 400
                    addUpdateListener {
                        viewMask?.alpha = it.animatedValue as Float
                    }
                }
                val valueAnimator2 = ValueAnimator.ofFloat(0.04f, 0.04f, 0.0f).apply {
                    duration = 600
                    addUpdateListener {
                        viewMask?.alpha = it.animatedValue as Float
                    }
                }
                collapseAnimator.play(valueAnimator1).before(valueAnimator2)
                collapseAnimator.start()

                // The listener is added after start; it still receives the end or cancel, and
                // either one hides the mask.
                collapseAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        viewMask?.isVisible = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewMask?.isVisible = false
                    }
                })
                // Clearing the mark means that rebinding the same item does not replay the fade.
                item.isMark = false
            } else {
                viewMask?.isVisible = false
            }

            // The name width is the screen minus 115dp, and author rows also lose the tag's text
            // width plus 24dp. For example, on a 1080 px screen at density 3: 1080 − 345 = 735 px,
            // and with a 60 px tag, 735 − (60 + 72) = 603 px. The context must be an Activity for
            // the cast to succeed.
            var maxWidth =
                AppUtils.getScreenWidth(context as Activity) - AppUtils.dpToPx(context, 115f)
            if (item.userInfo?.isAuthor == true) {
                maxWidth -= (itemView.findViewById<TextView>(R.id.tv_author).paint.measureText(
                    context.getString(R.string.comment_author_tag)
                ).toInt() + AppUtils.dpToPx(context, 24f))
            }
            userNameView.maxWidth = maxWidth

            // Unfolded comments always show every line and hide the expand control.
            if (!item.isFolded) {
                contentMoreLayout.isVisible = false
                contentView.maxLines = Int.MAX_VALUE
            } else {
                // The text is measured at up to the screen width minus its start and end margins,
                // with unbounded height, so lineCount gives the full line count before any clamp
                // is applied.
                contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - (contentView.layoutParams.run {
                            if (this is ViewGroup.MarginLayoutParams)
                                MarginLayoutParamsCompat.getMarginStart(this) else 0
                        }) - (contentView.layoutParams.run {
                            if (this is ViewGroup.MarginLayoutParams)
                                MarginLayoutParamsCompat.getMarginEnd(this) else 0
                        }), View.MeasureSpec.AT_MOST
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // For example, with collapseLineCount 5 and text that wraps to 8 lines, the text
                // is cut to 5 lines and the expand control appears. Text of exactly 5 lines stays
                // whole.
                if (contentView.lineCount > collapseLineCount) {
                    contentView.maxLines = collapseLineCount
                    contentMoreLayout.isVisible = true

                } else {
                    contentMoreLayout.isVisible = false
                }
            }

            // Exposure is left to a pre-draw listener, which runs when the row is about to be
            // drawn, not at bind time.
            itemView.viewTreeObserver.addOnPreDrawListener(CommentDetailExposure(item,this,position))
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0

        // The click listeners' static forms of formatCount, reportCommentClick and openUserProfile.
        @JvmStatic
        fun formatDiggCount(holder: CommentDetailHolder, count: Int): String = holder.formatCount(count)

        @JvmStatic
        fun reportClick(holder: CommentDetailHolder, clickType: String?, comment: CommentModel, position: Int) =
            holder.reportCommentClick(clickType, comment, position)

        @JvmStatic
        fun reportCommentClick(holder: CommentDetailHolder, clickType: String?, comment: CommentModel, position: Int) =
            holder.reportCommentClick(clickType, comment, position)

        @JvmStatic
        fun openUserProfile(holder: CommentDetailHolder, userInfo: UserInfoModel?) = holder.openUserProfile(userInfo)
    }
    /**
     * viewMask is looked up again on each bind; it stays null until the first bind.
     */
    @JvmField
    var viewMask: View? = null
    /**
     * Holds the view model's bookId after bind and is sent as the first id in click reports.
     */
    @JvmField
    var itemId: Long = 0L
    /**
     * Holds the view model's itemId after bind and is sent as the second id in click reports.
     */
    var targetId: Long = 0L
    var actionListener: CommentPopupWindow? = null
    /**
     * The fold line count is read from SsConfigManager once, when the holder is built, with
     * LineCountConfig(0, 1) as the fallback, so config changes reach only newly built holders.
     */
    val collapseLineCount: Int = (SsConfigManager.getValue(
        "comment_line_extend_v405",
        LineCountConfig(0, 1)
    )).lineCount

    var avatarView: SimpleDraweeView = itemView.findViewById(R.id.iv_avatar)
    var userNameView: TextView = itemView.findViewById(R.id.tv_comment_item_name)
    var timeView: TextView = itemView.findViewById(R.id.tv_comment_item_time)
    @JvmField
    var contentView: TextView = itemView.findViewById(R.id.tv_comment_item_comment)
    var likeIconView: ImageView = itemView.findViewById(R.id.iv_comment_item_like)
    var likeCountView: TextView = itemView.findViewById(R.id.tv_comment_item_like_count)

    // The click listeners' names for the like views.
    @JvmField
    val likeIcon: ImageView = likeIconView
    @JvmField
    val likeCount: TextView = likeCountView
    var moreIconView: ImageView = itemView.findViewById(R.id.iv_comment_item_more)
    var replyView: View = itemView.findViewById(R.id.view_comment_item_reply)
    @JvmField
    var contentMoreLayout: ConstraintLayout =
        itemView.findViewById(R.id.layout_content_more)
    var userInfoLayout: ViewGroup = itemView.findViewById(R.id.layout_user_info)
    var likeCountLayout: ConstraintLayout = itemView.findViewById(R.id.layout_like_count)
    var gradientMaskView: View = itemView.findViewById(R.id.view_gradient_mask)
    var contentMoreIconView: ImageView = itemView.findViewById(R.id.iv_content_more)
    var bookLayout: View = itemView.findViewById(R.id.layout_book)
    var bookCoverView: BookCoverView = itemView.findViewById(R.id.view_book_cover)
    var bookNameView: TextView = itemView.findViewById(R.id.tv_book_name)
    var chapterNameView: TextView = itemView.findViewById(R.id.tv_chapter_name)
    var authorView: View = itemView.findViewById(R.id.tv_author)
    var authorSignView: ImageView = itemView.findViewById(R.id.author_sign)
    var bookCoverMaskView: View = itemView.findViewById(R.id.book_cover_mask)

    /**
     * Replaced with a new set on each marked bind, after the previous set is cancelled.
     */
    var collapseAnimator = AnimatorSet()

    /**
     * Stays "chapter_comment" unless bindData sees a CommentDetailViewModel with itemType "book".
     */
    var commentScene: String = "chapter_comment"

    /**
     * Non-positive counts give an empty string, and all other counts go to CountFormatter as
     * longs.
     */
    fun formatCount(number: Int): String {
        if (number <= 0) {
            return ""
        }
        return CountFormatter.INSTANCE.formatCount(number.toLong(), false)
    }

    /**
     * Opens the profile of the comment's user with "inbox_detail" as the source, passing both the
     * encoded id and the plain id as text.
     */
    fun openUserProfile(userInfo: UserInfoModel?) {
        ServiceLocator.getApi(IMine::class.java).openProfilePage(
            context,
            userInfo?.encodedUserId,
            userInfo?.userId.toString(),
            "inbox_detail"
        )
    }

    /**
     * Sends the ids and scene saved by the last bindData, so it should only run after a bind. If
     * the view model is not a CommentDetailViewModel, enterFrom, reportPosition and reportGroupId
     * are sent as null.
     */
    fun reportCommentClick(clickType: String?, comment: CommentModel, position: Int) {
        CommentEventReporter.reportCommentEvent(
            itemId,
            targetId,
            comment.commentId,
            1,
            commentScene,
            (viewModel as? CommentDetailViewModel)?.enterFrom,
            clickType,
            1,
            (viewModel as? CommentDetailViewModel)?.reportPosition,
            (viewModel as? CommentDetailViewModel)?.reportGroupId
        )
    }

    var sourceType: Int = 1
}
