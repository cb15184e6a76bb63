/*
 * Shows one comment with its replies, paged in as the user scrolls, and lets the user post replies
 * to the comment or to a single reply. Lifecycle hooks read the arguments, pass them to
 * CommentDetailViewModel, and build a header/footer adapter whose data list the view model shares.
 * The view model's live data then drives what is shown. A CommentEditView listener records which
 * item is being answered and keeps a draft per target in CommentContentCache. When the editor
 * hands an action off to the view model's reply dialog, the chosen mode is saved, and a login
 * broadcast or the next onResume replays it through resumePendingAction.
 */
package com.fenrivel.novel.feature.social.comment.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.network.NetworkUtils
import app.player.callback.AppUtils
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.ToastUtils
import app.social.comment.model.CommentDetailReplyModel
import app.social.comment.model.CommentModel
import app.social.comment.model.CommentDetailModel
import app.comment.helper2.CommentContentCache
import app.comment.helper2.PageOpenCallback
import app.account.AccountManager2
import app.settings.ssconfig.lazyUnsafe
import app.settings.ssconfig.isEmptyValue
import app.monitor.util.MonitorUtils

import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel
import com.fenrivel.novel.feature.social.databinding.FragmentCommentDetailBinding
import com.fenrivel.novel.feature.social.view.edit.CommentEditView
import com.fenrivel.novel.feature.social.view.edit.CommentEditView.InputType
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.rpc.model.CommentStatus
import com.fenrivel.novel.rpc.model.DiggTargetType

import ebooks.reader.mytopia.R as AppR
import ebooks.reader.mytopia.social.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import app.social.comment.model2.CommentEventReporter
import app.social.comment.model2.CommentAction
import app.social.scene.event.SceneEvent
import app.social.scene.event.action.CommentDetailPageLoadAction
import app.comment.event.ReplyCommentEvent
import app.social.comment.adapter.CommentDetailItem
import app.social.comment.adapter.CommentDetailReplyItem
import app.comment.viewmodel.callback.CommentDetailMoreError as LoadMoreErrorConsumer
import app.comment.viewmodel.callback.CommentDetailMoreSuccess as LoadMoreSuccessConsumer
import app.report2.ReportManager
import analytics.event.Params
import app.bookscore.dialog.ProfileEditGuideDialog
import social.comment.listener.DetailRetryListener
import social.comment.listener.DetailDraftRunnable

class CommentDetailFragment : MBaseFragment<FragmentCommentDetailBinding>() {
    /**
     * Taken from the "user_id" argument and passed to the view model; it stays 0 when arguments
     * are missing.
     */
    private var userId : Long = 0

    /**
     * Built on first use, once safeContext is available; initData adds it as the list footer, and
     * the paging code switches it between loading, done and error.
     */
    private val footLayout by lazyUnsafe {
        CommonFootLayout(safeContext)
    }
    /**
     * Set in initViewModel; every other use is null-safe, so calls made before that do nothing.
     */
    private var viewModel: CommentDetailViewModel? = null
    @JvmField var commonLayout: CommonLayout? = null
    /**
     * Holds unsent text keyed by the comment being answered, so each target keeps its own draft.
     */
    private val replyDraftManager = CommentContentCache()
    private var adapter: RecyclerHeaderFooterClient? = null
    /**
     * Makes the deleted-reply toast show at most once, even when the detail data is delivered
     * again.
     */
    private var deleteToastShown = false
    /**
     * Created for each load in startPageLoad; the first detail result reports it and clears it, so
     * each load is reported once.
     */
    private var pageLoadTracker: SceneEvent? = null

    // 标记登录状态是否变化
    private var pendingLoginRefresh = false  // 标记是否需要刷新
    /**
     * Makes the enter-panel event fire once per editing session; onReset clears it.
     */
    private var replyTracked = false
    /**
     * The item the editor is answering; null means a reply to the top comment. It picks the draft
     * key, the hint text and the comment level.
     */
    private var replyTarget: CommentModel? = null
    /**
     * Copy of replyTarget taken when sending is intercepted, so the replayed send and the draft
     * cleanup use the target that was active at that moment.
     */
    @JvmField var pendingTarget: CommentModel? = null
    /**
     * Also true while an intercepted send is pending; it is reset after every reply result.
     */
    private var shouldRefocusEditor = false  // 标记submit后是否需要refocus

    /**
     * True between the panel or keyboard showing and the editor being dismissed or reset;
     * onReplyComment uses it to toggle the keyboard.
     */
    private var editorActive = false

    /**
     * Makes reportInbox send its event only once per fragment instance.
     */
    private var inboxReported = false


    // 章节评论/段评评论
    private var commentType = ""
    /**
     * Derived from commentType in parseArguments: "book" maps to book_comment, and every other
     * value maps to chapter_comment.
     */
    private var commentScene = ""

    /**
     * Ids stay -1 when the argument is missing or can't be parsed as a long.
     */
    private var chapterId : Long = -1 //章节id
    private var bookId : Long = -1  // 书id
    private var commentId: Long = -1 // 评论id
    private var replyId: Long = -1 // 回复id
    private var tabName: String = "" // tab 类型
    /**
     * Defaults to "inbox" when the argument is absent.
     */
    private var position: String = "inbox" // 评论位置


    /**
     * Listens for two actions: a login, which replays any pending action, and a profile update,
     * which refreshes the current user's rows.
     */
    private val loginReceiver = object : AbsBroadcastReceiver(*arrayOf("action_mine_login_account", "action_user_profile_update")) {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            // A login while the page is hidden is only flagged; onResume runs resumePendingAction
            // later.
            if (action == "action_mine_login_account") {
                if (isActuallyVisible) {
                    resumePendingAction()  // 立即执行
                } else {
                    pendingLoginRefresh = true  // 标记，等回到页面再处理
                }
            }
            // Every CommentModel in the adapter whose user id matches the current account gets its
            // avatar and name rewritten from AccountManager2.
            if (action == "action_user_profile_update") {
                //更新评论用户头像
                adapter?.run {
                    // The adapter is refreshed once, and only if at least one row changed.
                    var hasUpdate = false
                    dataList?.let { list ->
                        for (i in list) {
                            val commentModel = i as? CommentModel
                            if (commentModel != null && commentModel.userInfo?.userId == AccountManager2.getInstance().getUserIdValue()) {
                                val userInfo = commentModel.userInfo
                                userInfo?.setUserAvatar(AccountManager2.getInstance().getUserToken())
                                userInfo?.setUserName(AccountManager2.getInstance().getUserName2())
                                hasUpdate = true
                            }
                        }
                    }
                    if (hasUpdate) {
                        notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Replays the action saved by setMode in onInterceptAction, after a login completes. Modes not
     * handled here do nothing.
     */
    @SuppressLint("CheckResult")
    private fun resumePendingAction() {
        viewModel?.mode?.let { mode ->
            when (mode) {
                CommentAction.EDIT_TEXT -> {
                    binding?.editView?.setKeyboardOpening()
                }
                // Waits 400 ms on the main thread and then re-runs onReplyComment with the view
                // model's saved commentItem.
                CommentAction.REPLY -> viewModel?.commentItem?.let { value ->
                    Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onReplyComment(ReplyCommentEvent(value))
                        }
                }
                // The row is taken at index replyCount of the adapter list, and it must be a
                // CommentModel.
                CommentAction.DIGG -> viewModel?.run {
                    val commentModel = this@CommentDetailFragment.adapter?.dataList?.get(replyCount) as? CommentModel
                    commentModel?.let { item ->
                        val willLike = isLoading.not()
                        // Updates the UI first: the like flag and count change before the request.
                        // The callbacks below undo this only when the server answers
                        // blocked-by-others.
                        item.userDigg = willLike
                        item.diggCount += if (willLike) 1 else -1

                        // 发送请求
                        if (item is CommentDetailModel) {
                            val observable = this@CommentDetailFragment.viewModel?.diggComment(item.commentId, willLike)
                            // When blocked and still marked liked, it shows the block toast,
                            // reverses the flag and count, and refreshes the row if the index is
                            // still within range.
                            observable?.subscribe { code ->
                                if (code != null && code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue() && item.userDigg) {
                                    ToastUtils.showToast(AppR.string.profile_block_like)
                                    item.userDigg = false
                                    item.diggCount--
                                    this@CommentDetailFragment.adapter?.let { client ->
                                        if (replyCount >= 0 && replyCount < client.itemCount) {
                                            client.notifyItemChanged(replyCount)
                                        }
                                    }
                                }
                            }
                        } else if (item is CommentDetailReplyModel) {
                            this@CommentDetailFragment.viewModel?.diggTarget(item.replyId, willLike, DiggTargetType.Reply)?.subscribe { code ->
                                if (code != null && code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue() && item.userDigg) {
                                    ToastUtils.showToast(AppR.string.profile_block_like)
                                    item.userDigg = false
                                    item.diggCount--
                                    this@CommentDetailFragment.adapter?.let { client ->
                                        if (replyCount >= 0 && replyCount < client.itemCount) {
                                            client.notifyItemChanged(replyCount)
                                        }
                                    }
                                }
                            }
                        }

                        // Refreshes the row at once with the new like state, without waiting for
                        // the request.
                        this@CommentDetailFragment.adapter?.notifyItemChanged(replyCount)
                    }

                }
                // Sends the draft stored under pendingTarget again; nothing is sent if no draft is
                // cached.
                CommentAction.SEND_MSG -> {
                    binding?.run {
                        val cachedContent = replyDraftManager.getCachedContent(pendingTarget)
                        if (cachedContent != null) {
                            submitComment(editView, cachedContent, pendingTarget)
                        }
                    }
                }
                else -> {}
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comment_detail
    }

    // Read before initViewModel, which hands these fields on to the view model.
    override fun parseArguments() {
        // Missing string ids parse to -1 and a missing user_id to 0; without any arguments every
        // field keeps its default.
        val args = arguments
        if (args != null) {
            commentType = args.getString("type", "")
            chapterId = AppUtils.parseLongOr(args.getString("chapterId"), -1)
            bookId = AppUtils.parseLongOr(args.getString("bookId"), -1)
            commentId = AppUtils.parseLongOr(args.getString("commentId"), -1)
            replyId = AppUtils.parseLongOr(args.getString("replyId"), -1)
            tabName = args.getString("tabName", "")
            position = args.getString("position", "inbox")
            userId = args.getLong("user_id", 0)
        }
        // An empty type finishes the activity, but parsing still continues, so commentScene falls
        // back to chapter_comment.
        if (commentType == "") {
            LogUtils2.e(TAG, "get wrong comment detail type, finish page")
            activity?.finish()
        }
        commentScene = when (commentType) {
            "chapter" -> {
                "chapter_comment"
            }
            "book" ->{
                "book_comment"
            }
            else -> {
                "chapter_comment"
            }
        }

    }


    /**
     * Sets up the title, the event bus registration, the adapter with its footer, and the retry
     * layout, then starts the first load.
     */
    override fun initData() {
        binding?.run {
            titleText.text = resources.getString(AppR.string.inbox_chapter_comment_detail_page)
            editView?.setHintText(getString(AppR.string.comment_chapter_allcomment_page_writeguide))
        }
        BusProvider.register(this)

        // The view model's commentList becomes the adapter's own dataList, so later inserts made
        // through the view model show up in the adapter. This only works if viewModel is already
        // set here.
        adapter = RecyclerHeaderFooterClient().apply {
            viewModel?.commentList = dataList

            registerItem(CommentDetailModel::class.java, CommentDetailItem(viewModel))
            registerItem(CommentDetailReplyModel::class.java, CommentDetailReplyItem(viewModel))
        }

        binding?.detailRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            adapter = this@CommentDetailFragment.adapter
        }

        // The footer is added before any data arrives so the paging state can show below the rows.
        adapter?.addFooter(footLayout)

        // Wraps the content layout in a CommonLayout whose retry listener receives this fragment.
        val layout = CommonLayout.createInstance(binding?.commentContentLayout, DetailRetryListener(this))
        commonLayout = layout
        binding?.containerLayout?.addView(layout)
        // State 1 is set before the first load; the detail observer later moves it to 2 on success
        // or 3 on failure.
        commonLayout?.setState(1)

        startPageLoad("init")
    }

    /**
     * Copies the parsed arguments into the view model. chapterId becomes itemId and tabName
     * becomes reportPosition.
     */
    override fun initViewModel() {
        val model = obtainViewModel(CommentDetailViewModel::class.java)
        viewModel = model
        model.bookId = bookId
        model.itemId = chapterId
        model.commentId = commentId
        model.replyId = replyId
        model.itemType = commentType
        viewModel?.reportPosition = tabName
        viewModel?.position = position
        viewModel?.userId = userId
        viewModel?.parentPage = AppUtils.getParentPage(activity)
    }

    /**
     * Wires the top bar, the back button, the scroll paging and the editor callbacks; it returns
     * early while there is no binding.
     */
    override fun initListener() {
        val viewBinding = binding ?: return
        viewBinding.topBarLayout?.setOnClickListener {
            // 如果输入框是编辑状态，点击先收起
            if (viewBinding.editView.isShowing) {
                viewBinding.editView.forceDismiss()
            }
        }

        // While the editor is open, back only closes it; a second press finishes the activity.
        viewBinding.backButton.setOnClickListener { //回退按钮
            if (viewBinding.editView.isShowing) {
                viewBinding.editView.forceDismiss()
                return@setOnClickListener
            }
            val activity = activity
            if (activity != null) {
                activity.finish()
            }
        }

        // Two triggers load the next page. A drag that starts from idle at the very bottom needs a
        // network connection and a footer that can load more. Plain scrolling fires when near the
        // end. Both then go through loadMoreComments, which drops a request while another is still
        // running.
        viewBinding.detailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Remembers the previous state so a load is only attempted on the change from idle to
            // dragging.
            private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (NetworkUtils.isNetworkConnected(context)) {
                    if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (!recyclerView.canScrollVertically(1)) {
                            viewModel?.run {
                                if (repository.hasMore && footLayout.canLoadMore()) {
                                    loadMoreComments(this@CommentDetailFragment)
                                }
                            }
                        }
                    }
                }
                lastScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Near the end means the visible extent plus the offset reaches the total range
                // minus 300 dp. For example, with range 5000 px, a 300 dp margin of 900 px, extent
                // 1800 px and offset 2300 px, the sum of 4100 px passes the 4100 px limit.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange() - AppUtils.dpToPxF(safeContext, 300f)
                    || !recyclerView.canScrollVertically(1)
                ) {
                    viewModel?.run {
                        if (repository.hasMore) {
                            loadMoreComments(this@CommentDetailFragment)
                        }
                    }
                }
            }
        })

        // The editor reports its lifecycle here. These callbacks keep replyTarget, the drafts, the
        // tracking flags and editorActive in step.
        viewBinding.editView.setOnCommentEditStateChangeListener(object : CommentEditView.StateListener {
            override fun onPanelShow(commentEditView: CommentEditView) {
                // Reports with a fixed "inbox" position. onKeyboardShow sends the parsed position
                // instead. The type is "click_reply" when a reply target is set.
                if (!replyTracked) {
                    replyTracked = true
                    CommentEventReporter.reportEnterCommentPanel(
                        bookId,
                        chapterId,
                        "inbox",
                        commentScene,
                        getCommentLevel(this@CommentDetailFragment),
                        tabName,
                        if (replyTarget != null) "click_reply" else "click_panel",
                        commentId
                    )
                }
                editorActive = true
            }

            // Returning true takes the action over: the mode is saved for resumePendingAction, and
            // the view model's reply dialog is opened.
            override fun onInterceptAction(commentEditView: CommentEditView, triggeredType: CommentAction): Boolean {
                viewModel?.setMode(triggeredType)
                // 如果是发送消息，记录当前要回复的评论
                if (triggeredType == CommentAction.SEND_MSG) {
                    // Saves the target and sets the flag that onResume and the reply observer
                    // read.
                    pendingTarget = replyTarget
                    shouldRefocusEditor = true
                }
                viewModel?.openReplyDialog(activity)
                return true
            }

            // Every edit overwrites the draft for the current target, so switching targets keeps
            // each draft apart.
            override fun onTextChanged(content: String) {
                replyDraftManager.putCachedContent(replyTarget, content)
            }

            // Only switching to emoji input is reported; book_id and level are added only when
            // they are positive.
            override fun onInputTypeChanged(commentEditView: CommentEditView, type : InputType) {
                if ( type == InputType.Emoji) {
                    val level = getCommentLevel(this@CommentDetailFragment)
                    val params = Params()
                    if (bookId > 0) {
                        params.put("book_id", bookId)
                    }
                    if (level > 0) {
                        params.put("level", level)
                    }
                    params.put("position", "inbox")
                    params.put("type", commentScene)
                    ReportManager.onEvent("click_emoji_button", params)
                }
            }

            override fun onKeyboardShow(commentEditView: CommentEditView) {
                if (!replyTracked) {
                    replyTracked = true
                    CommentEventReporter.reportEnterCommentPanel(
                        bookId,
                        chapterId,
                        position,
                        commentScene,
                        getCommentLevel(this@CommentDetailFragment),
                        tabName,
                        if (replyTarget != null) "click_reply" else "click_panel",
                        commentId
                    )
                }
                // Restores the cached draft for the current target, with the cursor placed at the
                // end.
                val cachedText = replyDraftManager.getCachedContent(replyTarget)
                if (cachedText != null) {
                    viewBinding.editView.setTextWithSelectEnd(cachedText)
                }
                editorActive = true
            }

            override fun onSendClick(commentEditView: CommentEditView, content: String) {
                submitComment(commentEditView, content, replyTarget)
            }

            override fun onDismiss(commentEditView : CommentEditView) {
                editorActive = false
            }

            // Clears the target, hint, tracking flag and text, so the next session starts as a
            // reply to the top comment.
            override fun onReset(commentEditView: CommentEditView) {
                replyTarget = null
                viewBinding.editView.setHintText(getString(AppR.string.comment_chapter_allcomment_page_writeguide))
                replyTracked = false
                editorActive = false
                commentEditView.clearContent()
            }
        })

    }

    /**
     * Public entry point that starts a new load; it builds a new tracker with the given source.
     */
    fun requestData(enterFrom: String) = startPageLoad(enterFrom)

    private fun startPageLoad(enterFrom: String) {
        pageLoadTracker = CommentDetailPageLoadAction().apply {
            put("enter_from", enterFrom)
            put("network_status", if (NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) "1" else "0")
        }
        // Results arrive through detailLiveData, which initObserver handles.
        viewModel?.loadCommentData()
    }

    /**
     * Observes three streams: the first page of detail data, further pages, and the result of
     * posting a reply.
     */
    override fun initObserver() {
        viewModel?.run {
            // Decides between the list and the empty view. It also reports the inbox status and
            // closes the load tracker.
            detailLiveData.observe(this@CommentDetailFragment) { resource ->
                if (resource.isSuccess()) {
                    LogUtils2.i(TAG, "commentLiveData receive data success, list size = " + resource.data?.size)
                    commonLayout?.setState(2)

                    // Content counts as present only when the first item is a CommentDetailModel
                    // that is visible or self-visible, has a book status, and has item info with a
                    // non-empty title.
                    var hasComment = false
                    if (AppUtils.isNullOrEmpty(resource.data)) {
                        reportInbox("0", showDisplayingTips = false)
                    }
                    else if (resource.data?.get(0) !is CommentDetailModel) {
                        reportInbox("0", showDisplayingTips = false)
                    }
                    else {
                        val commentModel = resource.data?.get(0) as CommentDetailModel
                        if (commentModel.status != CommentStatus.Visible && commentModel.status != CommentStatus.SelfVisible) {
                            // 评论不可见
                            reportInbox("0", showDisplayingTips = false)
                        }
                        // A hidden comment has already been reported above, so this check only
                        // decides hasComment.
                        if (commentModel.status == CommentStatus.Visible || commentModel.status == CommentStatus.SelfVisible) {
                            val bookInfo = commentModel.bookInfo
                            val itemInfo = commentModel.itemInfo
                            if (!isEmptyValue(bookInfo?.bookStatus) && itemInfo != null && !MonitorUtils.isEmptyString(itemInfo.title)) {
                                hasComment = true
                            }
                        }
                    }

                    if (hasComment) {
                        if (resource.data != null) {
                            // Status "1" is reported when the second row is a reply marked with
                            // isMark. Otherwise "-1" is reported, and a comment source also shows
                            // the deleted toast once.
                            if (resource.data!!.size >= 2 && resource.data!![1] is CommentDetailReplyModel && (resource.data!![1] as CommentDetailReplyModel).isMark) {
                                reportInbox("1", showDisplayingTips = true)
                            }
                            else {
                                reportInbox("-1", showDisplayingTips = true)
                                if (this.source == "comment" && !deleteToastShown) {
                                    ToastUtils.showToast(AppR.string.inbox_comment_deleted_toast)
                                }
                            }
                            // Set after any non-null load that has content, so later loads never
                            // show the deleted toast.
                            deleteToastShown = true
                        }

                        binding?.run {
                            noContentLayout.visibility = View.GONE
                            detailRecyclerView.visibility = View.VISIBLE
                            editView.visibility = View.VISIBLE
                        }
                        // Fills the adapter, which shares its list with the view model.
                        adapter?.updateData(resource.data)

                        // Result 0 marks success; the tracker is cleared so a later delivery
                        // doesn't report again.
                        pageLoadTracker?.reportResult(0)
                        pageLoadTracker = null
                        binding?.editView?.enableInput()
                        binding?.editView?.refreshView()

                        // With no further pages, the footer shows done right away.
                        if (!repository.hasMore) {
                            finishFootLoading(this@CommentDetailFragment)
                        }
                    }
                    else {
                        // The reportInbox call below has no effect if a "0" was already reported
                        // above for an empty or hidden comment.
                        finishFootLoading(this@CommentDetailFragment)
                        binding?.run {
                            noContentLayout.visibility = View.VISIBLE
                            detailRecyclerView.visibility = View.GONE
                            editView.visibility = View.GONE
                        }
                        reportInbox("0", showDisplayingTips = true)
                    }
                } else {
                    // On failure the tracker gets the Throwable when one exists; otherwise a plain
                    // error is reported.
                    commonLayout?.setState(3)
                    val error = resource.error
                    if (error is Throwable) {
                        pageLoadTracker?.reportErrorWithMessage(error)
                    } else {
                        pageLoadTracker?.reportError()
                    }
                    pageLoadTracker = null
                    LogUtils2.e(TAG, "commentLiveData receive data failed: " + resource.message)
                }
            }

            // Further pages are added through updateData with extra flags; an empty page ends
            // paging, and a failure puts the footer into its error state.
            commentsLiveData.observe(this@CommentDetailFragment) { resource ->
                if (resource.isSuccess()) {
                    LogUtils2.i(TAG, "moreCommentLiveData receive data success, list size = " + resource.data?.size)
                    if (!AppUtils.isNullOrEmpty(resource.data)) {
                        adapter?.updateData(resource.data, false, true, true)

                        if (!repository.hasMore) {
                            finishFootLoading(this@CommentDetailFragment)
                        }
                    } else {
                        finishFootLoading(this@CommentDetailFragment)
                    }
                } else {
                    LogUtils2.e(TAG, "moreCommentLiveData receive data failed: " + resource.message)
                    footLayout.showLoadError()
                    LogUtils2.i("ChapterCommentListFragment", "show load error")
                }
            }

            // On success the new reply is inserted next to its target, the list scrolls to it, and
            // the editor and the matching draft are cleared.
            replyLiveData.observe(this@CommentDetailFragment) { resource ->
                if (resource.isSuccess()) {
                    LogUtils2.i(TAG, "addCommentLiveData receive data success: " + resource.data)
                    var parentIndex = -1
                    var targetIndex = -1
                    val replyItem = resource.data as? CommentDetailReplyModel
                    if (replyItem != null) {
                        adapter?.run {
                            // A reply to the top comment, or to nothing, goes at index 1, right
                            // below the comment at index 0.
                            if (replyTarget is CommentDetailModel || replyTarget == null) {
                                parentIndex = 0
                                targetIndex = 1
                            }
                            // A reply to a reply goes right after the reply it answers. For
                            // example, when that reply is at index 3, targetIndex and parentIndex
                            // both become 4. If no match is found, the earlier choice is kept, or
                            // -1.
                            if (replyTarget is CommentDetailReplyModel) {
                                viewModel?.commentList?.let { list ->
                                    for ((i, item) in list.withIndex()) {
                                        if (item is CommentDetailReplyModel && item.replyId == replyItem.replyToId) {
                                            targetIndex = i + 1
                                            parentIndex = targetIndex
                                            break
                                        }
                                    }
                                }
                            }
                            // The range is inclusive of the data count, so appending at the very
                            // end is allowed; -1 skips the insert.
                            if (targetIndex in 0..getDataCount()) {
                                viewModel?.commentList?.add(targetIndex, replyItem)
                                notifyDataSetChanged()
                                binding?.detailRecyclerView?.scrollToPosition(parentIndex)
                                val context = getContext()
                                if (context != null) {

                                    // Accounts with a bound phone or email see the profile guide
                                    // dialog once, and a LocalConfig flag stops it from showing
                                    // again.
                                    if (AccountManager2.getInstance().isPhoneBound() || AccountManager2.getInstance().isEmailBound()) {
                                        val showProfileEdit = LocalConfig.getInstance().getBoolean("has_show_guide_dialog", false)
                                        if (!showProfileEdit) {
                                            ProfileEditGuideDialog(context, replyItem.bookId, itemId).apply {
                                                listener = PageOpenCallback(context)
                                            }.show()

                                            LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true)

                                        }
                                    }
                                }
                            }
                        }
                        binding?.editView?.clearContent()
                        binding?.editView?.forceDismiss()
                        // After an intercepted send, the draft to clear belongs to pendingTarget;
                        // otherwise it belongs to replyTarget.
                        if (shouldRefocusEditor) {
                            replyDraftManager.putCachedContent(pendingTarget, "")
                            pendingTarget = null
                        } else {
                            replyDraftManager.putCachedContent(replyTarget, "")
                        }
                    }
                } else {
                    // A non-Int error falls back to a fixed code, which leads to the network toast
                    // unless it equals the blocked-by-others value.
                    val code = (resource.error as? Int) ?: 19671001
                    if (code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue()) {
                        ToastUtils.showToast(AppR.string.profile_block_comment)
                    }
                    else {
                        ToastUtils.showToast(AppR.string.common_errors_network)
                    }

                    LogUtils2.e(TAG, "addCommentLiveData receive data failed: " + resource.message)
                }
                binding?.editView?.hideSendLoading()
                // Reset after every reply result, whether it succeeded or failed, so onResume no
                // longer schedules a refocus.
                shouldRefocusEditor = false
            }
        }
    }


    // 评论页面的调用入口
    @Subscriber
    fun onReplyComment(aoEvent: ReplyCommentEvent) {
        // Bus events are ignored while the page isn't visible and shown.
        if (!isVisibleAndShown()) {
            return
        }
        // 处理回复评论的逻辑 点击底部输入框，再次激活键盘
        binding?.run {
            // A second reply tap while the editor is active only hides the keyboard and leaves the
            // target unchanged.
            if (editorActive) {
                AppUtils.hideKeyboard(context)
                return
            }
            replyTarget = aoEvent.comment
            AppUtils.toggleKeyboard(context)
            editView.getFocus()
            // The hint is built from the reply format string and the target's user name.
            editView.setHintText(String.format(resources.getString(AppR.string.commmon_chapter_reply), aoEvent.comment.userInfo?.userName))
        }
    }


    /**
     * Releases the editor and unregisters the receiver and the bus before the base class tears
     * down.
     */
    override fun onDestroy() {
        binding?.editView?.release()
        loginReceiver.unregister()
        BusProvider.unregister(this)
        super.onDestroy()
    }

    /**
     * Returns true only after it has closed an editor that was showing emoji input.
     */
    override fun isPreloadEnabled(): Boolean {
        val isEditing = binding?.editView?.run {
            isShowing && curInputType == InputType.Emoji
        }

        if (isEditing == true) {
            binding?.editView?.forceDismiss()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // A pending login replay takes priority; the refocus branch then waits until the next
        // resume.
        if (pendingLoginRefresh) {
            pendingLoginRefresh = false
            resumePendingAction()
        }
        else if (shouldRefocusEditor) {
            // When a send was intercepted and no reply result has come back yet,
            // DetailDraftRunnable is posted after 600 ms, except while in emoji input.
            shouldRefocusEditor = false
            if (binding?.editView?.curInputType != InputType.Emoji) {
                Handler(Looper.getMainLooper()).postDelayed(DetailDraftRunnable(this@CommentDetailFragment), 600)
            }
        }
    }

    /**
     * 章节评论或段评评论
     */
    private fun submitComment(aoEditView: CommentEditView, aoWriteContent: String, aoTarget: CommentModel?) {
        // The click is reported before validation, so rejected sends are counted too. The type
        // comes from replyTarget, not aoTarget.
        CommentEventReporter.INSTANCE.reportClickPublishComment(
            bookId,
            chapterId,
            position,
            getCommentLevel(this@CommentDetailFragment),
            tabName,
            if (replyTarget != null) "click_reply" else "click_panel",
            commentId
        )

        // Checks run in this order: network, more than 800 characters, fewer than 1 character,
        // then blank content; the first failing check ends the call.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToastText(resources.getString(AppR.string.common_errors_network))
            CommentEventReporter.INSTANCE.reportToast("internet_submit_failed_toast")
            return
        }

        if (aoWriteContent.length > 800) {
            ToastUtils.showToastText(resources.getString(AppR.string.common_submitfailed_toomany_chars_toast, 800))
            CommentEventReporter.INSTANCE.reportToast("upper_limit_for_chapter_comment")
            return
        }

        if (aoWriteContent.length < 1) {
            ToastUtils.showToastText(resources.getString(AppR.string.common_submitfailed_toofew_chars_toast, 1))
            return
        }

        // 内容为空时不提交
        if (MonitorUtils.isEmptyString(aoWriteContent)) return

        // The send spinner stays until the reply observer hides it.
        aoEditView.showSendLoading()
        // Only a reply to a reply passes that reply's id and its author's user id, with 0 if
        // missing. The other two cases send 0 and 0 under the same commentId.
        if (aoTarget is CommentDetailModel) {
            // 回复的是评论
            viewModel?.addReply(commentId, 0, 0, aoWriteContent)
        } else if (aoTarget is CommentDetailReplyModel) {
            // 回复的是回复，带上回复id和该回复的用户id
            viewModel?.addReply(commentId, aoTarget.replyId, aoTarget.userInfo?.userId ?: 0, aoWriteContent)
        } else {
            // 直接发布评论
            viewModel?.addReply(commentId, 0, 0, aoWriteContent)
        }
    }

    /**
     * 进入inbox评论列表上报
     */
    private fun reportInbox(state: String, showDisplayingTips: Boolean = true) {
        // Only the first call per fragment counts; later statuses are dropped.
        if (inboxReported) {
            return
        }
        // With showDisplayingTips false, the type parameter is left out.
        val innerType  = if (showDisplayingTips) commentScene else ""
        val params = Params()
        params.put("status", state)
        if (!MonitorUtils.isEmptyString(innerType)) {
            params.put("type", innerType)
        }
        params.put("inbox_tab_name", tabName)
        ReportManager.onEvent("enter_inbox_comment_list", params)
        inboxReported = true
    }

    companion object {
        private const val TAG = "CommentDetailFragment"

        /**
         * Level 3 when answering a reply, and 2 for the top comment or no target.
         */
        private fun getCommentLevel(host : CommentDetailFragment) : Int {
            return host.replyTarget.run {
                when {
                    this is CommentDetailReplyModel -> 3
                    else -> 2
                }
            }
        }

        /**
         * Shows the footer's loading state first, even when no request ends up being made.
         */
        private fun loadMoreComments(host: CommentDetailFragment) {
            host.footLayout.showLoading()
            LogUtils2.i("ChapterCommentListFragment", "show load more")
            val model = host.viewModel ?: return
            // A live disposable means a page request is already running, so this call is skipped.
            val disposable = model.loadMoreDisposable
            if (disposable != null && !disposable.isDisposed) {
                LogUtils2.i("CommentDetailViewModel", "ignore load more comment data request for another loading request is running")
            } else {
                // Fetches on the io scheduler and delivers on the main thread to the view model's
                // success and error consumers; the disposable is stored so the check above can see
                // it.
                model.loadMoreDisposable = model.repository.fetchMoreComments(model.commentId, model.bookId, model.itemId, model.replyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoadMoreSuccessConsumer(model), LoadMoreErrorConsumer(model))
            }
        }


        /**
         * Puts the footer into its done state.
         */
        private fun finishFootLoading(host: CommentDetailFragment) {
            host.footLayout.showLoadDone()
            LogUtils2.i("ChapterCommentListFragment", "show load done")
        }
    }

}
