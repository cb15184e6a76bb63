/*
 * Shows one post and its threaded comments in a single RecyclerView, and lets the user like the
 * post, like comments, expand replies and publish comments or replies. Arguments read in initView
 * are copied into PostDetailViewModel in initListener. initData builds the adapter and calls
 * loadPostData, which starts the post request and the view model's comment load. The observers in
 * initObserver then rebuild or patch the adapter's dataList, with slot 0 holding the post and
 * later slots holding comments, replies, load-more rows and state rows. The view model is given
 * that same dataList, so both sides change one list. An action the edit view intercepts is stored
 * as the view model's mode and replayed by handleCommentAction when the login broadcast arrives or
 * on the next resume.
 */
package com.fenrivel.novel.feature.social.post.page

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.player.callback.AppUtils.dpToPx
import app.player.callback.AppUtils.getPageRecordFromObject
import app.player.callback.hideKeyboard
import app.player.callback.AppUtils.isNullOrEmpty
import app.player.callback.openMinePage
import app.player.callback.AppUtils.parseIntOr
import app.player.callback.AppUtils.parseLongOr
import com.app.base.util.ext.rpcServerProxy
import app.player.callback.setThrottledClickListener
import app.player.callback.AppUtils.toggleKeyboard
import app.monitor.util.MonitorUtils as TextUtil
import app.network.NetworkUtils
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.ImageLoaderUtils
import app.image.LogUtils2
import app.image.ToastUtils
import app.account.AccountManager2
import app.mine.navigation.AuthorListType
import app.mine.navigation.CardSize
import app.social.comment.model2.CommentAction
import app.social.comment.model.CommentLevel1Model
import app.social.comment.model.CommentModel
import app.social.comment.model.CommentLevel2Model as Level2CommentModel
import app.social.comment.model.LoadMoreModel
import app.social.comment.model.UserInfoModel
import app.comment.event.ReplyCommentEvent
import post.detail.listener.PostMoreActionListener
import app.comment.helper2.CommentContentCache
import app.comment.helper2.ShareHelper
import post.holderfactory.ErrorHolderFactory
import post.holderfactory.PostCommentHolderFactory
import post.holderfactory.PostCommentReplyHolderFactory
import post.holderfactory.PostHolderFactory
import post.holderfactory.PostReplyLoadMoreHolderFactory
import post.holderfactory.PostTopCommentHolderFactory
import post.model.ErrorStatus
import post.model.PostCommentRequest as PostCommentModel
import post.model.PostItemModel
import post.model.PostPageState
import post.model.PostCommentServiceInfo as PostReplyModel
import post.model.PostReplyRequest
import post.detail.repository.AddNovelCommentMapper
import post.detail.repository.PostDataMapper
import post.comment.tracking.CommentTracker
import app.social.post.viewmodel.callback.AddCommentFailureConsumer
import app.social.post.viewmodel.callback.AddCommentSuccessConsumer
import app.social.post.viewmodel.callback.LoadMoreCommentsFailureConsumer
import app.social.post.viewmodel.callback.LoadMoreCommentsSuccessConsumer
import app.social.post.viewmodel.callback.LoadPostFailureConsumer
import app.social.post.viewmodel.callback.LoadPostSuccessConsumer
import app.social.comment.rpc.AddNovelCommentResponseMapper
import app.social.scene.event.SceneEvent
import app.social.scene.event.action.PostDetailPageLoadAction
import app.social.scene.event.action.PublishContentAction
import app.comment.popup.CommentPopupWindow
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.isStatusThreeOrTwo
import app.settings.ssconfig.lazyUnsafe

import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.databinding.FragmentPostDetailBinding
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel
import com.fenrivel.novel.feature.social.view.edit.CommentEditView
import com.fenrivel.novel.feature.social.view.edit.CommentEditView.InputType
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.rpc.model.DiggTargetType
import com.fenrivel.novel.rpc.model.I18nSourcePageType
import com.fenrivel.novel.rpc.model.MGetPostDataRequest
import com.fenrivel.novel.rpc.model.NovelCommentServiceId

import ebooks.reader.mytopia.R as AppR
import ebooks.reader.mytopia.social.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Every view access goes through the nullable binding with safe calls, so when the binding is
 * absent each such step does nothing instead of throwing.
 */
class PostDetailFragment : MBaseFragment<FragmentPostDetailBinding>() {

    /**
     * Parsed from the "postId" string argument and 0 when it is missing or not a number. It is
     * sent as post_id in every analytics event here and becomes the groupId of new level-1
     * comments.
     */
    @JvmField var postId: Long = 0L
    /**
     * Target comment from the "commentId" argument. When non-zero, the first comments result must
     * start with a comment of this id; otherwise the deleted-comment toast is shown.
     */
    var commentId: Long = 0L
    /**
     * Target reply from the "replyId" argument. When non-zero, the second item of the first
     * comments result must be a level-2 reply with this replyId; otherwise the deleted-comment
     * toast is shown.
     */
    var replyId: Long = 0L
    /**
     * Top-bar colour string, accepted with or without a leading '#'. It is stored in the view
     * model's sort field and parsed back from there in the post observer.
     */
    var color: String = ""
    /**
     * Defaults to 1 when the argument is absent, and is reported in both the enter and the stay
     * events.
     */
    var rank: Long = 1
    /**
     * Entry source. "inbox" turns off the enter and stay events in onShow and onHide, adds
     * inbox_tab_name to click events, and through the view model's keyword selects the source page
     * of the post request.
     */
    @JvmField var position: String = ""
    @JvmField var tabName: String = ""
    var userId: Long = 0L
    /**
     * isPostLoaded and isCommentsLoaded only ever change from false to true. reportPostEnter waits
     * for both before it reports a normal post, and refreshCommentList does nothing to the list
     * until comments have arrived.
     */
    var isPostLoaded = false
    var isCommentsLoaded = false
    /**
     * Set when a non-zero commentId does not match the first comment returned, and turns the enter
     * report's show type into "3".
     */
    var isReplyTargetMissing = false
    @JvmField var postViewModel: PostDetailViewModel? = null
    @JvmField var commonLayout: CommonLayout? = null
    var commentAdapter: RecyclerHeaderFooterClient? = null
    var fromPush = 0
    /**
     * Comment being replied to; null means a new level-1 comment. It keys the draft cache, sets
     * the reply level for analytics, and is cleared when the edit view resets.
     */
    var replyTarget: CommentModel? = null
    /**
     * Copy of replyTarget taken when a send is intercepted. The replayed send and the later draft
     * clearing use this copy, so they still refer to the target that was active at tap time even
     * if replyTarget is reset in between.
     */
    @JvmField var pendingReplyTarget: CommentModel? = null
    /**
     * Set when a send is intercepted. It is cleared in onResume, or after any add-reply result,
     * and it decides which target's draft is emptied on success.
     */
    var isSendPending = false
    /**
     * Set when the login broadcast arrives while the fragment is not resumed, so that onResume
     * replays the stored action once and then clears the flag.
     */
    var needsLoginRefresh = false
    /**
     * Gate for loadMoreComments. It becomes true once a non-empty first comments page arrives, and
     * false when that page is empty or fails.
     */
    var hasMoreComments = false
    /**
     * Created from safeContext on first use. The comments observer removes it before adding it
     * again, so the adapter never holds it twice.
     */
    val footLayout by lazyUnsafe { CommonFootLayout(safeContext) }
    /**
     * Keeps one unsent draft per reply target, so switching between replying to different comments
     * keeps separate texts.
     */
    val contentCache = CommentContentCache()
    val shareHelper = ShareHelper()
    /**
     * Scene event of the latest loadPostData call. The first post result, success or error, ends
     * it and sets it to null, so a later result cannot end it again.
     */
    var pageState: SceneEvent? = null
    /**
     * Makes the click-comment event fire only once per opening of the keyboard or panel. onReset
     * clears it for the next opening.
     */
    var isReplyPanelOpen = false
    /**
     * Ensures the inbox target checks in the comments observer run only for the first comments
     * result, not for later reloads.
     */
    var hasHandledInboxTarget = false
    var hasReportedEnter = false
    /**
     * True while the keyboard or panel is in use. While it is set, a reply event only hides the
     * keyboard instead of switching the target.
     */
    var isCommentInputActive = false

    /**
     * Holds enterTime, which onShow sets and onHide subtracts from the current time, and sends the
     * click-comment and post-show events.
     */
    val stayTracker = CommentTracker()
    /**
     * First visible adapter position seen on the previous scroll callback. The top bar animates
     * only when the position crosses to or from 0.
     */
    var lastFirstVisiblePosition = 0
    /**
     * Latest post whose replyTarget was non-empty. Every rebuilt comments list starts with it, and
     * it stays a default PostItemModel until such a post arrives.
     */
    var postModel = PostItemModel()

    var from: String = ""
    /**
     * Taken from the first replyTarget entry's bookId and left as "" otherwise. An empty value
     * makes toLong throw in onInputTypeChanged, where the error is caught and logged, so no event
     * is sent.
     */
    var bookId: String = ""

    // "0": post missing, "1": normal, "2": post content under review
    var contentState: String = "1"

    override fun isPreloadEnabled(): Boolean {

        // While the emoji panel is open, close it and consume the call
        if (binding?.editView?.isActive == true && binding?.editView?.curInputType == InputType.Emoji) {
            binding?.editView?.startInput()
            return true
        }
        return false
    }

    /**
     * Wires every user interaction: the back buttons, the keyboard-dismissing container, the edit
     * view's state listener, the post's more menu, and a scroll listener that drives paging and
     * the top-bar fade.
     */
    override fun onViewBound() {
        binding?.ivBack?.setThrottledClickListener(task = {
            activity?.finish()
        })
        binding?.ivBack2?.setThrottledClickListener(task = {
            activity?.finish()
        })
        // Giving the not-exist overlay a click listener makes it clickable, so taps on it are not
        // delivered to the views beneath.
        binding?.postNotExistLayout?.setOnClickListener(EmptyClickListener)
        binding?.layoutContainer?.setThrottledClickListener(task = {
            hideKeyboard(context)
        })
        binding?.editView?.setOnCommentEditStateChangeListener(object : CommentEditView.StateListener {
            // Every intercepted action is recorded as the view model's mode and then opens the
            // reply dialog with need_close set. It always returns true, and handleCommentAction
            // later replays the recorded mode.
            override fun onInterceptAction(view: CommentEditView, triggeredType: CommentAction): Boolean {
                postViewModel?.mode = triggeredType
                if (triggeredType == CommentAction.SEND_MSG) {
                    pendingReplyTarget = replyTarget
                    isSendPending = true
                }
                val pageRecord = PageRecorder().apply {
                    extraInfo["need_close"] = "1"
                }
                postViewModel?.openReplyDialog(activity, pageRecord)
                return true
            }

            // Reports the click-comment event once per opening, with "click_reply" when a target
            // is set. It then restores the saved draft for the current target, with the cursor
            // placed at the end.
            override fun onKeyboardShow(view: CommentEditView) {
                if (!isReplyPanelOpen) {
                    isReplyPanelOpen = true
                    stayTracker.reportClickComment(
                        bookId,
                        postId,
                        getReplyLevel(),
                        if (replyTarget != null) "click_reply" else "click_panel",
                        position,
                        tabName
                    )
                }
                contentCache.getCachedContent(replyTarget)?.let { binding?.editView?.setTextWithSelectEnd(it) }
                isCommentInputActive = true
            }

            // Reports only switches into emoji input. For example, bookId "42" with a level-1
            // reply target sends click_emoji_button with book_id 42, level 2, the position and
            // type post_comment.
            override fun onInputTypeChanged(view: CommentEditView, changeType: InputType) {
                if (changeType == InputType.Emoji) {
                    try {
                        val bookId2 = bookId.toLong()
                        val pos = position
                        val replyLevel = getReplyLevel()
                        val params = Params().apply {
                            if (bookId2 > 0L) put("book_id", bookId2)
                            if (replyLevel > 0) put("level", replyLevel)
                            put("position", pos)
                            put("type", "post_comment")
                        }
                        ReportManager.reportEvent("click_emoji_button", params)
                    } catch (t: Throwable) {
                        LogUtils2.errorLogAlt("PostDetailFragment", "reportClickEmojiBtn failed due to: ${t.message}")
                    }
                }
            }

            // Saves each edit under the current target, which is what onKeyboardShow and the
            // replayed send read back.
            override fun onTextChanged(content: String) {
                contentCache.putCachedContent(replyTarget, content)
            }

            // Same once-per-opening reporting as onKeyboardShow, but no draft is restored when the
            // panel appears.
            override fun onPanelShow(view: CommentEditView) {
                if (!isReplyPanelOpen) {
                    isReplyPanelOpen = true
                    stayTracker.reportClickComment(
                        bookId,
                        postId,
                        getReplyLevel(),
                        if (replyTarget != null) "click_reply" else "click_panel",
                        position,
                        tabName
                    )
                }
                isCommentInputActive = true
            }

            override fun onSendClick(view: CommentEditView, content: String) {
                publishComment(view, content, replyTarget)
            }

            // Returns the editor to new-comment mode: the target and hint go back to the default,
            // and both tracking flags are cleared so the next opening reports again.
            override fun onReset(view: CommentEditView) {
                replyTarget = null
                binding?.editView?.setHintText(getString(AppR.string.comment_chapter_allcomment_page_writeguide))
                isReplyPanelOpen = false
                isCommentInputActive = false
                view.resetInput()
            }

            override fun onDismiss(view: CommentEditView) {
                isCommentInputActive = false
            }
        })
        // Hides the keyboard, reports the click, and shows the more menu. The owner items are used
        // when the post author's id string equals the signed-in account id, and the reporter items
        // otherwise.
        binding?.ivPostMore?.setThrottledClickListener(task = {
            hideKeyboard(context)
            val clickParams = Params().apply {
                put("post_id", postId)
                put("clicked_content", "...")
                put("position", position)
                if (position == "inbox") {
                    put("inbox_tab_name", tabName)
                }
            }
            ReportManager.reportEvent("click_post_detail", clickParams)
            val popupWindow = CommentPopupWindow(context as Activity, postViewModel)
            val postUserId = postViewModel?.postDetailLiveData?.value?.data?.userInfo?.userId
            if (postUserId.toString() == AccountManager2.getAccount().getUserId()) {
                popupWindow.updateItems(CommentPopupWindow.ownerMenuItems)
            } else {
                popupWindow.updateItems(CommentPopupWindow.reporterMenuItems)
            }
            popupWindow.setListener(PostMoreActionListener(this))
            val anchorView = binding?.ivPostMore
            val xOffset = dpToPx(context, 24f)
            val location = IntArray(2)
            binding?.ivPostMore?.getLocationOnScreen(location)
            val yOffset = location[1] + dpToPx(context, 38f)
            popupWindow.showAtLocation(anchorView, Gravity.END or Gravity.TOP, xOffset, yOffset)
        })

        binding?.postRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Previous scroll state, used to detect a new drag that starts from rest.
            var lastState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // A drag that begins from idle at the very bottom asks for more comments
                    // again, but only when the repository has more and the footer reports
                    // isShowingState.
                    if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (!recyclerView.canScrollVertically(1)) {
                            // No underlying view scroll - meaning it can scroll no more
                            postViewModel?.let {
                                if (it.repository.hasMore && footLayout.isShowingState) {
                                    loadMoreComments()
                                }
                            }
                        }
                    }
                }
                // Updated even when offline, so the idle-to-dragging check stays correct once the
                // network returns.
                lastState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Start loading more once within 300dp of the bottom
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - dpToPx(
                        safeContext,
                        300f
                    ) || !recyclerView.canScrollVertically(1)
                ) {
                    // Fires on every scroll callback near the end. Repeats are absorbed by
                    // loadMoreComments, which ignores calls while a request is still running.
                    postViewModel?.let {
                        if (it.repository.hasMore) {
                            loadMoreComments()
                        }
                    }
                }

                binding?.postRecyclerView?.let { recyclerView ->
                    val currentFirstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    // On leaving the post row, the top bar background fades out over 200ms, the
                    // divider appears, and the header flag of the first top-comment or state row
                    // is set to hidden. Scrolling back to position 0 reverses all three.
                    if (currentFirstVisiblePosition != 0 &&
                            lastFirstVisiblePosition == 0) {
                        ObjectAnimator.ofFloat(binding?.topBarBgView, "alpha", 1f, 0f)?.apply {
                            duration = 200
                            start()
                        }
                        binding?.topDividerLine?.visibility = View.VISIBLE
                        updateFooterState(false)
                    }
                    else if (currentFirstVisiblePosition == 0) {
                        if (lastFirstVisiblePosition != 0) {
                            ObjectAnimator.ofFloat(binding?.topBarBgView, "alpha", 0f, 1f)?.apply {
                                duration = 200
                                start()
                            }
                            binding?.topDividerLine?.visibility = View.GONE
                            updateFooterState(true)
                        }
                    }
                    lastFirstVisiblePosition = currentFirstVisiblePosition
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.fragment_post_detail

    /**
     * Reads the fragment arguments. postId, commentId, replyId and from_push arrive as strings and
     * fall back to 0 when they cannot be parsed, while rank and user_id are read as longs with
     * defaults 1 and 0.
     */
    override fun initView() {
        arguments?.let {
            postId = parseLongOr(it.getString("postId"), 0L)
            commentId = parseLongOr(it.getString("commentId"), 0L)
            replyId = parseLongOr(it.getString("replyId"), 0L)
            color = it.getString("color", "")
            rank = it.getLong("rank", 1L)
            position = it.getString("position", "")
            tabName = it.getString("tabName", "")
            userId = it.getLong("user_id", 0L)
            fromPush = parseIntOr(it.getString("from_push"), 0)
        }
    }

    /**
     * Builds the state layout, whose retry callback reloads with enter type "retry", and the
     * adapter. It then starts the first load and registers for bus events, which onDestroy
     * unregisters.
     */
    override fun initData() {
        commonLayout = CommonLayout.createInstance(binding?.postDetailLayout) {
            loadPostData("retry")
        }
        binding?.layoutContainer?.addView(commonLayout)
        // Status 1 is set here. The post observer later switches it to 2 on success or 3 on error.
        commonLayout?.setStatus(1)

        commentAdapter = RecyclerHeaderFooterClient()
        // The view model gets the adapter's own list, so rows it changes are the rows the adapter
        // draws.
        postViewModel?.commentList = commentAdapter?.dataList

        // The class of each list item selects its row factory. For example, a PostReplyRequest
        // item is drawn by PostTopCommentHolderFactory and a LoadMoreModel by
        // PostReplyLoadMoreHolderFactory.
        commentAdapter?.let {
            it.register(PostItemModel::class.java, PostHolderFactory(postViewModel, from))
            it.register(PostReplyRequest::class.java, PostTopCommentHolderFactory(postViewModel, from))
            it.register(PostCommentModel::class.java, PostCommentHolderFactory(postViewModel, from))
            it.register(PostReplyModel::class.java, PostCommentReplyHolderFactory(postViewModel, from))
            it.register(LoadMoreModel::class.java, PostReplyLoadMoreHolderFactory(postViewModel))
            it.register(PostPageState::class.java, ErrorHolderFactory(postViewModel))
        }

        binding?.postRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = commentAdapter
        }
        binding?.editView?.setHintText(getString(AppR.string.comment_chapter_allcomment_page_writeguide))
        // Starts both the post request and the comment load, and registers so that
        // ReplyCommentEvent reaches onReplyComment.
        loadPostData("init")
        BusProvider.register(this)
    }

    /**
     * Records the enter time for the stay duration and reports the enter event. Entries from the
     * inbox skip both.
     */
    override fun onShow() {
        super.onShow()
        if (position != "inbox") {
            stayTracker.enterTime = SystemClock.elapsedRealtime()
            val params = Params().apply {
                put("post_id", postId)
                put("rank", rank)
                put("position", position)
                put("from_push", fromPush)
            }
            ReportManager.reportEvent("enter_post_detail_page", params)
        }
    }

    /**
     * Creates the view model and copies the arguments into its fields as named there: commentId
     * into sortType, replyId into topCommentId, color into sort, position into keyword, tabName
     * into source, userId into diggCount and fromPush into pageNumber. The observers and
     * loadPostData read sortType, sort and keyword back.
     */
    override fun initListener() {
        postViewModel = createViewModel(PostDetailViewModel::class.java)
        postViewModel?.postId = postId
        postViewModel?.sortType = commentId
        postViewModel?.topCommentId = replyId
        postViewModel?.sort = color
        postViewModel?.keyword = position
        postViewModel?.source = tabName
        postViewModel?.diggCount = userId
        postViewModel?.commentList = commentAdapter?.dataList
        postViewModel?.pageNumber = fromPush
        postViewModel?.dialogParams = getPageRecordFromObject(activity)
    }

    override fun initObserver() {
        postViewModel?.run {
            // Handles the post result. Success sets contentState, may report the enter event, and
            // either renders the post or shows the not-exist animation. Either way it closes the
            // state layout and ends the pending scene event.
            postDetailLiveData.observe(this@PostDetailFragment, Observer {
                if (it.isSuccess) {
                    isPostLoaded = true
                    val post = it.data
                    if (post == null) {
                        contentState = "0"
                    } else {
                        // The first replyTarget entry decides the state: a bookStatus accepted by
                        // isStatusThreeOrTwo gives "2", and anything else, including a missing
                        // entry, gives "1".
                        contentState = if (post.replyTarget?.getOrNull(0)?.bookStatus.isStatusThreeOrTwo()) "2" else "1"
                    }
                    reportPostEnter()
                    // Only a post with a non-empty replyTarget is rendered; a null post or an
                    // empty replyTarget shows the looping not-exist animation.
                    if (it.data != null && !isNullOrEmpty(it.data!!.replyTarget)) {
                        it.data?.let { data ->
                            postModel = data
                            bookId = (data.replyTarget?.get(0)?.bookId).takeIf { b -> b != null && data.replyTarget != null && data.replyTarget!![0] != null } ?: ""
                            binding?.let { b ->
                                ImageLoaderUtils.loadImage(b.ivAvatar, data.userInfo?.userAvatar)
                                b.tvName.text = data.userInfo?.userName

                                val bgColor = postViewModel?.sort ?: ""
                                // A value without '#' gets one prepended, so "FF0000" and
                                // "#FF0000" parse the same. An empty or malformed string makes
                                // parseColor throw, and the fixed fallback colour is used instead.
                                val bgColorInt = try {
                                    if (bgColor.isNotEmpty() && bgColor[0] != '#') Color.parseColor("#$bgColor") else Color.parseColor(bgColor)
                                } catch (e: Throwable) {
                                    Color.parseColor("#D3E5DE")
                                }
                                b.topBarBgView.setBackgroundColor(bgColorInt)
                                data.userInfo?.let { userInfo ->
                                    if (userInfo.isAuthor) {
                                        b.authorText.visibility = View.VISIBLE
                                    } else {
                                        b.authorText.visibility = View.GONE
                                    }
                                    // Asks the mine service for the user's highest tag. Only
                                    // TopAuthor shows the sign image, using that tag's normal-size
                                    // icon.
                                    val highestType = ServiceLocator.getService(IMine::class.java).getHighestUserTag(userInfo.userTags)
                                    if (highestType == AuthorListType.TopAuthor) {
                                        val signIconRes = ServiceLocator.getService(IMine::class.java).getTagIconRes(highestType, CardSize.NORMAL)
                                        b.authorSignImage.setBackgroundResource(signIconRes)
                                        b.authorSignImage.visibility = View.VISIBLE
                                    } else {
                                        b.authorSignImage.visibility = View.GONE
                                    }
                                }

                                // Both the avatar and the name open the author's profile.
                                b.ivAvatar.setThrottledClickListener(task = {
                                    openUserProfile(data.userInfo)
                                })

                                b.tvName.setThrottledClickListener(task = {
                                    openUserProfile(data.userInfo)
                                })
                            }
                        }
                        // Before any comments arrive, the list becomes [post, Loading state].
                        // After comments have arrived, only slot 0 is replaced, so the loaded
                        // comments stay in place.
                        if (!isCommentsLoaded) {
                            commentAdapter?.apply {
                                dataList.clear()
                                dataList.add(it.data)
                                dataList.add(PostPageState(ErrorStatus.Loading))
                            }
                        } else {
                            commentAdapter?.dataList?.set(0, it.data)
                        }
                        // Before comments load this only notifies the adapter, because
                        // refreshCommentList changes the list only after isCommentsLoaded is true.
                        refreshCommentList()
                        binding?.editView?.enableEdit()
                        binding?.noPostAnimation?.let { lottie ->
                            lottie.cancelAnimation()
                            lottie.visibility = View.GONE
                        }
                    } else {
                        binding?.noPostAnimation?.let { lottie ->
                            lottie.imageAssetsFolder = "lottie_img/book_underreview/"
                            lottie.setAnimation("book_underreview.json")
                            lottie.repeatCount = ValueAnimator.INFINITE
                            lottie.playAnimation()
                        }
                        binding?.postNotExistLayout?.visibility = View.VISIBLE
                    }
                    commonLayout?.setStatus(2)
                    pageState?.end(0)
                    pageState = null
                } else if (it.isError) {
                    commonLayout?.setStatus(3)
                    val error = it.error
                    if (error is Throwable) {
                        pageState?.endWithError(error)
                    } else {
                        pageState?.endWithFailure()
                    }
                    pageState = null
                }
            })

            // Rebuilds the whole list as postModel followed by the comments, or followed by a
            // state row. If comments arrive before the post, slot 0 holds the default
            // PostItemModel until the post observer replaces slot 0.
            commentsLiveData.observe(this@PostDetailFragment, Observer {
                isCommentsLoaded = true
                val resultTargets = arrayListOf<Any>(postModel)
                commentAdapter?.run {
                    dataList.clear()
                    if (it.isSuccess) {
                        if (!isNullOrEmpty(it.data)) {
                            // sortType holds the commentId argument. A non-zero one that differs
                            // from the first comment marks the reply target missing, and
                            // reportPostEnter then sends "3".
                            val isTargetCommentFirst = sortType == it.data?.get(0)?.commentId
                            if (sortType != 0L && !isTargetCommentFirst) {
                                isReplyTargetMissing = true
                            }
                            resultTargets.addAll(it.data!!)
                            dataList.addAll(resultTargets)
                            removeFooter(footLayout)
                            // The footer is removed first and then added, so it appears exactly
                            // once. It shows no-more at once when the repository has no further
                            // page.
                            addFooter(footLayout)
                            if (!repository.hasMore) {
                                showLoadDone()
                            }
                            hasMoreComments = true
                        } else {
                            // An empty first page shows the NoContent row, removes the footer and
                            // turns paging off.
                            resultTargets.add(PostPageState(ErrorStatus.NoContent))
                            dataList.addAll(resultTargets)
                            removeFooter(footLayout)
                            hasMoreComments = false
                        }
                        val comments = it.data
                        // Runs once for the first result. For example, commentId 55 passes when
                        // the first comment is 55; a first comment of 60 shows the toast and
                        // returns early. The early return skips the report and refresh at the end,
                        // which is why they are called here as well.
                        if (!hasHandledInboxTarget) {
                            hasHandledInboxTarget = true
                            if (commentId != 0L) {
                                if (isNullOrEmpty(comments)) {
                                    ToastUtils.showResToast(AppR.string.inbox_comment_deleted_toast)
                                    reportPostEnter()
                                    refreshCommentList()
                                    return@Observer
                                }
                                val isHeadCommentExist = comments?.get(0)?.commentId == commentId
                                if (!isHeadCommentExist) {
                                    ToastUtils.showResToast(AppR.string.inbox_comment_deleted_toast)
                                    reportPostEnter()
                                    refreshCommentList()
                                    return@Observer
                                }
                            }
                            // For example, replyId 7 passes for [comment 55, reply 7]. A
                            // single-item list, or a second item with another replyId, shows the
                            // toast, but the list is still shown.
                            if (replyId != 0L && comments != null) {
                                val second = comments.getOrNull(1)
                                if (comments.size < 2 || (second as? Level2CommentModel)?.replyId != replyId) {
                                    ToastUtils.showResToast(AppR.string.inbox_comment_deleted_toast)
                                }
                            }
                        }
                    } else if (it.isError) {
                        // A failed first page shows an error row after the post and turns paging
                        // off.
                        resultTargets.add(PostPageState(ErrorStatus.ErrorPage))
                        dataList?.addAll(resultTargets)
                        removeFooter(footLayout)
                        hasMoreComments = false
                    }
                }
                reportPostEnter()
                refreshCommentList()
            })

            // Handles later pages. An empty page shows no-more, and otherwise the items are
            // appended, with no-more shown when the repository has none left. A failure puts the
            // footer into its error state.
            hotCommentsLiveData.observe(this@PostDetailFragment, Observer {
                if (it.isSuccess) {
                    if (isNullOrEmpty(it.data)) {
                        showLoadDone()
                    } else {
                        LogUtils2.infoLog("PostDetailFragment", "load more comment success，append size = ${it.data?.size}")
                        commentAdapter?.appendData(it.data, false, true, true)
                        if (!repository.hasMore) {
                            showLoadDone()
                        }
                    }
                    LogUtils2.infoLog("PostDetailFragment", "moreCommentLiveData receive data success: ${it.data}")
                } else {
                    footLayout.showError()
                    LogUtils2.infoLog("PostDetailFragment", "show load error")
                    LogUtils2.errorLogAlt("PostDetailFragment", "moreCommentLiveData receive data failed: ${it.message}")
                }
            })

            // Merges a page of replies under its level-1 comment. Replies whose id is already in
            // that comment's replyIds are skipped, which keeps re-fetched or locally added replies
            // from showing twice.
            commentReplyLiveData.observe(this@PostDetailFragment, Observer {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        var level1Index = 0
                        val replyIds = LinkedHashSet<Long>()
                        val replyRequests = ArrayList<Any>()
                        commentAdapter?.dataList?.forEachIndexed { index, any ->
                            if (any is CommentLevel1Model && data.commentId == any.commentId) {
                                data.replyList?.forEach { reply ->
                                    val replyModel = reply as? PostReplyModel
                                    if (replyModel != null) {
                                        val replyId = replyModel.replyId
                                        if (!any.replyIds.contains(replyId)) {
                                            replyRequests.add(reply)
                                            any.replyIds.add(replyId)
                                        }
                                    }
                                }
                                replyIds.addAll(any.replyIds)
                                level1Index = index
                            }
                        }
                        // Finds the load-more row of the same comment, stores the next offset, the
                        // count as cursor, and the number of known reply ids, then stops at the
                        // first match. Index 0 means not found, because slot 0 is the post.
                        var loadMoreIndex = 0
                        run findLoadMore@{
                            commentAdapter?.dataList?.forEachIndexed { index, any ->
                                if (any is LoadMoreModel && data.commentId == any.commentId) {
                                    any.loading = false
                                    any.offset = data.nextOffset
                                    any.cursor = data.count
                                    any.loadedCount = replyIds.size
                                    loadMoreIndex = index
                                    return@findLoadMore
                                }
                            }
                        }
                        commentAdapter?.let { adapter ->
                            if (level1Index > 0 && level1Index < adapter.dataList.size) {
                                adapter.notifyItemChanged(level1Index)
                            }
                        }
                        // For example, with the load-more row at 5 and two new replies: when there
                        // are no more replies, row 5 is removed and the replies take 5 and 6.
                        // Otherwise they are inserted at 5 and 6 and the load-more row moves to 7.
                        if (loadMoreIndex > 0) {
                            if (!data.hasMore) {
                                commentAdapter?.dataList?.removeAt(loadMoreIndex)
                                commentAdapter?.notifyItemRemoved(loadMoreIndex)
                                // After removing the load-more row, the row just above it is also
                                // refreshed.
                                commentAdapter?.notifyItemChanged(loadMoreIndex - 1)
                            } else {
                                commentAdapter?.notifyItemChanged(loadMoreIndex)
                            }
                            if (!isNullOrEmpty(replyRequests)) {
                                commentAdapter?.dataList?.addAll(loadMoreIndex, replyRequests)
                                commentAdapter?.notifyItemRangeInserted(loadMoreIndex, replyRequests.size)
                            }
                        }
                    }
                    LogUtils2.infoLog("PostDetailFragment", "wrappedReplyLiveData receive data success: ${it.data}")
                } else {
                    (it.error as? Long)?.let { commentId ->
                        var loadMoreIndex = 0
                        commentAdapter?.dataList?.forEachIndexed { index, any ->
                            if (any is LoadMoreModel && any.commentId == commentId) {
                                any.loading = false
                                loadMoreIndex = index
                            }
                        }
                        commentAdapter?.notifyItemChanged(loadMoreIndex)
                    }
                    ToastUtils.showResToast(AppR.string.common_comment_loading_failed)
                    LogUtils2.errorLogAlt("PostDetailFragment", "wrappedReplyLiveData receive data failed: ${it.message}")
                }
            })

            // Inserts a newly published comment or reply locally. All other comments get isShown
            // false and the new one true. The editor is then reset and the draft of the target
            // used is cleared.
            addReplyLiveData.observe(this@PostDetailFragment, Observer {
                if (it.isSuccess) {
                    val item = it.data
                    if (item is CommentLevel1Model) {
                        val dataItem: CommentModel = item
                        commentAdapter?.dataList?.forEach { element -> if (element is CommentModel) element.isShown = false }
                        dataItem.isShown = true
                        if (!TextUtil.isEmptyString(dataItem.text)) {
                            commentAdapter?.let { adapter ->
                                if (adapter.getDataCount() > 1) {
                                    adapter.dataList.add(1, dataItem)
                                }
                                refreshCommentList()
                            }
                            binding?.postRecyclerView?.scrollToPosition(1)
                        }
                    } else if (item is Level2CommentModel) {
                        val commentModel: Level2CommentModel = item
                        run findParent@{
                            commentAdapter?.dataList?.forEach { element ->
                                if (element is CommentLevel1Model && element.commentId == commentModel.commentId) {
                                    // Adding the new reply id to its parent keeps a later expand
                                    // from inserting the same reply again.
                                    element.replyIds.add(commentModel.replyId)
                                    return@findParent
                                }
                            }
                        }
                        commentAdapter?.dataList?.forEach { element -> if (element is CommentModel) element.isShown = false }
                        commentModel.isShown = true
                        if (!TextUtil.isEmptyString(commentModel.text)) {
                            var tempPosition = 0
                            val replyToUser = commentModel.replyToUserInfo
                            run findAnchor@{
                                // Insert after the replied reply, or after the level-1 comment when replying to it directly
                                if (replyToUser != null && replyToUser.userId != 0L) {
                                    commentAdapter?.dataList?.forEachIndexed { index, element ->
                                        if (element is Level2CommentModel && element.replyId == commentModel.parentReplyId) {
                                            tempPosition = index
                                            return@findAnchor
                                        }
                                    }
                                } else {
                                    commentAdapter?.dataList?.forEachIndexed { index, element ->
                                        if (element is CommentLevel1Model && element.commentId == commentModel.commentId) {
                                            tempPosition = index
                                            return@findAnchor
                                        }
                                    }
                                }
                            }
                            // Inserted right after the anchor, clamped to the list end. For
                            // example, an anchor reply at 6 puts the new reply at 7; with no
                            // anchor found, tempPosition stays 0 and the reply lands at 1.
                            commentAdapter?.dataList?.let { list ->
                                val targetPosition = tempPosition + 1
                                list.add(if (targetPosition > list.size) list.size else targetPosition, commentModel)
                            }
                            commentAdapter?.notifyDataSetChanged()
                            binding?.postRecyclerView?.scrollToPosition(tempPosition + 1)
                        }
                    }
                    binding?.editView?.resetInput()
                    binding?.editView?.startInput()
                    // A replayed send cleared the draft of the target captured at intercept time;
                    // a direct send clears the current target's draft.
                    if (isSendPending) {
                        contentCache.putCachedContent(pendingReplyTarget, "")
                        pendingReplyTarget = null
                    } else {
                        contentCache.putCachedContent(replyTarget, "")
                    }
                    LogUtils2.infoLog("PostDetailFragment", "addCommentLiveData receive data success: ${it.data}")
                } else if (it.isError) {
                    // Only an Int error can match the blocked-by-others code; any other error type
                    // uses the literal default in the comparison. Both toast paths report the same
                    // toast_show event.
                    if ((it.error as? Int ?: 19671001) == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                        ToastUtils.showResToast(AppR.string.profile_block_comment)
                    } else {
                        ToastUtils.showResToast(AppR.string.common_errors_network)
                    }
                    val params = Params().apply {
                        put("toast", "internet_submit_failed_toast")
                    }
                    ReportManager.reportEvent("toast_show", params)
                    LogUtils2.errorLogAlt("PostDetailFragment", "addCommentLiveData receive data failed: ${it.message}")
                }
                // Runs for every result, so the loading state and the pending-send flag never
                // outlive a response.
                binding?.editView?.hideLoading()
                isSendPending = false
            })
        }
    }

    /**
     * Reports the stay time as the current time minus enterTime. For example, entering at 10000ms
     * and hiding at 25000ms reports 15000. Inbox entries report nothing.
     */
    override fun onHide() {
        super.onHide()
        if (position != "inbox") {
            val params = Params().apply {
                put("post_id", postId)
                put("rank", rank)
                put("position", position)
                put("stay_time", SystemClock.elapsedRealtime() - stayTracker.enterTime)
                put("from_push", fromPush)
            }
            ReportManager.reportEvent("stay_post_detail_page", params)
        }
    }

    @SuppressLint("CheckResult")
    fun handleCommentAction() {
        when (postViewModel?.mode) {
            CommentAction.REPORT -> {
                postViewModel?.reportDialog?.startReport()
            }

            CommentAction.DIGG -> {
                // The target row index is model.replyCount, which must be a valid index into
                // dataList. The like state and count change in the list before the request is
                // sent. For example, isLoading false sets userDigg true and moves the count from
                // 10 to 11.
                postViewModel?.let { model ->
                    val targetItem = commentAdapter?.dataList?.get(model.replyCount)
                    val commentModel = targetItem as? CommentModel
                    commentModel?.let { comment ->
                        comment.userDigg = !model.isLoading
                        comment.diggCount += if (comment.userDigg) 1 else -1

                        when (comment) {
                            is CommentLevel1Model -> {
                                // Level-1 comments and level-2 replies use different view model
                                // calls and different result consumers; each consumer receives the
                                // comment and this fragment.
                                postViewModel?.diggComment(comment.commentId, comment.userDigg)
                                    ?.subscribe(LikeBlockedConsumer(comment, this@PostDetailFragment, model))
                            }

                            is Level2CommentModel -> {
                                postViewModel?.diggComment2(comment.replyId, comment.userDigg, DiggTargetType.Reply)
                                    ?.subscribe(CommentBlockedConsumer(comment, this@PostDetailFragment, model))
                            }
                        }
                        commentAdapter?.notifyItemChanged(model.replyCount)
                    }
                }
            }

            CommentAction.EDIT_TEXT -> {
                binding?.editView?.requestInput()
            }

            // Publishes the draft stored for the target captured at intercept time. Nothing is
            // sent when that target has no draft.
            CommentAction.SEND_MSG -> {
                binding?.editView?.let { editView ->
                    contentCache.getCachedContent(pendingReplyTarget)?.let {
                        publishComment(editView, it, pendingReplyTarget)
                    }
                }
            }

            // Same optimistic toggle as DIGG, applied to the post in slot 0, with the row
            // refreshed before the request is sent.
            CommentAction.POST_DIGG -> {
                postViewModel?.let { model ->
                    val targetItem = commentAdapter?.dataList?.get(0)
                    val post = targetItem as? PostItemModel
                    post?.let {
                        val newDiggState = !model.isLoading
                        it.userDigg = newDiggState
                        it.diggCount += if (newDiggState) 1 else -1
                        commentAdapter?.notifyItemChanged(0)
                        model.diggPost(it.postId, it.userDigg).subscribe(PostBlockedConsumer(it, this@PostDetailFragment))
                    }
                }
            }

            // Opens the reply editor for the view model's comment after 400ms, with the result
            // observed on the main thread.
            CommentAction.REPLY -> {
                postViewModel?.commentItem?.let { comment ->
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onReplyComment(ReplyCommentEvent(comment))
                        }

                }
            }

            else -> {}
        }
    }

    /**
     * Level used in analytics: 1 for a new comment, 2 for a reply to a level-1 comment, and 3 for
     * a reply to a reply.
     */
    fun getReplyLevel(): Int {
        return when (replyTarget) {
            is CommentLevel1Model -> 2
            is Level2CommentModel -> 3
            else -> 1
        }
    }

    /**
     * Requests the next page from the view model's commentOffset, with zeros for the two id
     * arguments. The footer shows loading even when the call is ignored because an earlier
     * request's disposable is still active.
     */
    fun loadMoreComments() {
        if (hasMoreComments) {
            footLayout.showLoading()
            LogUtils2.infoLog("PostDetailFragment", "show load more")
            postViewModel?.let { model ->
                val runningRequest = model.loadMoreDisposable
                if (runningRequest != null && !runningRequest.isDisposed) {
                    LogUtils2.infoLog("PostDetailViewModel", "ignore postMoreComment request for another request is running")
                } else {
                    model.loadMoreDisposable = model.repository.getComments(model.postId, 0L, 0L, model.commentOffset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LoadMoreCommentsSuccessConsumer<Any>(model), LoadMoreCommentsFailureConsumer<Any>(model))
                }
            }
        }
    }

    fun showLoadDone() {
        footLayout.showNoMore()
        LogUtils2.infoLog("PostDetailFragment", "show load done")
    }

    /**
     * A null user passes a null encrypted id and the string "null" as userId.
     */
    fun openUserProfile(targetUserInfoModel: UserInfoModel?) {
        ServiceLocator.getService(IMine::class.java).openMinePage(
            context,
            encryptedUserId = targetUserInfoModel?.encryptedUserId,
            userId = targetUserInfoModel?.userId.toString(),
            from = "book_comment"
        )
    }

    /**
     * Each call starts a new scene event, tagged with the enter type and the network state, and
     * replaces pageState. The post request is skipped while one is still running, but loadComments
     * is called every time.
     */
    fun loadPostData(enterType: String) {
        val loadPostDataEvent = PostDetailPageLoadAction()
        loadPostDataEvent.addParam("enter_from", enterType)
        loadPostDataEvent.addParam("network_status", if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) "1" else "0")
        pageState = loadPostDataEvent
        postViewModel?.let { model ->
            val runningRequest = model.loadPostDisposable
            if (runningRequest != null && !runningRequest.isDisposed) {
                LogUtils2.infoLog("PostDetailViewModel", "ignore loadPostData request for another request is running")
            } else {
                // Maps the entry source to the request's source page. For example, keyword "inbox"
                // gives NotificationMessage, and any value other than "home_page" or "inbox" gives
                // BookTopicListPage.
                val pageSource = when (model.keyword) {
                    "home_page" -> I18nSourcePageType.TalveTix
                    "inbox" -> I18nSourcePageType.NotificationMessage
                    else -> I18nSourcePageType.BookTopicListPage
                }
                val request = MGetPostDataRequest()
                request.postIds = model.postId.toString()
                request.sourcePage = pageSource
                val observable = rpcServerProxy().mGetPostDataRxJava(request).map(PostDataMapper.INSTANCE)
                model.loadPostDisposable = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoadPostSuccessConsumer<Any>(model), LoadPostFailureConsumer<Any>(model))
            }
            model.loadComments()
        }
    }

    /**
     * Marks the first top-comment or state row as shown or hidden and refreshes only that row.
     * Only one of the two flags is written per call; the other keeps its earlier value.
     */
    fun updateFooterState(isShown: Boolean) {
        commentAdapter?.let { adapter ->
            var targetPosition = -1
            run listLoop@{
                adapter.dataList.forEachIndexed { index, item ->
                    when (item) {
                        is PostReplyRequest -> {
                            if (isShown) {
                                item.headerShown = true
                            } else {
                                item.headerHidden = true
                            }
                            targetPosition = index
                            return@listLoop
                        }

                        is PostPageState -> {
                            if (isShown) {
                                item.headerShown = true
                            } else {
                                item.headerHidden = true
                            }
                            targetPosition = index
                            return@listLoop
                        }
                    }
                }
            }
            if (targetPosition != -1) {
                adapter.notifyItemChanged(targetPosition)
            }
        }
    }

    /**
     * Keeps a single top comment at slot 1. The first PostReplyRequest is wrapped back into a
     * plain comment, and slot 1, when it holds a PostCommentModel, is wrapped into a
     * PostReplyRequest. For example, after a new comment is inserted at 1, the old top comment
     * becomes plain and the new one becomes the top.
     */
    fun refreshCommentList() {
        commentAdapter?.let { adapter ->
            // Only the comment at position 1 is shown as the top comment
            var lastCommentIndex = -1
            if (isCommentsLoaded && adapter.dataList.size > 1) {
                run findTop@{
                    adapter.dataList.forEachIndexed { index, comment ->
                        if (comment is PostReplyRequest) {
                            lastCommentIndex = index
                            return@findTop
                        }
                    }
                }
                if (lastCommentIndex != -1) {
                    adapter.dataList[lastCommentIndex] = PostCommentModel(adapter.dataList[lastCommentIndex] as? PostReplyRequest)
                }
            }

            if (isCommentsLoaded && adapter.dataList.size > 1) {
                if (adapter.dataList[1] is PostCommentModel) {
                    adapter.dataList[1] = PostReplyRequest(adapter.dataList[1] as PostCommentModel)
                }
            }

            // With more than two items, the first state row (for example, a leftover Loading row)
            // is removed. Only one is removed per call.
            if (isCommentsLoaded && adapter.dataList.size > 2) {
                val iterator = adapter.dataList.iterator()
                var removed = false
                while (!removed && iterator.hasNext()) {
                    if (iterator.next() is PostPageState) {
                        iterator.remove()
                        removed = true
                    }
                }
            }

        }
        commentAdapter?.notifyDataSetChanged()
    }

    /**
     * Called from both observers. hasReportedEnter makes the first call that meets the conditions
     * the only one that reports.
     */
    fun reportPostEnter() {
        // Missing or reviewed posts are reported at once; normal posts wait for both post and comments
        if (!hasReportedEnter) {
            if (contentState != "0" && contentState != "2") {
                if (isCommentsLoaded && isPostLoaded) {
                    if (isReplyTargetMissing) {
                        stayTracker.reportPostShow(position, "3", tabName)
                    } else {
                        stayTracker.reportPostShow(position, "1", tabName)
                    }
                    hasReportedEnter = true
                }
            } else {
                hasReportedEnter = true
                stayTracker.reportPostShow(position, contentState, tabName)
            }
        }
    }

    /**
     * Reports the publish click first, even for a send that is rejected afterwards. The level and
     * pull_type come from replyTarget, not from the commentModel argument. The send is stopped
     * when offline, over 800 characters, or empty. For example, 801 characters shows the too-many
     * toast with 800.
     */
    fun publishComment(editView: CommentEditView, content: String, commentModel: CommentModel?) {
        val publishParams = Params().apply {
            put("parent_id", postId)
            put("type", "post_comment")
            put("level", getReplyLevel())
            put("pull_type", if (replyTarget != null) "click_reply" else "click_panel")
            put("position", position)
            if (position == "inbox") {
                put("inbox_tab_name", tabName)
            }
        }
        ReportManager.reportEvent("click_publish_comment", publishParams)

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showTextToast(resources.getString(AppR.string.common_errors_network))
            val params = Params().apply {
                put("toast", "internet_submit_failed_toast")
            }
            ReportManager.reportEvent("toast_show", params)
            return
        }

        if (content.length > 800) {
            ToastUtils.showTextToast(resources.getString(AppR.string.common_submitfailed_toomany_chars_toast, 800))
            val params = Params().apply {
                put("toast", "upper_limit_for_chapter_comment")
            }
            ReportManager.reportEvent("toast_show", params)
            return
        } else if (content.length < 1) {
            val minReqChars = 1
            ToastUtils.showTextToast(resources.getString(AppR.string.common_submitfailed_toofew_chars_toast, minReqChars))
            return
        }

        if (!TextUtil.isEmptyString(content)) {
            editView.showLoading()
            // Routes by target. A level-1 target replies with zero reply and user ids, and a
            // level-2 target passes its replyId and author id (0 if unknown). No target sends a
            // new level-1 comment through the RPC, tracked by PublishContentAction and skipped
            // while an earlier add request is still running.
            when (commentModel) {
                is CommentLevel1Model -> {
                    postViewModel?.addCommentReply(commentModel.commentId, 0L, 0L, content)
                }

                is Level2CommentModel -> {
                    postViewModel?.addCommentReply(
                        commentModel.commentId, commentModel.replyId, commentModel.userInfo?.userId ?: 0L, content
                    )
                }

                else -> {
                    postViewModel?.let { model ->
                        val runningRequest = model.addCommentDisposable
                        if (runningRequest != null && !runningRequest.isDisposed) {
                            LogUtils2.infoLog("PostDetailViewModel", "ignore addComment request for another request is running")
                        } else {
                            val publishAction = PublishContentAction("post_comment_level1")
                            val request = AddNovelCommentRequest()
                            request.groupId = model.postId
                            request.text = content
                            request.serviceId = NovelCommentServiceId.PostCommentServiceId
                            val observable = rpcServerProxy().addNovelCommentRxJava(request).map(AddNovelCommentResponseMapper.INSTANCE)
                            val commentObservable = observable.map(AddNovelCommentMapper.INSTANCE)
                            model.addCommentDisposable = commentObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AddCommentSuccessConsumer<Any>(model, publishAction), AddCommentFailureConsumer<Any>(model, publishAction))
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles reply requests from rows and from the REPLY replay. It returns when
     * isActuallyVisible() is false. While input is already active, a reply tap only closes the
     * keyboard; otherwise it sets the target, opens the keyboard and focuses the editor.
     */
    @Subscriber
    fun onReplyComment(event: ReplyCommentEvent) {
        if (isActuallyVisible() == true.not()) return
        binding?.let {
            if (isCommentInputActive) {
                hideKeyboard(context)
                return
            }
            replyTarget = event.comment
            toggleKeyboard(context)
            it.editView.getFocus()
            // Both comment levels use the same reply hint, formatted with the author's name.
            when (event.comment) {
                is CommentLevel1Model -> {
                    it.editView.setHintText(
                        String.format(
                            resources.getString(AppR.string.commmon_chapter_reply),
                            event.comment.userInfo?.userName
                        )
                    )
                }

                is Level2CommentModel -> {
                    it.editView.setHintText(
                        String.format(
                            resources.getString(AppR.string.commmon_chapter_reply),
                            event.comment.userInfo?.userName
                        )
                    )
                }
            }
        }
    }

    /**
     * A pending login replay takes priority. Otherwise a pending send clears its flag and, unless
     * the emoji panel is showing, posts EmptyBackTask after 600ms.
     */
    override fun onResume() {
        super.onResume()
        if (needsLoginRefresh) {
            needsLoginRefresh = false
            handleCommentAction()
        } else if (isSendPending) {
            isSendPending = false
            if (binding?.editView?.curInputType != InputType.Emoji) {
                Handler(Looper.getMainLooper()).postDelayed(EmptyBackTask(this), 600)
            }
        }
    }

    /**
     * On the login action, the stored comment action is replayed at once when the fragment is
     * resumed, or deferred to onResume through needsLoginRefresh.
     */
    val broadcastReceiver = object : AbsBroadcastReceiver(*arrayOf("action_mine_login_account")) {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (action == "action_mine_login_account") {
                if (isResumed()) {
                    handleCommentAction()
                } else {
                    needsLoginRefresh = true
                }
            }
        }
    }

    /**
     * Stops bus delivery, releases the editor and unregisters the login receiver before the base
     * class tears down.
     */
    override fun onDestroy() {
        BusProvider.unregister(this)
        binding?.editView?.release()
        broadcastReceiver.unregister()
        super.onDestroy()
    }

}
