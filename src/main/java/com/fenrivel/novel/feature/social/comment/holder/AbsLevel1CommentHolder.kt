/*
 * Binds one top-level comment model into a list row and wires every tap on that row. bindData
 * fills the avatar, name, time, text, like state and author badges, then attaches listeners for
 * the options popup, likes, replies, unfolding and profile opening. It also decides folding, the
 * divider and two one-shot pre-draw checks: a highlight flash and show tracking. State lives in
 * the model's own flags (isUserDigg, diggCount, isIsFolded, isIsMark, isIsShown), so a rebind
 * shows what earlier taps changed. The view model's commentList supplies position and neighbour
 * lookups, and subclasses supply the popup and report-dialog hooks.
 */
package com.fenrivel.novel.feature.social.comment.holder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import app.player.callback.AppUtils
import app.image.ImageLoaderUtils
import app.image.ScreenUtils
import app.image.ToastHelper
import app.account.AccountManager2
import app.mine.navigation.AuthorListType
import app.mine.navigation.CardSize
import app.social.comment.model2.CommentAction
import app.social.comment.model.CommentLevel1Model
import app.social.comment.model.CommentModel
import app.social.comment.model.LoadMoreModel
import app.social.comment.model.UserInfoModel
import app.comment.event.ReplyCommentEvent
import app.comment.popup.CommentPopupWindow
import app.consent.ui.CountFormatter
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.formatReadTimeAgo
import app.settings.ssconfig.SsConfigManager
import app.config.model.LineCountConfig
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer
import ebooks.reader.mytopia.social.R as SocialR

/**
 * Inflates item_level1_comment under the parent, without attaching it, unless a ready view is
 * passed in. The view model is optional: when it is null, the index and divider lookups are
 * skipped and the view-model calls made on like and report do nothing.
 */
abstract class AbsLevel1CommentHolder<T : CommentLevel1Model>(
    parent: ViewGroup?,
    view: View? = null,
    @JvmField
    val viewModel: AbsCommentViewModel? = null
) : AbsLevelCommentHolder<T>(
    view ?: LayoutInflater.from(parent?.context)
        .inflate(SocialR.layout.item_level1_comment, parent, false)
) {

    // 1-based position of the comment among the level-1 comments of the list, as the companion's
    // getDisplayIndex counts it; the Java holders call it on themselves and may count otherwise.
    open fun getDisplayIndex(data: CommentModel): Int {
        // Counts the level-1 items that come before the first item equal to data. A null list or
        // null view model gives 1. If data is not in the list, every level-1 item is counted. For
        // example, with [level-1 a, LoadMore, level-1 b] and data b, index ends at 1 and 2 is
        // returned.
        var index = 0
        viewModel?.commentList?.let { list ->
            for (item in list) {
                if (item == data) {
                    break
                } else if (item is CommentLevel1Model) {
                    index++
                }
            }
        }
        return index + 1
    }

    // The Java holders' form: bits of defaultsMask mark arguments left to their defaults (2 the
    // view, 4 the view model).
    constructor(parent: ViewGroup?, view: View?, viewModel: AbsCommentViewModel?, defaultsMask: Int) : this(
        parent,
        if (defaultsMask and 2 != 0) null else view,
        if (defaultsMask and 4 != 0) null else viewModel
    )

    companion object {
        // Threshold for formatLikeCount: counts at or below it show no number.
        const val DEFAULT_VALUE = 0

        // 1-based position of the comment among the level-1 comments of the list
        fun AbsLevel1CommentHolder<*>.getDisplayIndex(data: CommentModel): Int {
            // Same count as the open member. On a holder receiver, Kotlin picks the member over
            // this extension, so a subclass override wins in member-style calls.
            var index = 0
            viewModel?.commentList?.let { list ->
                for (item in list) {
                    if (item == data) {
                        break
                    } else if (item is CommentLevel1Model) {
                        index++
                    }
                }
            }
            return index + 1
        }

        fun AbsLevel1CommentHolder<*>.formatLikeCount(count: Int): String {
            // A count of 0 or less yields an empty string, so the like icon stands alone. Other
            // counts go to the shared formatter.
            return if (count <= DEFAULT_VALUE) "" else CountFormatter.INSTANCE.formatCount(count.toLong(), false)
        }

        fun AbsLevel1CommentHolder<*>.playMaskAnimation() {
            // The previous set is cancelled first. A cancelled AnimatorSet also reports end to its
            // listener, which sets the mask to GONE. The VISIBLE on the next lines must therefore
            // come after this cancel, or a running flash would hide the new one.
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            maskView?.visibility = View.VISIBLE
            // Alpha climbs to 0.04 over 400 ms. The repeated key value holds it there for the
            // later part of the fade-in, and the fade-out likewise holds before dropping to 0 over
            // 600 ms.
            val inAnim = ValueAnimator.ofFloat(0f, 0.04f, 0.04f).apply {
                duration = 400
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    maskView?.alpha = alpha
                }
            }
            val outAnim = ValueAnimator.ofFloat(0.04f, 0.04f, 0f).apply {
                duration = 600
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    maskView?.alpha = alpha
                }
            }
            animatorSet.play(inAnim).before(outAnim)
            animatorSet.start()

            // Hides the mask once both animators finish, so it takes no space or draw time
            // afterwards.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    maskView?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Opens the profile page of the comment's author
        fun openUserProfile(holder: AbsLevel1CommentHolder<*>, userInfo: UserInfoModel?) {
            // A null userInfo passes null as the encrypted id and the string "null" as the user
            // id, because Kotlin's toString on null gives "null".
            AppUtils.openMinePage(
                ServiceLocator.get(IMine::class.java),
                holder.context,
                userInfo?.encryptedUserId,
                userInfo?.userId.toString(),
                "post_detail"
            )
        }

    }

    /**
     * Read once per holder at construction from the comment_line_extend_v405 config, falling back
     * to LineCountConfig defaults. It is the number of lines shown while a comment is folded.
     */
    val lineLimit =
        SsConfigManager.getValue("comment_line_extend_v405", LineCountConfig()).lineCount
    var avatarView: SimpleDraweeView? = itemView.findViewById(SocialR.id.iv_avatar)
    var nameView: TextView? = itemView.findViewById(SocialR.id.tv_comment_item_name)
    var timeView: TextView? = itemView.findViewById(SocialR.id.tv_comment_item_time)
    var contentView: TextView? = itemView.findViewById(SocialR.id.tv_comment_item_comment)
    var likeIcon: ImageView? = itemView.findViewById(SocialR.id.iv_comment_item_like)
    var likeCountView: TextView? = itemView.findViewById(SocialR.id.tv_comment_item_like_count)
    var moreIcon: ImageView? = itemView.findViewById(SocialR.id.iv_comment_item_more)
    var authorDiggView: TextView? = itemView.findViewById(SocialR.id.tv_author_digg)
    var replyView: View? = itemView.findViewById(SocialR.id.view_comment_item_reply)
    var contentMoreLayout: ConstraintLayout? =
        itemView.findViewById(SocialR.id.layout_content_more)
    var userInfoLayout: ViewGroup? = itemView.findViewById(SocialR.id.layout_user_info)
    var likeCountLayout: ConstraintLayout? = itemView.findViewById(SocialR.id.layout_like_count)
    var gradientMaskView: View? = itemView.findViewById(SocialR.id.view_gradient_mask)

    init {
        itemView.findViewById<ImageView>(SocialR.id.iv_content_more)
    }

    var dividingLine: View? = itemView.findViewById(SocialR.id.view_dividing_line)
    val authorTagView: TextView? = itemView.findViewById(SocialR.id.tv_author)
    var authorSignView: ImageView = itemView.findViewById(SocialR.id.author_sign)
    /**
     * Exposed as a plain field so the Java holders can reach it directly. It covers the row only
     * while a highlight flash plays.
     */
    @JvmField var maskView: View? = itemView.findViewById(SocialR.id.view_mask)
    /**
     * Replaced on each flash by playMaskAnimation, so this first instance is only a starting value
     * to cancel.
     */
    var animatorSet = AnimatorSet()

    /**
     * Created lazily on the first tap of the more icon and then reused by this holder for every
     * comment bound later.
     */
    var morePopup: CommentPopupWindow? = null;

    /**
     * Runs once, on the next pre-draw after binding, when the row already has its laid-out height.
     * A marked comment gets its flag cleared so the flash plays only once per model. The mask is
     * stretched to the row height before the flash starts. Unmarked rows hide the mask, which also
     * clears a mask left from a recycled row.
     */
    open fun addMaskPreDrawListener(data: CommentModel) {
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (data.isIsMark) {
                    data.isIsMark = false

                    val layoutParams = maskView?.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.height = itemView.height
                    maskView?.layoutParams = layoutParams

                    playMaskAnimation()

                } else {
                    maskView?.visibility = View.GONE;
                }
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Lint is silenced because the Disposable returned by subscribe in the like handlers is not
     * kept. Listeners are set again on every bind, so each one captures the current data and
     * position.
     */
    @SuppressLint("CheckResult")
    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        val userInfo = data.userInfo;
        ImageLoaderUtils.loadImage(avatarView, userInfo?.userAvatar)
        nameView?.text = userInfo?.userName
        contentView?.text = data.text
        timeView?.text = formatReadTimeAgo(data.createTimestamp)
        val diggCount = data.diggCount;
        likeCountView?.text = formatLikeCount(diggCount)
        userInfo?.let {
            authorTagView?.visibility = if (it.isAuthor) View.VISIBLE else View.GONE
            // Only the top-author tag shows the sign image. Any other highest tag hides it, which
            // also resets a recycled row.
            val highestTag = ServiceLocator.get(IMine::class.java).getHighestUserTag(it.userTags)
            if (highestTag != AuthorListType.TopAuthor) {
                authorSignView.visibility = View.GONE
            } else {
                val tagIconRes = ServiceLocator.get(IMine::class.java).getTagIconRes(highestTag, CardSize.NORMAL)
                authorSignView.setBackgroundResource(tagIconRes.toInt())
                authorSignView.visibility = View.VISIBLE
            }
        }
        // The like icon and count colour follow the model, so a recycled row never keeps the
        // previous comment's state.
        if (data.isUserDigg) {
            likeIcon?.setImageResource(R.drawable.icon16_like_y)
            likeCountView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.comment_like_count_tv_color
                )
            )
        } else {
            likeIcon?.setImageResource(R.drawable.icon16_like_n)
            likeCountView?.setTextColor(ContextCompat.getColor(context, R.color.texticon_T2))
        }
        // More icon: show comment popup on click
        moreIcon?.setOnClickListener {
            AppUtils.hideKeyboard(context)
            // The popup needs an Activity, so the context is cast to one.
            if (morePopup == null) {
                morePopup = CommentPopupWindow(context as Activity, viewModel)
            }
            // Compares user ids as strings. The comment's owner gets the owner item set; everyone
            // else gets the reporter set.
            if (data.userInfo?.userId.toString() == AccountManager2.getInstance()
                    .getUserIdString()
            ) {
                morePopup?.updateItems(CommentPopupWindow.OWNER_DEFAULT_ITEMS)
            } else {
                morePopup?.updateItems(CommentPopupWindow.REPORTER_DEFAULT_ITEMS);
            }
            // Called on every tap, after the default items are set and before the listener is
            // attached and the popup is shown. Subclasses can therefore change items for this
            // comment.
            onMorePopupCreated(morePopup)

            // The listener is replaced on each tap, so delete and report act on the comment tapped
            // last rather than the one present when the popup was built.
            morePopup?.setListener(object : CommentPopupWindow.CommentPopupWindowListener {
                override fun onDelete() {
                    updateCommentState(data.commentId, 0)
                }

                override fun onReportDialogOpened(
                    item: String,
                    dialog: FeedbackCommentReportDialog?,
                ) {
                    // Only the report item puts the view model into REPORT mode and hands it the
                    // dialog. Delete is only tracked here and handled in onDelete.
                    if (item == "item_report") {
                        viewModel?.reportDialog = dialog
                        viewModel?.setMode(CommentAction.REPORT)
                        onReportDialogShow(dialog)
                        trackClickComment("report", data)
                    } else if (item == "item_delete") {
                        trackClickComment("delete", data)
                    }
                }

                override fun onReasonSelected(reason: String, reasonType: String) {
                    reportComment(data.commentId, reason, reasonType, 0)
                }
            })

            // Show popup above the more icon when it would not fit below it
            morePopup?.let { popup ->
                val xOffset = AppUtils.dpToPx(context, 24f)
                val moreIconLocation = IntArray(2)
                // Prefers the decor view height, which can differ from the full screen height. It
                // falls back to the screen height when no decor view is available.
                val screenHeight =
                    AppUtils.getScreenHeight(AppUtils.getActivity(context)).let { defaultHeight ->
                        (context as Activity?)?.window?.decorView?.height ?: defaultHeight
                    }
                moreIcon?.getLocationOnScreen(moreIconLocation)

                // The popup opens upward when 172 dp below the icon would pass the bottom. For
                // example, at density 3 with the icon at y 1900 and a height of 2340: 1900 + 516 >
                // 2340, so y becomes 1900 − 186 = 1714. Otherwise y is 1900 + 114.
                val isUpside =
                    moreIconLocation[1] + AppUtils.dpToPx(context, 172f) > screenHeight

                val yOffset = if (isUpside) {
                    moreIconLocation[1] - AppUtils.dpToPx(context, 62f)
                } else {
                    moreIconLocation[1] + AppUtils.dpToPx(context, 38f)
                }
                // END|TOP gravity makes xOffset a distance from the right edge of the window, and
                // yOffset a distance from its top.
                popup.showAtLocation(itemView, Gravity.END or Gravity.TOP, xOffset, yOffset)
            }

            trackClickComment("...", data)
        }

        likeIcon?.setOnClickListener {
            AppUtils.hideKeyboard(context)
            // When logged out, no local state changes. The view model gets the row position, the
            // DIGG mode and the current like flag, and updateDigg is called with the activity so
            // the digg can be completed there.
            if (!AccountManager2.getInstance().isLoggedIn) {
                viewModel?.replyCount = position
                viewModel?.setMode(CommentAction.DIGG)
                viewModel?.isLoading = data.isUserDigg
                viewModel?.updateDigg(AppUtils.getActivity(context))
                return@setOnClickListener
            }
            // Unliking is optimistic: model and views change before the request, and its result is
            // ignored by NoOpConsumer.
            if (data.isUserDigg) {
                data.isUserDigg = false
                data.diggCount = data.diggCount - 1
                likeIcon?.setImageResource(R.drawable.icon16_like_n)
                likeCountView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.texticon_T2
                    )
                )
                val diggCount = data.diggCount;
                likeCountView?.text = formatLikeCount(diggCount)
                diggComment(data.commentId, false)?.subscribe(NoOpConsumer)
                trackClickComment("cancel_like", data)
            } else {
                // Liking is also optimistic. The consumer below is the only place a failed like is
                // undone.
                data.diggCount = data.diggCount + 1
                data.isUserDigg = true
                likeIcon?.setImageResource(R.drawable.icon16_like_y)
                likeCountView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.comment_like_count_tv_color
                    )
                )
                val diggCount = data.diggCount;
                likeCountView?.text = formatLikeCount(diggCount)
                diggComment(data.commentId, true)?.subscribe(object : Consumer<Int?> {
                    override fun accept(errorId: Int?) {
                        // A null id means no error to handle.
                        if (errorId == null) return
                        // Only the blocked-by-others error reverts the like. It does so only if
                        // the comment is still liked, since the user may have unliked it while the
                        // request was pending.
                        if (errorId == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                            if (data.isUserDigg) {
                                ToastHelper.showResToast(R.string.profile_block_like)
                                data.isUserDigg = false
                                data.diggCount = data.diggCount - 1
                                // The holder may have been rebound to another comment by the time
                                // the reply arrives. The model is reverted either way, but the
                                // views are left alone unless they still show this comment.
                                if (boundData !== data) return
                                likeIcon?.setImageResource(R.drawable.icon16_like_n)
                                likeCountView?.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.texticon_T2
                                    )
                                )
                                val diggCount = data.diggCount;
                                likeCountView?.text = formatLikeCount(diggCount)
                            }
                        }
                    }
                })
                trackClickComment("like", data)
            }
        }

        // Always hidden in this holder on every bind.
        authorDiggView?.visibility = View.GONE
        replyView?.let {
            AppUtils.setThrottledClickListener(it) {
                // Reply requests leave the row as a bus event carrying the comment; whoever opens
                // the reply input listens for it.
                BusProvider.post(ReplyCommentEvent(data))
                trackClickComment("reply", data)
            }
        }
        contentMoreLayout?.let {
            AppUtils.setThrottledClickListener(it) {
                // Clearing the flag lets the folding logic below keep the text expanded when this
                // comment is bound again.
                data.isIsFolded = false
                AppUtils.hideKeyboard(context)
                contentMoreLayout?.visibility = View.GONE
                contentView?.maxLines = Int.MAX_VALUE
                trackClickComment("unfold", data)
            }
        }
        // A press on empty row space acts like the reply button, with its own tracking label.
        AppUtils.bindPressFeedback(itemView, {
            BusProvider.post(ReplyCommentEvent(data))
            trackClickComment("blank", data)
        })
        avatarView?.let {
            AppUtils.setThrottledClickListener(it) {

                trackClickComment("user_info", data)
                openUserProfile(this, data.userInfo)
            }
        }
        nameView?.let {
            AppUtils.setThrottledClickListener(it) {

                trackClickComment("user_info", data)
                openUserProfile(this, data.userInfo)
            }
        }

        // Taps on the user-info area outside the avatar and name are only tracked.
        userInfoLayout?.let {
            AppUtils.setThrottledClickListener(it) {
                trackClickComment("user_info", data)
            }
        }
        // A click listener makes this area clickable, so taps on the like count are consumed here
        // instead of reaching the row's reply press.
        likeCountLayout?.setOnClickListener(NoOpClickListener)

        addMaskPreDrawListener(data);

        // The name may use the screen width minus 115 dp, less the author tag text plus 24 dp when
        // that tag shows. For example, at 1080 px, density 3 and a 60 px tag: 1080 − 345 − 60 − 72
        // = 603.
        var nameMaxWidth = AppUtils.getScreenWidth(context as Activity) -
                AppUtils.dpToPx(context, 115f)
        // Recalculate the maximum width available for the name view
        if (data.userInfo?.isAuthor == true) {
            val tagWidth =
                authorTagView?.paint?.measureText(context.getString(R.string.comment_author_tag))
                    ?.toInt()
            nameMaxWidth -= ((tagWidth ?: 0) + AppUtils.dpToPx(context, 24f))
        }
        nameView?.maxWidth = nameMaxWidth

        // Folding logic
        if (!data.isIsFolded) {
            contentMoreLayout?.visibility = View.GONE
            contentView?.maxLines = Int.MAX_VALUE
        } else {
            // The text is measured before layout, at the screen width minus its margins with
            // unbounded height, to learn its line count. Only if it runs past lineLimit is it cut
            // to that many lines and the unfold control shown.
            contentView?.let {
                val measureWidth =
                    ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - it.marginStart - it.marginEnd
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (it.lineCount > lineLimit) {
                    it.maxLines = lineLimit
                    contentMoreLayout?.visibility = View.VISIBLE
                } else {
                    contentMoreLayout?.visibility = View.GONE
                }
            }
        }

        val commentList = viewModel?.commentList
        commentList?.let {
            // If data is missing from the list, indexOf gives −1, so index becomes 0 and the first
            // item is the one inspected.
            val index = commentList.indexOf(data) + 1 // Next item index
            if (index < commentList.size) {
                val nextModel = commentList[index]
                if (nextModel is LoadMoreModel) {
                    dividingLine?.visibility = View.GONE  // Next item is "Load More", hide divider
                } else {
                    dividingLine?.visibility = View.VISIBLE // Otherwise display the divider
                }
            } else {
                dividingLine?.visibility = View.VISIBLE // If it's the last item, show the divider
            }
        }

        // Add OnPreDrawListener for commentShow logic
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Tracks a show at most once per model, and only if part of the row is on screen
                // at its first pre-draw. The listener is removed either way, so a row that is
                // hidden then is not tracked until it is bound again.
                if (!data.isIsShown) {  // Check if the comment has not been shown yet
                    val rect = Rect()
                    val isVisible = itemView.getGlobalVisibleRect(rect)

                    if (isVisible) {
                        data.isIsShown = true
                        trackShowComment(data)
                    }
                }
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

    }

    /**
     * Hook to adjust the options popup for the tapped comment, called before its listener is set
     * and before it is shown.
     */
    abstract fun onMorePopupCreated(morePopup: CommentPopupWindow?)

    /**
     * Hook run when the report dialog opens, after the view model has the dialog and is in REPORT
     * mode.
     */
    abstract fun onReportDialogShow(dialog: FeedbackCommentReportDialog?)

    /**
     * Shared do-nothing listener whose only effect is to make a view clickable.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Shared consumer for requests whose result needs no handling.
     */
    object NoOpConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {}
    }
}
