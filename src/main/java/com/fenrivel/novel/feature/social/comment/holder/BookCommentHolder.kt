/*
 * Fills one book-comment list item from a BookCommentModel: avatar, name, a top-author badge, a
 * relative time label, the like state and the comment text, which may be folded behind an unfold
 * row. Each bind first copies bookId and authorId from the view model, then sets the views and
 * attaches click listeners and an exposure pre-draw listener. Only after the time label is final
 * does it cap the name width, and it then measures the text to decide folding. The click listeners
 * call back through the companion helpers to report clicks, format like counts and open the
 * profile page. The fold line cap is read from config once, when the holder is built.
 */
package com.fenrivel.novel.feature.social.comment.holder

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import app.player.callback.AppUtils
import app.image.ImageLoaderUtils
import app.image.ScreenUtils
import app.comment.click.BookCommentClickListener
import app.comment.click.BookCommentExposure
import app.comment.click.BookCommentLikeClick
import app.comment.click.BookCommentTapAction
import app.comment.click.BookCommentUnfoldClick
import app.comment.click.BookCommentUserInfoAction
import app.social.comment.model.BookCommentModel
import app.social.comment.model.UserInfoModel
import app.social.comment.model2.CommentEventReporter
import app.comment.popup.CommentPopupWindow
import app.mine.navigation.AuthorListType
import app.mine.navigation.CardSize
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.formatMonthDayYear
import app.config.model.LineCountConfig
import app.settings.ssconfig.parseDateOrNow
import app.consent.ui.CountFormatter
import app.widget.scheme.ServiceLocator
import app.pelnefen.MonthNames
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel
import ebooks.reader.mytopia.R
import java.util.Calendar

/**
 * Inflates item_book_comment against parent without attaching it; fromPage is passed on as the
 * page name in every click report.
 */
class BookCommentHolder(@JvmField val parent: ViewGroup?, @JvmField val viewModel: BookCommentViewModel?,
                        private val fromPage: String) : BaseCommentHolder<BookCommentModel>(
    LayoutInflater.from(parent?.context).inflate(
        R.layout.item_book_comment, parent, false
    )
) {
    /**
     * Holds its value until a bind with a non-null view model overwrites it; reportItemClick sends
     * it as the book id.
     */
    @JvmField
    var bookId: Long = 0
    /**
     * Copied from the view model's pageOffset on each bind that has a view model.
     */
    var authorId: Long = 0

    var impressionTracker: CommentPopupWindow? = null

    val avatarView: SimpleDraweeView = itemView.findViewById(R.id.iv_avatar)
    val nameView: TextView = itemView.findViewById(R.id.tv_comment_item_name)
    val authorSignView: ImageView = itemView.findViewById(R.id.author_sign)
    val timeView: TextView = itemView.findViewById(R.id.tv_comment_item_time)
    val contentView: TextView = itemView.findViewById(R.id.tv_comment_item_comment)
    val likeIconView: ImageView = itemView.findViewById(R.id.iv_comment_item_like)
    val likeCountView: TextView = itemView.findViewById(R.id.tv_comment_item_like_count)
    val moreIconView: ImageView = itemView.findViewById(R.id.iv_comment_item_more)
    /**
     * The unfold row, shown only when a folded comment measures more lines than maxContentLines.
     */
    val contentMoreLayout: ConstraintLayout  = itemView.findViewById(R.id.layout_content_more)
    val gradientMaskView: View = itemView.findViewById(R.id.view_gradient_mask)
    val contentMoreIconView: ImageView = itemView.findViewById(R.id.iv_content_more)

    // The click listeners' names for the like views, the text, its unfold row and the page the
    // list was opened from.
    @JvmField
    val likeIcon: ImageView = likeIconView
    @JvmField
    val likeCount: TextView = likeCountView
    @JvmField
    val contentText: TextView = contentView
    @JvmField
    val unfoldButton: ConstraintLayout = contentMoreLayout
    @JvmField
    val tab: String = fromPage

    /**
     * Line cap for folded comments, read from the comment_line_extend_v405 config value with a new
     * LineCountConfig passed as the default.
     */
    private val maxContentLines: Int
    /**
     * 24dp converted to pixels; bind subtracts it twice from the width used to measure folded
     * text.
     */
    private val paddingPx: Int

    init {
        maxContentLines = SsConfigManager.getValue("comment_line_extend_v405", LineCountConfig()).lineCount
        paddingPx = AppUtils.dpToPx(BaseApplication.getAppContext(), 24f)
    }

    /**
     * Null data returns at once, so every view keeps what the previous bind set.
     */
    override fun bind(data: BookCommentModel?, position: Int) {
        val model  = data as BookCommentModel? ?: return
        val bookCommentViewModel =  viewModel as? BookCommentViewModel
        // With a null view model, bookId and authorId keep the values from the last bind.
        bookCommentViewModel?.let {
            bookId = it.bookId
            authorId = it.pageOffset
        }

        ImageLoaderUtils.loadImage(avatarView, model.userInfo?.userAvatar)
        nameView.text = model.userInfo?.userName

        // The badge shows only when the highest user tag is TopAuthor. If userInfo is null this
        // block is skipped, so the badge keeps its visibility from the previous bind.
        model.userInfo?.let {
            val globalTag = it.userTags
            val type = ServiceLocator.getService(IMine::class.java).getHighestUserTag(globalTag)
            if (type == AuthorListType.TopAuthor) {
                val resId = ServiceLocator.getService(IMine::class.java).getTagIconRes(type, CardSize.NORMAL)
                authorSignView.setBackgroundResource(resId)
                authorSignView.visibility = View.VISIBLE
            } else {
                authorSignView.visibility = View.GONE
            }
        }

        // 内容显示控制
        contentView.text = model.text
        // createTimestamp is in seconds and is turned into milliseconds so it can be compared with
        // currentTimeMillis.
        val ts = model.createTimestamp * 1000L
        val now = System.currentTimeMillis()
        val diff = now - ts
        // A timestamp in the future gives a negative diff and lands in this "now" branch.
        val time = if (diff < 60 * 1000L) { // 1 分钟内
            BaseApplication.getAppContext().resources.getString(R.string.library_history_readtime_now)
        } else if (diff < 60 * 60 * 1000L) { // 1 小时内
            // Minutes are truncated: a diff of 150,000 ms gives 2.
            BaseApplication.getAppContext().resources.getString(R.string.library_history_readtime_min, (diff / (60 * 1000L)).toInt())
        } else if (diff < 24 * 60 * 60 * 1000L) { // 24 小时内
            // The hour count is both the plural quantity and the format argument; 5,400,000 ms
            // truncates to 1 hour.
            BaseApplication.getAppContext().resources.getQuantityString(R.plurals.library_history_readtime_hour, (diff / (60 * 60 * 1000L)).toInt(), (diff / (60 * 60 * 1000L)).toInt())
        } else if (diff < 2 * 24 * 60 * 60 * 1000L) { // 2 天内
            // Any age from 24 to 48 hours shows "yesterday", whatever the calendar day.
            BaseApplication.getAppContext().resources.getString(R.string.common_yesterday)
        } else if (diff < 360 * 24 * 60 * 60 * 1000L) { // 360 天内
            try {
                // 解析创建时间为本地 Date（默认格式 yyyy-MM-dd）
                val createDate = parseDateOrNow(ts, "yyyy-MM-dd")
                // 用 Calendar 获取月份与日
                val cal = Calendar.getInstance().apply { this.time = createDate }
                val day = cal.get(Calendar.DAY_OF_MONTH)
                val monthIndex = cal.get(Calendar.MONTH) // 0-11
                // Calendar.MONTH runs 0 to 11, so MonthNames.MONTHS must hold twelve entries; the
                // label reads like "<month>. 5". Any exception leaves the time label empty.
                val monthName = MonthNames.MONTHS[monthIndex]
                "$monthName. $day"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else { // 超过 360 天
            // Comments 360 days old or older get a month, day and year date.
            formatMonthDayYear(ts, "yyyy-MM-dd")
        }
        timeView.text = time
        // 点赞数显示
        likeCountView.text = if (model.diggCount > 0) CountFormatter.INSTANCE.formatCount(model.diggCount.toLong(), false) else ""

        // Both branches set the same backgrounds. A marked comment also replaces the time label
        // with the "now" string, which is what the name width below measures.
        if(model.isMark){
            itemView.background = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
            contentMoreIconView.background = ColorDrawable(ContextCompat.getColor(context, R.color.color_F6F6F6))
            gradientMaskView.background = ContextCompat.getDrawable(context, R.drawable.bg_comment_item_gradient_cover)
            timeView.text = context.getString(R.string.library_history_readtime_now)
        } else{
            itemView.background = ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
            contentMoreIconView.background = ColorDrawable(ContextCompat.getColor(context, R.color.color_F6F6F6))
            gradientMaskView.background = ContextCompat.getDrawable(context, R.drawable.bg_comment_item_gradient_cover)
        }

        // userDigg picks the filled or outline like icon and the matching count color.
        if(model.userDigg) {
            likeIconView.setImageResource(R.drawable.icon16_like_y)
            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.comment_like_count_tv_color))
        } else{
            likeIconView.setImageResource(R.drawable.icon16_like_n)
            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.texticon_T2))
        }



        // Only the avatar and name use throttled listeners; the more, like and unfold views below
        // take plain listeners.
        AppUtils.setThrottledClickListener(avatarView, BookCommentUserInfoAction(this, model))
        AppUtils.setThrottledClickListener(nameView, BookCommentTapAction(this, model))

        moreIconView.setOnClickListener(BookCommentClickListener(this, model, position, model))// 更多按钮点击事件
        likeIconView.setOnClickListener(BookCommentLikeClick(this, model , model, position))// 点赞按钮点击事件


        contentMoreLayout.setOnClickListener(BookCommentUnfoldClick(model, this, position))// 展开按钮



        // Exposure is handled by a pre-draw listener on the item's view tree, added on every bind.
        itemView.viewTreeObserver.addOnPreDrawListener(BookCommentExposure(model, this, position))

        // 根据屏幕宽度限制用户名最大宽度
        val timepaint : TextPaint?=  timeView.paint
        // Measured after the time label's final text is set, so the name width allows for the
        // label actually shown.
        val tlen = timepaint?.measureText(timeView.text.toString())
        // Reserves 110dp plus the measured time label width beside the name. The cast throws if
        // this holder's context is not an Activity.
        val width : Int =  AppUtils.getScreenWidth(context as Activity)-  AppUtils.dpToPx(context,110f) - tlen!!.toInt()

        // Example: a 1080 px screen at 3x density, less 330 px for 110dp and a 120 px time label,
        // gives a name width of 630 px.
        nameView.maxWidth = width
        // An unfolded comment shows in full and hides the unfold row.
        if(!model.isFolded){
            contentMoreLayout?.visibility = View.GONE
            contentView?.maxLines= Int.MAX_VALUE
        } else{
            contentView?.let {
                // Estimates the text width as the screen width minus the start and end margins
                // minus 2 × paddingPx. With 16dp margins at 3x that is 1080 − 48 − 48 − 144 = 840
                // px.
                val widthCount = ScreenUtils.getScreenWidth(
                    BaseApplication.getAppContext())
                var lpam = (it.layoutParams as? ViewGroup.MarginLayoutParams?)
                var w = widthCount - (lpam?.let { layoutParams -> MarginLayoutParamsCompat.getMarginStart(layoutParams)} ?: 0)
                lpam = (it.layoutParams as? ViewGroup.MarginLayoutParams?)
                w -= lpam?.let { layoutParams -> MarginLayoutParamsCompat.getMarginEnd(layoutParams)} ?: 0
                w -= paddingPx * 2

                // 提交我们自定义的宽度进行测量
               it.measure(
                    View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // Measuring with AT_MOST width and unbounded height makes lineCount reflect the
                // full text before layout; only text longer than the cap is cut and gets the
                // unfold row.
                if(it.lineCount> maxContentLines){
                    it.maxLines = maxContentLines
                    contentMoreLayout?.visibility = View.VISIBLE
                } else{
                    contentMoreLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the mine page for this user, tagged with "book_comment". A null userInfo passes the
     * string "null" as the user id, since toString on a null receiver returns it.
     */
    fun openUserProfile(userInfo: UserInfoModel?) {
        AppUtils.openMinePage(
            ServiceLocator.getService(IMine::class.java),
            context,
            userInfo?.encryptedUserId,
            userInfo?.userId.toString(),
            "book_comment",
        )
    }


    /**
     * position is 0-based here and is reported 1-based. The second id is fixed at 0 and the
     * section at "book_comment".
     */
    fun reportItemClick(click_name : String, item: BookCommentModel, position : Int) {
        CommentEventReporter.INSTANCE.reportClickComment(
            bookId,
            0L,
            item.commentId,
            position + 1,
            "book_comment",
            fromPage,
            click_name, 0, "", null
        )
    }

    /**
     * Zero or a negative count gives an empty string, the same rule bind uses for the like count
     * text.
     */
    fun formatLikeCount(count: Int): String {
        return if (count <= 0) "" else CountFormatter.INSTANCE.formatCount(count.toLong(), false)
    }

    companion object {
        // The click listener's static form of reportItemClick.
        fun reportItemClick(holder: BookCommentHolder, click_name: String, item: BookCommentModel, position: Int) {
            holder.reportItemClick(click_name, item, position)
        }

        // The click listeners' static forms of reportItemClick, formatLikeCount and openUserProfile.
        @JvmStatic
        fun reportClick(holder: BookCommentHolder, clickName: String, item: BookCommentModel, position: Int) =
            holder.reportItemClick(clickName, item, position)

        @JvmStatic
        fun formatDiggCount(holder: BookCommentHolder, count: Int): String = holder.formatLikeCount(count)

        @JvmStatic
        fun openUserProfile(holder: BookCommentHolder, userInfo: UserInfoModel?) = holder.openUserProfile(userInfo)
    }
}
