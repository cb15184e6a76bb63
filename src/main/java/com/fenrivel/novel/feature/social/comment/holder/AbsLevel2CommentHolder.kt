/*
 * Binds one second-level comment row, inflated from item_level2_comment, to a CommentLevel2Model.
 * The constructor inflates the row and init looks up its child views once. bindData then runs on
 * every bind: it fills name, time, body, like state and author badges, sets spacing from the
 * neighbouring entries in the view model's list, installs click handlers and decides whether the
 * body starts folded. The handlers and the small listener classes share the holder's views and
 * optional view model, and write back into the model (like flag and count, fold flag, shown flag)
 * so that a later rebind shows the same state. Subclasses decide how the report dialog and action
 * menu are presented.
 */
package com.fenrivel.novel.feature.social.comment.holder

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import app.account.AccountManager2
import app.comment.click.ReplyRevealPreDrawListener
import app.comment.event.ReplyCommentEvent
import app.comment.popup.CommentPopupWindow
import app.config.model.LineCountConfig
import app.consent.ui.CountFormatter
import app.image.ImageLoaderUtils
import app.image.ScreenUtils
import app.image.ToastUtils
import app.mine.navigation.AuthorListType
import app.mine.navigation.CardSize
import app.player.callback.AppUtils
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.formatReadTimeAgo
import app.social.comment.model.CommentLevel1Model
import app.social.comment.model.CommentLevel2Model
import app.social.comment.model.CommentModel
import app.social.comment.model.UserInfoModel
import app.social.comment.model2.CommentAction
import app.widget.scheme.ServiceLocator
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import ebooks.reader.mytopia.social.R as SocialR
import io.reactivex.functions.Consumer

/**
 * T lets subclasses bind a narrower model type, but everything in this class reads only
 * CommentLevel2Model members.
 */
abstract class AbsLevel2CommentHolder<T : CommentLevel2Model> constructor(
    parent: ViewGroup?,
    view: View? = null,
    viewModel: AbsCommentViewModel? = null,
) : AbsLevelCommentHolder<T>(
    LayoutInflater.from(parent?.context).inflate(SocialR.layout.item_level2_comment, parent, false)
) {

    /**
     * When this is null, several features turn off together: rank counting returns 0, divider and
     * margin visibility are left as they were, and a logged-out like tap does nothing.
     */
    @JvmField
    val viewModel: AbsCommentViewModel? = viewModel

    // The Java holders' form: bits of defaultsMask mark arguments left to their defaults (2 the
    // view, 4 the view model).
    constructor(parent: ViewGroup?, view: View?, viewModel: AbsCommentViewModel?, defaultsMask: Int) : this(
        parent,
        if (defaultsMask and 2 != 0) null else view,
        if (defaultsMask and 4 != 0) null else viewModel
    )

    /**
     * Created on the first tap on the more icon, then kept and reused across later binds of this
     * holder; only its items and listener are refreshed per tap.
     */
    @JvmField
    var actionMenu: CommentPopupWindow? = null

    companion object {
        const val defaultValue = 0
    }

    /**
     * Called from ReportActionListener after the view model has been switched to REPORT mode and
     * given the same dialog.
     */
    abstract fun showReportDialog(reportDialog: FeedbackCommentReportDialog?)

    /**
     * Called on every more-icon tap, after the menu's items are chosen and before its listener is
     * replaced and it is shown.
     */
    abstract fun setActionMenu(commentPopup: CommentPopupWindow?)


    /**
     * Read once when the holder is built, so a config change later does not affect existing
     * holders; bindData compares measured line counts against it to decide folding.
     */
    val maxContentLines: Int = (SsConfigManager.getValue(
        "comment_line_extend_v405",
        LineCountConfig(0, 1)
    ) as LineCountConfig).lineCount //第二层评论和回复内容默认展示最多行数
    /**
     * Rewritten on every bind from the current model, so no value carries over from a previously
     * bound row.
     */
    @JvmField
    var replyState: Int = 2

    //第二层评论布局相关控件
    var avatar: SimpleDraweeView? = null
    var userName: TextView? = null//用户名
    var time: TextView? = null//评论发布时间
    @JvmField var content: TextView? = null//评论内容和回复
    var likeIcon: ImageView? = null//点赞图标
    var likeCount: TextView? = null//点赞数
    var moreIcon: ImageView? = null//操作...图标
    var replyButton: View? = null//回复按钮
    var authorDigg: TextView? = null
    var contentMoreLayout: ConstraintLayout? = null/*整个显示全部区域*/
    var userInfoLayout: ViewGroup? = null//用户信息区域
    var likeCountLayout: ConstraintLayout? = null//点赞和数量区域
    var gradientMask: View? = null
    var contentMoreIcon: ImageView? = null
    var authorTag: TextView? = null
    var authorSignIcon: ImageView? = null
    var topMargin: View? = null
    var bottomMargin: View? = null
    /**
     * A val, so it is assigned exactly once, in init below.
     */
    val dividerLine: View?
    @JvmField var maskView: View? = null

    //动画相关变量
    @JvmField var animatorSet: AnimatorSet? = AnimatorSet()

    /**
     * Lookups happen once per holder rather than per bind; any id missing from the layout leaves
     * its field null, which is why every use goes through ?.
     */
    init {
        val layoutReply = itemView.findViewById<ConstraintLayout>(SocialR.id.layout_reply)
        avatar = itemView.findViewById(SocialR.id.iv_avatar)
        userName = itemView.findViewById(SocialR.id.tv_comment_item_name)
        time = itemView.findViewById(SocialR.id.tv_comment_item_time)
        content = itemView.findViewById(SocialR.id.tv_comment_item_comment)
        likeIcon = itemView.findViewById(SocialR.id.iv_comment_item_like)
        likeCount = itemView.findViewById(SocialR.id.tv_comment_item_like_count)
        moreIcon = itemView.findViewById(SocialR.id.iv_comment_item_more)
        replyButton = itemView.findViewById(SocialR.id.view_comment_item_reply)
        authorDigg = itemView.findViewById(SocialR.id.tv_author_digg)
        contentMoreLayout = itemView.findViewById(SocialR.id.layout_content_more)
        userInfoLayout = itemView.findViewById(SocialR.id.layout_user_info)
        likeCountLayout = itemView.findViewById(SocialR.id.layout_like_count)
        gradientMask = itemView.findViewById(SocialR.id.view_gradient_mask)
        contentMoreIcon = itemView.findViewById(SocialR.id.iv_content_more)
        authorTag = itemView.findViewById(SocialR.id.tv_author)
        authorSignIcon = itemView.findViewById(SocialR.id.author_sign)
        topMargin = itemView.findViewById(SocialR.id.margin_top)
        bottomMargin = itemView.findViewById(SocialR.id.margin_bottom)
        dividerLine = itemView.findViewById(SocialR.id.view_dividing_line)
        maskView = itemView.findViewById(SocialR.id.view_mask)
    }

    // 统计列表中位于data之前的第一层评论数量，data不在列表中时返回全部第一层评论数量
    open fun countLevel1Before(data: CommentModel): Int {
        // Example: for the list [L1a, L2x, L1b, L2y] and data L2y, the loop counts L1a and L1b and
        // returns 2. Matching uses ==, so it depends on the models' equals.
        var count = 0
        viewModel?.commentList?.let { commentList ->
            for (item in commentList) {
                if (item == data) {
                    return count
                }
                if (item is CommentLevel1Model) {
                    count++
                }
            }
        }
        // Reached when data is not in the list (all first-level entries are counted) or when there
        // is no view model or list (0).
        return count
    }

    // The Java holders' name for countLevel1Before; they report it as the row's rank.
    open fun countReplyBefore(data: CommentModel): Int = countLevel1Before(data)

    //在bindData方法中为avatar、username和content文本赋值
    @SuppressLint("CheckResult")
    override fun bindData(data: T, position: Int) {
        // Runs the base binding first; everything below overwrites view state left from the
        // previous model, because the holder is recycled.
        super.bindData(data, position)
        // 如果回复对象的用户ID大于0，则将replyState设为3
        if (data.replyToUserInfo != null && data.replyToUserInfo!!.userId > 0){
            replyState = 3
        } else {
            replyState = 2
        }
        ImageLoaderUtils.loadImage(avatar, data.userInfo?.userAvatar)

        //回复
        if (data.replyToUserInfo != null){
            if (data.replyToUserInfo!!.userId > 0){
                // 构造"回复"文本
                val replyText = StringBuilder().apply {
                    // The prefix is built separately so its length is known; the colour span below
                    // covers only these characters.
                    append(getContext2().getString(R.string.comment_reply_at))
                    append(data.replyToUserInfo?.userName)
                    append(':')
                }.toString()
                // 构造带有样式的SpannableString
                val spannableString = SpannableString("$replyText ${data.text}")
                // Worked example: if replyText is 10 characters, the grey span covers 0 to 10; the
                // joining space at index 10 and the comment text keep the default colour.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            BaseApplication.getAppContext(),
                            R.color.color_888888
                        )
                    ),
                    0,
                    replyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 赋值到content中
                content?.text = spannableString
            } else {
                // 直接平铺展示文本
                content?.text = data.text
            }
        } else {
            // 直接平铺展示文本
            content?.text = data.text
        }

        //根据前后相邻的第一层评论设置分割线和上下间距
        viewModel?.commentList?.let { commentList ->
            val index = commentList.indexOf(data)
            // Divider and bottom margin show when this reply ends its group, meaning it is last in
            // the list or the next entry is first-level. If data is absent, indexOf gives -1; the
            // test then looks at entry 0, or is true on an empty list.
            if (index == commentList.size - 1 || index + 1 < commentList.size && commentList[index + 1] is CommentLevel1Model) {
                dividerLine?.visibility = View.VISIBLE
                bottomMargin?.visibility = View.VISIBLE
            } else {
                dividerLine?.visibility = View.GONE
                bottomMargin?.visibility = View.GONE
            }
            // Top margin shows only when directly preceded by a first-level entry; for index 0 or
            // -1 the test fails and the margin is hidden.
            if (index - 1 >= 0 && commentList[index - 1] is CommentLevel1Model) {
                topMargin?.visibility = View.VISIBLE
            } else {
                topMargin?.visibility = View.GONE
            }
        }

        time?.text = formatReadTimeAgo(data.createTimestamp)

        // Zero or negative counts show no text instead of "0".
        likeCount?.text =
            if (data.diggCount <= 0) "" else CountFormatter.INSTANCE.formatCount(
                data.diggCount.toLong(),
                false
            )

        data.userInfo?.let {
            //作者标识
            authorTag?.visibility = if (it.isAuthor) View.VISIBLE else View.GONE
            // The service is looked up again inside the branch below; only the TopAuthor result
            // gets an icon, and every other tag hides it.
            val highestTag = ServiceLocator.getService(IMine::class.java).getHighestUserTag(it.userTags)
            //处理TopAuthor标识
            if (highestTag == AuthorListType.TopAuthor) {
                val tagIconRes = ServiceLocator.getService(IMine::class.java).getTagIconRes(highestTag, CardSize.NORMAL)
                authorSignIcon?.setBackgroundResource(tagIconRes)
                authorSignIcon?.visibility = View.VISIBLE
            } else {
                authorSignIcon?.visibility = View.GONE
            }
        }
        // Both branches set the same backgrounds; a marked comment differs only in replacing the
        // relative time set earlier with the "now" string, so this block must stay after that
        // assignment.
        if (data.isMark) {
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext2(), R.color.transparent))
            contentMoreIcon?.background = ColorDrawable(ContextCompat.getColor(getContext2(), R.color.color_F6F6F6))
            gradientMask?.background = ContextCompat.getDrawable(getContext2(), R.drawable.bg_comment_item_gradient_cover)
            time?.text = getContext2().getString(R.string.library_history_readtime_now)
        } else {
            itemView.background = ColorDrawable(ContextCompat.getColor(getContext2(), R.color.transparent))
            contentMoreIcon?.background = ColorDrawable(ContextCompat.getColor(getContext2(), R.color.color_F6F6F6))
            gradientMask?.background = ContextCompat.getDrawable(getContext2(), R.drawable.bg_comment_item_gradient_cover)
        }

        if (data.userDigg) {
            likeIcon?.setImageResource(R.drawable.icon16_like_y)
            likeCount?.setTextColor(ContextCompat.getColor(getContext2(), R.color.comment_like_count_tv_color))
        } else {
            likeIcon?.setImageResource(R.drawable.icon16_like_n)
            likeCount?.setTextColor(ContextCompat.getColor(getContext2(), R.color.texticon_T2))
        }
        //...图标操作
        moreIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppUtils.hideKeyboard(getContext2())
                // The menu needs the context to be an Activity.
                if (actionMenu == null) {
                    actionMenu = CommentPopupWindow(getContext2() as Activity, viewModel)
                }
                //根据评论是否为当前用户发表修改PopUp的展示效果
                if (data.userInfo?.userId.toString() == AccountManager2.getInstance().userIdString){
                    //展示发表者在PopUpWindow中的特化效果
                    actionMenu?.updateItems(CommentPopupWindow.OWNER_DEFAULT_ITEMS)
                } else {
                    //复原展示PopUpWindow的样式
                    actionMenu?.updateItems(CommentPopupWindow.REPORTER_DEFAULT_ITEMS)
                }
                setActionMenu(actionMenu)
                // Replaced on every tap so that report and delete act on the model bound when the
                // tap happened, not the one bound when the menu was created.
                actionMenu?.listener = ReportActionListener(this@AbsLevel2CommentHolder, data, data)
                actionMenu?.let {
                    val mAnchorView = itemView
                    val x = AppUtils.dpToPx(getContext2(), 24f)
                    val location = IntArray(2)
                    // Starts as the screen height and is replaced by the decor view's height when
                    // the context casts to an Activity with a window.
                    var windowHeight = AppUtils.getScreenHeight(AppUtils.getActivity(getContext2()))
                    moreIcon?.getLocationOnScreen(location)
                    (getContext2() as Activity?)?.window?.decorView?.let { windowHeight = it.height }
                    // Flip check: with density 3 and window height 2000px, an icon at y 1600 gives
                    // 1600 + 516 > 2000, so the menu opens above at 1600 - 186 = 1414; at y 800 it
                    // opens below at 800 + 114 = 914.
                    val y = if (location[1] + AppUtils.dpToPx(
                            getContext2(),
                            172f
                        ) > windowHeight
                    ) {
                        location[1] - AppUtils.dpToPx(getContext2(), 62f)
                    } else {
                        location[1] + AppUtils.dpToPx(getContext2(), 38f)
                    }
                    // x is an offset from the end edge because of Gravity.END, and y is measured
                    // from the top of the window.
                    it.showAtLocation(mAnchorView, Gravity.TOP or Gravity.END, x, y)
                }
                trackClickComment("...", data)
            }
        })
        // 点赞操作
        likeIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppUtils.hideKeyboard(getContext2())
                // 用户未登录
                if (!AccountManager2.getInstance().isLoggedIn) {
                    // A logged-out tap changes nothing locally. It stores the row position, DIGG
                    // mode and the current like flag on the view model, then opens its reply
                    // dialog.
                    viewModel?.apply {
                        replyCount = position
                        setMode(CommentAction.DIGG)
                        isLoading = data.userDigg
                    }
                    viewModel?.openReplyDialog(AppUtils.getActivity(getContext2()))
                    return
                }

                // 用户已登录，进行点赞操作
                if (data.userDigg) {
                    // Optimistic update: the model and views change before the request, and the
                    // request result is ignored when cancelling a like.
                    data.userDigg = false
                    data.diggCount--
                    likeIcon?.setImageResource(R.drawable.icon16_like_n)
                    likeCount?.setTextColor(
                        ContextCompat.getColor(
                            getContext2(),
                            R.color.texticon_T2
                        )
                    )
                    likeCount?.text = formatLikeCount(data.diggCount)

                    // 取消点赞操作
                    val diggObservable = diggComment(data.replyId, false)
                    // diggComment may return null, in which case no request is subscribed and the
                    // local change stands.
                    diggObservable?.subscribe(IgnoreResultConsumer)
                    trackClickComment("cancel_like", data)
                } else {
                    // Liking is also optimistic, but its result goes to LikeFailureConsumer, which
                    // reverts this change on the blocked-user code.
                    data.diggCount++
                    data.userDigg = true
                    likeIcon?.setImageResource(R.drawable.icon16_like_y)
                    likeCount?.setTextColor(
                        ContextCompat.getColor(
                            getContext2(),
                            R.color.comment_like_count_tv_color
                        )
                    )
                    likeCount?.text = formatLikeCount(data.diggCount)

                    // 点赞操作
                    val diggObservable = diggComment(data.replyId, true)
                    diggObservable?.subscribe(LikeFailureConsumer<T>(data, this@AbsLevel2CommentHolder))
                    trackClickComment("like", data)
                }
            }
        })
        //作者赞
        authorDigg?.visibility = View.GONE
        // 回复操作
        replyButton?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The reply button and the blank-area press post the same event and differ
                    // only in the tracked label.
                    BusProvider.post(ReplyCommentEvent(data))
                    trackClickComment("reply", data)
                }
            }
        )
        //全文操作
        contentMoreLayout?.setOnClickListener(UnfoldClickListener(data, this))
        AppUtils.bindPressFeedback(itemView, {
            // 在这里处理点击行为
            BusProvider.post(ReplyCommentEvent(data))
            trackClickComment("blank", data)
        }, 1)
        avatar?.let {
            AppUtils.setThrottledClickListener(it) {
                trackClickComment("user_info", data)
                openUserProfile(data.userInfo)
            }
        }
        userName?.let {
            AppUtils.setThrottledClickListener(it) {
                trackClickComment("user_info", data)
                openUserProfile(data.userInfo)
            }
        }
        userInfoLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                trackClickComment("user_info", data)
            }
        })
        // Giving the like area a listener makes it clickable, so taps between the icon and count
        // are absorbed there instead of reaching the row's press handler.
        likeCountLayout?.setOnClickListener(EmptyClickListener)
        // Name width budget: with a 1080px screen at density 3, 1080 - 453 = 627px; for an author
        // whose measured tag text is 60px, it becomes 627 - 60 - 72 = 495px.
        var contentWidth =
            ScreenUtils.getScreenWidth(getContext2()) - AppUtils.dpToPx(getContext2(), 151f)
        if (data.userInfo?.isAuthor == true) {
            val authorTagWidth = authorTag?.paint?.measureText(getContext2().getString(R.string.comment_author_tag))?.toInt()
            contentWidth -= (authorTagWidth ?: 0 ) + AppUtils.dpToPx(getContext2(), 24f)
        }
        userName?.maxWidth = contentWidth
        userName?.text = data.userInfo?.userName
        content?.let { comment ->
            val viewList =
                comment.viewTreeObserver // 获取 comment 视图树的 ViewTreeObserver 对象
            // A new listener is added on every bind.
            viewList?.addOnPreDrawListener((ReplyRevealPreDrawListener(data, this)))
        }
        // An unfolded model, whether it was never folded or was expanded by UnfoldClickListener,
        // always shows the full text and no "show all" area.
        if (!data.isFolded) {
            // 隐藏显示全部
            contentMoreLayout?.visibility = View.GONE
            // 展开内容最大行数
            content?.maxLines = Int.MAX_VALUE
        } else {
            // Measures the body synchronously at the width it is expected to get, so the fold
            // decision is made before the first draw.
            content?.let { textView ->
                val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
                val layoutParams = textView.layoutParams as? ViewGroup.MarginLayoutParams
                val paddingStart = layoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
                val paddingEnd = layoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
                // 计算可用宽度
                val availableWidth = screenWidth - paddingStart - paddingEnd
                // 按可用宽度测量内容
                textView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        availableWidth,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // 计算行数
                val lineCount = textView.lineCount
                //评论展开行数
                if (lineCount > maxContentLines) {
                    // Example: with maxContentLines 5 and a body that measures 7 lines, the view
                    // is capped at 5 lines and the "show all" area appears; at exactly 5 lines it
                    // stays hidden.
                    textView.maxLines = maxContentLines
                    // 显示全部
                    contentMoreLayout?.visibility = View.VISIBLE
                } else {
                    // 隐藏显示全部
                    contentMoreLayout?.visibility = View.GONE
                }
            }
        }
        // Added last so the shown check runs on the next draw after every field above is set.
        itemView.viewTreeObserver.addOnPreDrawListener(ReplyPreDrawListener(data, this))
    }



    /**
     * One shared, stateless instance, so binding does not allocate a listener for the like area.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    // 操作菜单监听器
    class ReportActionListener<T : CommentLevel2Model>(
        private val holder: AbsLevel2CommentHolder<T>,
        private val model: CommentLevel2Model,
        private val replyModel: CommentLevel2Model
    ) : CommentPopupWindow.CommentPopupWindowListener {

        /**
         * Reports by replyId, passing commentId alongside the reason text and type chosen in the
         * menu.
         */
        override fun onReasonSelected(reason: String, reasonType: String) {
            holder.reportComment(replyModel.replyId, reason, reasonType, replyModel.commentId)
        }

        override fun onReportDialogOpened(item: String, reportDialog: FeedbackCommentReportDialog?) {
            // Only the report item opens a dialog; for delete, this just tracks the tap, and the
            // removal itself happens in onDelete.
            if ("item_report" == item) {
                holder.viewModel?.apply {
                    // The dialog is handed to the view model and the mode is set before the
                    // subclass shows it.
                    this.reportDialog = reportDialog
                    setMode(CommentAction.REPORT)
                }
                holder.showReportDialog(reportDialog)
                holder.trackClickComment("report", model)
            } else if ("item_delete" == item) {
                holder.trackClickComment("delete", model)
            }
        }

        override fun onDelete() {
            holder.updateCommentState(replyModel.replyId, replyModel.commentId)
        }
    }

    private class UnfoldClickListener<T : CommentLevel2Model> constructor(
        private val model: CommentLevel2Model,
        private val holder: AbsLevel2CommentHolder<T>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Writing to the model means later rebinds of this comment skip the fold check and
            // stay expanded.
            model.isFolded = false
            AppUtils.hideKeyboard(holder.getContext2())
            holder.contentMoreLayout?.visibility = View.GONE
            holder.content?.maxLines = Int.MAX_VALUE
            holder.trackClickComment("unfold", model)
        }
    }

    class ReplyPreDrawListener(
        private val model: CommentLevel2Model,
        private val holder: AbsLevel2CommentHolder<*>
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // Tracks a show at most once per model, through isShown, and only when some part of
            // the row is on screen at that draw.
            if (!model.isShown) {
                val visible = Rect()
                val attachedToWindow = holder.itemView.getGlobalVisibleRect(visible)
                if (attachedToWindow) {
                    model.isShown = true
                    holder.trackShowComment(model)
                }
            }
            // Removed after the first call whether or not the row was visible, so each bind gets
            // one check; a row hidden at that draw is not tracked until it is bound again.
            holder.itemView.viewTreeObserver?.removeOnPreDrawListener(this)
            // Returning true lets the current draw continue.
            return true
        }
    }



    private fun openUserProfile(userInfo: UserInfoModel?) {
        AppUtils.openMinePage(
            ServiceLocator.getService(IMine::class.java), getContext2(), userInfo?.encryptedUserId, userInfo?.userId.toString(), "post_detail"
        )
    }

    /**
     * 格式化点赞总数
     */
    private fun formatLikeCount(count: Int) =
        if (count <= 0) "" else CountFormatter.INSTANCE.formatCount(count.toLong(), false)

    /**
     * Shared no-op consumer for the cancel-like request, whose result is not used.
     */
    object IgnoreResultConsumer : Consumer<Int> {
        override fun accept(t: Int) {
        }
    }

    private class LikeFailureConsumer<T : CommentLevel2Model> constructor(
        private val model: CommentLevel2Model,
        private val holder: AbsLevel2CommentHolder<T>
    ) :
        Consumer<Int?> {

        override fun accept(t: Int?) {
            val blockedCode = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value
            // Reverts only on the blocked-user code and only if the model still shows as liked, so
            // a like that was already undone locally is not counted down twice.
            if (t == blockedCode && model.userDigg) {
                ToastUtils.showResToast(R.string.profile_block_like)
                model.userDigg = false
                model.diggCount -= 1
                // Compared by identity: if the holder has since been rebound to another comment,
                // only the model is reverted and the visible views are left alone.
                if (holder.boundData !== model) return
                holder.likeIcon?.setImageResource(R.drawable.icon16_like_n)
                holder.likeCount?.setTextColor(
                    ContextCompat.getColor(
                        holder.getContext2(),
                        R.color.texticon_T2
                    )
                )
                // Example: a new like raised the count from 0 to 1; the revert brings it back to
                // 0, which formats to empty text.
                holder.likeCount?.text = holder.formatLikeCount(model.diggCount)
            }
        }
    }



}
