/*
 * Shows one chapter's comment list, mixing ordinary chapter comments with author-note topic
 * threads, and lets the user post, reply, like, report and re-sort them. Parsed ids go to the view
 * model; initView then registers a row factory per model type and starts the first load, and every
 * later list change arrives through LiveData observers that edit the adapter's data list in place.
 * The edit view drives posting: replyTarget picks the parent, drafts are cached per target, and
 * submitComment routes the text by target type. Actions that need login are recorded and replayed
 * by handleTriggeredAction after the login broadcast or in onResume.
 */
package com.fenrivel.novel.feature.social.comment.page

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import analytics.event.Params
import app.comment.popup.BookCommentSortPopupWindow
import app.image.ToastHelper
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.social.comment.model.CommentModel
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel
import com.fenrivel.novel.feature.social.databinding.FragmentChapterCommentListBinding
import com.fenrivel.novel.rpc.model.ApiErrorCode
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.monitor.util.MonitorUtils
import app.network.NetworkUtils
import app.resource.Resource as ResultWrapper
import app.report2.PageRecorder
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.ToastUtils
import app.account.AccountManager2
import app.comment.model.CommentCountEvent
import app.social.authorspeak.factory.AuthorSpeakLevel1CommentFactory
import app.social.authorspeak.factory.AuthorSpeakLevel2CommentFactory
import app.social.authorspeak.factory.AuthorSpeakLoadMoreFactory
import app.social.authorspeak.factory.AuthorSpeakParentCommentFactory
import app.social.authorspeak.model.AuthorInteractCommentModel
import app.social.authorspeak.model.CommentPageModel
import app.social.authorspeak.model.TopicCommentModel
import app.social.authorspeak.model.TopicReplyModel as TopicCommentReplyModel
import app.topic.repository.AddTopicCommentMapper
import app.social.comment.adapter.ChapterCommentItem
import app.social.comment.adapter.ChapterReplyItem
import app.social.comment.adapter.ChapterReplyLoadMoreItem
import app.social.comment.model.ChapterCommentModel
import app.social.comment.model.ChapterReplyModel as ChapterCommentReplyModel
import app.social.comment.model.CommentLevel1Model
import app.social.comment.model.CommentLevel2Model
import app.social.comment.model.LoadMoreModel
import social.comment.listener.ChapterRetryListener
import social.comment.listener.ChapterDraftRunnable as DelayedRunnable
import app.comment.repository.AddChapterCommentMapper
import app.comment.viewmodel.callback.ChapterCommentAddCountSuccess
import app.comment.viewmodel.callback.ChapterCommentAddError
import app.comment.viewmodel.callback.ChapterCommentAddFailure
import app.comment.viewmodel.callback.ChapterCommentAddSuccess
import app.comment.viewmodel.callback.ChapterMoreCommentError
import app.comment.viewmodel.callback.ChapterMoreCommentSuccess
import app.comment.helper2.CommentContentCache
import app.comment.helper2.PageOpenCallback
import app.comment.event.ReplyCommentEvent
import app.comment.helper.CommentHelper
import app.comment.helper.CommentHelperManager
import app.social.comment.model2.CommentAction
import app.social.comment.model2.CommentEventReporter
import app.social.comment.rpc.AddNovelCommentResponseMapper
import app.social.scene.event.SceneEvent
import app.social.scene.event.action.ChapterCommentPageLoadAction
import app.social.scene.event.action.PublishContentAction
import app.bookscore.dialog.ProfileEditGuideDialog
import app.consent.ui.CountFormatter
import app.util.LazyUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig
import com.fenrivel.novel.feature.social.view.edit.CommentEditView
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest
import com.fenrivel.novel.rpc.model.DiggTargetType
import com.fenrivel.novel.rpc.model.NovelCommentServiceId
import ebooks.reader.mytopia.R as AppR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * All page state lives in mutable fields because the edit-view listener, the LiveData observers,
 * the broadcast receiver and the nested listener classes all read and write it; the nested classes
 * take the fragment as a constructor argument rather than being inner classes.
 */
class ChapterCommentListFragment : MBaseFragment<FragmentChapterCommentListBinding>() {

    companion object {
        private const val TAG = "ChapterCommentListFragment"
    }

    /**
     * Stays 0 when the argument is missing or empty, as does chapterId below; the analytics blocks
     * in this class add book_id or group_id only when the id is above 0, so 0 acts as an unknown
     * id.
     */
    var bookId = 0L
    var theme = 0

    /**
     * Per-book comment cache looked up in parseArguments by the book id string; it supplies the
     * count shown at start and the author-interact model, and receives each fresh count posted by
     * the count observer.
     */
    var bookCommentStore: CommentHelper? = null
    /**
     * Obtained in initViewModel; nearly every call goes through a safe call, so with no view model
     * an action becomes a no-op.
     */
    var viewModel: ChapterCommentViewModel? = null
    /**
     * Created in initView; its dataList is the list the observers below index, insert into and
     * remove from directly, each change followed by the matching notify call.
     */
    var adapter: RecyclerHeaderFooterClient? = null
    var commonLayout: CommonLayout? = null
    /**
     * Sort popup, created on the first sort click and reused afterwards.
     */
    var layoutHelper: BookCommentSortPopupWindow? = null

    /**
     * Milliseconds on screen summed over resume/pause cycles: onResume stamps resumeTime and
     * onPause adds the difference, so resuming at 10000 and pausing at 13500 adds 3500. onDestroy
     * reports it only when above 0.
     */
    var stayTime: Long = 0
    var resumeTime: Long = 0
    var pageStats: PageRecorder? = null
    /**
     * Set when the login broadcast arrives while the page is not actually visible; onResume clears
     * it and replays the recorded action then.
     */
    var pendingLoginRefresh = false

    /**
     * Guards the enter_comment_panel report so it fires once per editing session; onReset sets it
     * back to false, so the next keyboard or panel opening reports again.
     */
    var editStarted = false

    /**
     * Tracker for the current full load, replaced by each startLoad call; the
     * chapterCommentLiveData observer reports success or error once and then sets it to null, so
     * later emissions report nothing.
     */
    var commentLoadTracker: SceneEvent? = null

    /**
     * Comment being replied to; null means a new top-level chapter comment. It keys the draft
     * cache and picks the request in submitComment, the level in getCommentLevel and the report
     * type. onReplyComment sets it and onReset clears it.
     */
    var replyTarget: CommentModel? = null
    /**
     * Snapshot of replyTarget taken when a send is intercepted for login, so the replayed send in
     * handleSendComment and the draft clearing after success use the target the user typed for,
     * even if replyTarget changed meanwhile.
     */
    @JvmField var pendingTarget: CommentModel? = null
    /**
     * True from an intercepted send until the add-comment observer handles any result or onResume
     * consumes it to post the delayed runnable; while true, the success path clears
     * pendingTarget's draft instead of replyTarget's.
     */
    var keyboardPending = false
    /**
     * True while the edit view's keyboard or panel is open: set by onKeyboardShow and onPanelShow,
     * cleared by onReset and onDismiss. onReplyComment and isPreloadEnabled branch on it.
     */
    var editActive = false

    var chapterId = 0L

    /**
     * Entry position from arguments, default empty, passed to the chapter row factories and added
     * to most analytics events.
     */
    var position = ""

    /**
     * Emptied both in onDestroyView and in clearViewCache.
     */
    val viewCache19: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns true when it consumed the call by closing something: first an open emoji input
     * (recovering the keyboard), then a showing report dialog. Returns false when neither is open.
     */
    override fun isPreloadEnabled(): Boolean {
        val editBar = binding?.editView
        if (editBar != null && editActive && editBar.curInputType == CommentEditView.InputType.Emoji) {
            binding?.editView?.recoverKeyboard()
            return true
        }
        viewModel?.reportDialog?.takeIf { it.isShowing }?.let { dialog ->
            dialog.dismissDialog()
            return true
        }
        return false
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_chapter_comment_list
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewBound() {
        // Listeners are attached only when the binding exists; the edit-state listener captures
        // this binding, so its callbacks use the editView present at attach time.
        binding?.let { binding ->
            binding.topBarLayout?.setOnClickListener(CommentEditDismissClickListener(binding))
            // Tapping the root hides the soft keyboard without resetting the edit view or the
            // reply target.
            binding.rootLayout.setOnClickListener{
                AppUtils.hideKeyboard(context)
            }
            // Back first closes an open edit view; only a press with the editor closed finishes
            // the host activity.
            binding.backButton.setOnClickListener(CommentEditBackClickListener(binding,
                this))
            binding.sortButton.setOnClickListener(SortPopupClickListener(binding,this))
            // Bridges the edit view to the page: reports, draft restore and save, send, login
            // interception and reset all go through this listener.
            binding.editView.setOnCommentEditStateChangeListener(object:CommentEditView.StateListener{
                override fun onSendClick(commentEditView: CommentEditView, content: String) {
                    // Sends with the current replyTarget; the intercepted path through
                    // handleSendComment uses pendingTarget instead.
                    submitComment(commentEditView, content, replyTarget)
                }

                override fun onKeyboardShow(commentEditView: CommentEditView) {
                    // Only the first of keyboard or panel opening per session is reported;
                    // onPanelShow holds the same check, so whichever opens first reports.
                    if (!editStarted) {
                        editStarted = true
                        // Author-note targets report through ReportManager with group_id set to
                        // the chapter id and type author_note; every other target goes through
                        // CommentEventReporter with type chapter_comment.
                        if (isAuthorSpeakComment(replyTarget)) {
                            val journeyId = bookId.toString()
                            val book = chapterId.toString()
                            val level = getCommentLevel()
                            val params = Params().apply {
                                put("group_id", book)
                                put("book_id", journeyId)
                                put("type", "author_note")
                                put("level", level)
                            }
                            ReportManager.onReport("enter_comment_panel", params)
                        } else {
                            CommentEventReporter.reportEnterCommentPanel(
                                bookId,
                                chapterId,
                                position,
                                "chapter_comment",
                                getCommentLevel()
                            )
                        }
                    }
                    // 输入前获取草稿
                    val draft = draftStore.getContent(replyTarget)
                    // A cached draft for this target is restored with the cursor at the end; with
                    // no draft the field keeps its current text.
                    if (draft != null) {
                        binding.editView.setTextWithSelectEnd(draft)
                    }
                    // Marked only after the draft is restored, so onReplyComment sees the editor
                    // as open from here on.
                    editActive = true
                }

                override fun onInputTypeChanged(commentEditView: CommentEditView, type: CommentEditView.InputType) {
                    // Only switching to emoji input is reported; getCommentLevel returns 1 to 3,
                    // so level is always added, while book_id is skipped when 0.
                    if (type == CommentEditView.InputType.Emoji) {
                        val level = getCommentLevel()
                        val params = Params().apply {
                            if (bookId > 0L) {
                                put("book_id", bookId)
                            }
                            if (level > 0) {
                                put("level", level)
                            }
                            put("position", position)
                            put("type", "chapter_comment")
                        }
                        ReportManager.onReport("click_emoji_button", params)
                    }
                }

                // Every text change overwrites the cached draft for the current replyTarget, so
                // each comment being replied to keeps its own draft.
                override fun onTextChanged(content: String) {
                    // 存储草稿
                    draftStore.saveContent(replyTarget, content)
                }

                // Same once-per-session report as onKeyboardShow, but no draft is restored here.
                override fun onPanelShow(commentEditView: CommentEditView) {
                    if (!editStarted) {
                        editStarted = true
                        if (isAuthorSpeakComment(replyTarget)) {
                            val journeyId = bookId.toString()
                            val book = chapterId.toString()
                            val level = getCommentLevel()
                            val params = Params().apply {
                                put("group_id", book)
                                put("book_id", journeyId)
                                put("type", "author_note")
                                put("level", level)
                            }
                            ReportManager.onReport("enter_comment_panel", params)
                        } else {
                            CommentEventReporter.reportEnterCommentPanel(
                                bookId,
                                chapterId,
                                position,
                                "chapter_comment",
                                getCommentLevel()
                            )
                        }
                    }
                    editActive = true
                }

                // Called when the edit view needs login before an action. The action is stored on
                // the view model so handleTriggeredAction can replay it later, and the method
                // returns true in every case.
                override fun onInterceptAction(commentEditView: CommentEditView, triggeredType: CommentAction): Boolean {
                    viewModel?.setTriggeredAction(triggeredType)
                    // For a send, the target and a flag are saved so the replayed send in
                    // handleSendComment submits the draft of that same target.
                    if(triggeredType == CommentAction.SEND_MSG) {
                        pendingTarget = replyTarget
                        keyboardPending = true
                    }
                    // Login completion is observed through loginReceiver's
                    // action_mine_login_account broadcast, which leads to handleTriggeredAction.
                    viewModel?.checkLogin(activity)
                    return true
                }

                // Returns the editor to top-level mode: target cleared, default hint restored,
                // report guard and edit flag cleared, then the text emptied.
                override fun onReset(commentEditView: CommentEditView) {
                    replyTarget = null
                    //恢复hint
                    this@ChapterCommentListFragment.binding?.editView?.let { editView ->
                        val hint = getString(AppR.string.comment_chapter_allcomment_page_writeguide)
                        editView.setHintText(hint)
                    }
                    editStarted = false
                    editActive = false
                    commentEditView.clearText()
                }

                // Dismissing keeps replyTarget and the report guard, so reopening continues the
                // same reply without a new enter_comment_panel report.
                override fun onDismiss(commentEditView: CommentEditView) {
                    editActive = false
                }

            })
            // Two load-more triggers: a drag started at the bottom, and any scroll that comes
            // within 300dp of the end.
            binding.chapterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // 0，自由滚动状态；1，手指正在拖动；2，手指拖动后自由滚动
                var lastScrollState = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The drag trigger is skipped offline; onScrolled below has no network check.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // 在底部由静止开始拖动时加载更多
                        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && newState == 1
                            && !recyclerView.canScrollVertically(1)
                        ) {
                            // Fires when a drag starts from rest (previous state idle, new state
                            // 1) while the list cannot scroll further down, and only if the
                            // repository reports more pages and the footer allows loading.
                            if (viewModel?.commentRepository?.hasMore == true && getFootLayout().canLoadMore()) {
                                loadMoreComments()
                            }
                        }
                    }
                    // Stored after the check so the next call compares against this state.
                    lastScrollState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // bottom is the lower edge of the visible window measured in the same units as
                    // the scroll range.
                    val bottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    val range = recyclerView.computeVerticalScrollRange()
                    // 距底部300dp以内时提前预加载
                    if (bottom >= range - AppUtils.dpToPx(
                            getSafeContext(),
                            300f
                        ) || !recyclerView.canScrollVertically(1)
                    ) {
                        // Example: range 5000px, offset plus extent 4200px, 300dp at density 3 is
                        // 900px, so 4200 >= 4100 and loading starts early. Repeated scroll events
                        // call loadMoreComments again; its in-flight check stops a second request.
                        if (viewModel?.commentRepository?.hasMore == true) {
                            loadMoreComments()
                        }
                    }
                }

            })
        }
    }

    // The base runs parseArguments and initViewModel before initView, which starts the load.
    override fun parseArguments() {
        // Ids arrive as strings; an empty or missing value leaves the field at 0, while a
        // non-numeric value makes toLong throw NumberFormatException.
        arguments?.let { bundle ->
            val bookIdString = bundle.getString("bookId", "")
            val chapterIdString = bundle.getString("chapterId", "")
            if (!MonitorUtils.isEmptyString(bookIdString)) {
                bookId = bookIdString.toLong()
            }
            if (!MonitorUtils.isEmptyString(chapterIdString)) {
                chapterId = chapterIdString.toLong()
            }
            theme = bundle.getInt("theme", 0)
            position = bundle.getString("position", "")
        }
        // Page record from the context; onDestroy merges its extra info into the stay_page report.
        pageStats = AppUtils.getPageRecordFromObject(context)
        // Looked up after bookId is parsed, keyed by its string form, so a missing id looks up
        // "0".
        bookCommentStore = CommentHelperManager.getInstance().get(bookId.toString())
    }

    override fun initView() {
        // Default top-level hint; onReset restores the same string and onReplyComment replaces it
        // with the reply hint.
        binding?.editView?.let {editView ->
            val hint = getString(AppR.string.comment_chapter_allcomment_page_writeguide)
            editView.setHintText(hint)
        }
        val client = RecyclerHeaderFooterClient()
        adapter = client
        // Hands the adapter's data list to the view model right after the adapter is built, before
        // any load starts.
        viewModel?.dataList = client.dataList
        // Registrations are keyed by model class, one factory per type; a new model shown in this
        // list needs its own entry here.
        adapter?.let {
            it.register(
                AuthorInteractCommentModel::class.java,
                AuthorSpeakParentCommentFactory(viewModel)
            )
            it.register(
                TopicCommentModel::class.java,
                AuthorSpeakLevel1CommentFactory(viewModel)
            )
            it.register(TopicCommentReplyModel::class.java, AuthorSpeakLevel2CommentFactory(viewModel))
            it.register(CommentPageModel::class.java, AuthorSpeakLoadMoreFactory(viewModel))
            it.register(ChapterCommentModel::class.java,
                ChapterCommentItem(viewModel, position)
            )
            it.register(ChapterCommentReplyModel::class.java,
                ChapterReplyItem(viewModel, position)
            )
            it.register(LoadMoreModel::class.java,
                ChapterReplyLoadMoreItem(viewModel, position)
            )
        }
        binding?.chapterRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
        // The footer is added once here; footLayout is lazy, so getFootLayout returns this same
        // view to the scroll listener and observers.
        getFootLayout().let {
            adapter?.addFooter(it)
        }
        // The retry listener receives the fragment. State 1 is set before the first load, and the
        // chapter observer later moves it to 2 on success or 3 on error.
        commonLayout = CommonLayout.createInstance(
            binding?.commentContentLayout, ChapterRetryListener(this))
        binding?.containerLayout?.addView(commonLayout)
        commonLayout?.switchState(1)
        // Starts the first load with enter_from init; rows appear only when chapterCommentLiveData
        // emits.
        startLoad("init")
        // Shows the cached count right away; the count observer overwrites it when a fresh count
        // arrives.
        bookCommentStore?.commentData?.chapterComment?.value?.data?.count?.let(::updateCommentCount)
        // Registers the @Subscriber onReplyComment on the message bus; onDestroy unregisters it.
        BusProvider.register(this)

        // enter_comment_list is reported once per initView with whichever ids are known.
        val params = Params().apply {
            if (bookId > 0L) {
                put("book_id", bookId)
            }
            if (chapterId > 0L) {
                put("group_id", chapterId)
            }
            put("type", "chapter_comment")
            put("position", position)
        }
        ReportManager.onReport("enter_comment_list", params)
    }

    override fun initViewModel() {
        // Copies the parsed ids onto the view model, which reads them when loading pages and
        // posting comments.
        viewModel = getViewModel(ChapterCommentViewModel::class.java)
        viewModel?.bookId = bookId
        viewModel?.chapterId = chapterId
        // The author-interact model for this chapter comes from the cached store; when absent the
        // view model keeps its own value, and submitComment posts nothing for that target if it is
        // null.
        val topicModel = bookCommentStore?.getAuthorInteractModel(chapterId.toString())
        if (topicModel != null) {
            viewModel?.authorInteractModel = topicModel
        }
    }


    override fun initObserver() {
        viewModel?.let { viewModel ->
            viewModel.chapterCommentLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    commonLayout?.switchState(2)
                    // Non-empty data shows the list and marks the footer done when no pages
                    // remain; empty data marks the footer done and shows the empty layout instead
                    // of the list.
                    if (!AppUtils.isNullOrEmpty(it.data)) {
                        LogUtils2.infoLog(TAG, "load chapterComment success，append size = ${it.data?.size}")
                        binding?.noContentLayout?.visibility = View.GONE
                        binding?.chapterRecyclerView?.visibility = View.VISIBLE
                        if (!viewModel.commentRepository.hasMore) {
                            showLoadDone()
                        }
                    } else {
                        showLoadDone()
                        binding?.noContentLayout?.visibility = View.VISIBLE
                        binding?.chapterRecyclerView?.visibility = View.GONE
                    }
                    // setData runs for empty results too, so a re-sort with no results clears the
                    // old rows.
                    adapter?.setData(it.data)
                    // 标记评论数据展示完成
                    commentLoadTracker?.reportSuccess(0)
                    // Reports once per startLoad and drops the tracker, so only the first result
                    // of that load is counted.
                    commentLoadTracker = null
                    // After each successful full load the edit view is reset and refreshed.
                    binding?.editView?.resetState()
                    binding?.editView?.refreshView()
                    LogUtils2.infoLog(TAG, "chapterCommentLiveData receive data success: ${it.data}")
                } else if (it.isError()) {
                    commonLayout?.switchState(3)
                    val err = it.error
                    // A Throwable error goes to reportError; any other error payload is reported
                    // as a plain failure.
                    if (err is Throwable) {
                        commentLoadTracker?.reportError(err)
                    } else {
                        commentLoadTracker?.reportFailure()
                    }
                    commentLoadTracker = null
                    LogUtils2.errorLog(TAG, "chapterCommentLiveData receive data failed: ${it.message}")
                }
            })
            // Page results from loadMoreComments, appended below the existing rows.
            viewModel.chapterMoreCommentLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    commonLayout?.switchState(2)
                    // An empty page only marks the footer done; otherwise the page is appended and
                    // the footer marked done when hasMore is false.
                    if (AppUtils.isNullOrEmpty(it.data)) {
                        showLoadDone()
                    } else {
                        LogUtils2.infoLog(TAG, "load more chapterComment success，append size = ${it.data?.size}")
                        adapter?.appendData(it.data, false, true, true)
                        if (!viewModel.commentRepository.hasMore) {
                            showLoadDone()
                        }
                    }
                    LogUtils2.infoLog(
                        TAG,
                        "chapterMoreCommentLiveData receive data success: ${it.data}"
                    )
                } else if (it.isError()) {
                    // A failed page only changes the footer; rows already shown stay, and the next
                    // scroll trigger can request the page again.
                    getFootLayout().showError()
                    LogUtils2.infoLog(
                        TAG,
                        "show load error"
                    )
                    LogUtils2.errorLog(TAG, "chapterMoreCommentLiveData receive data failed: ${it.message}")
                }
            })
            // Count results update the header text and the shared store; errors are only logged.
            viewModel.chapterCommentCntLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    val commentCnt = it.data
                    commentCnt?.let { cnt ->
                        updateCommentCount(cnt)
                        // The fresh count is posted to the per-book store as a success result
                        // tagged with the chapter id, so other readers of chapterComment see it.
                        bookCommentStore?.commentData?.chapterComment?.postValue(
                            ResultWrapper(
                                ResultWrapper.Status.SUCCESS,
                                CommentCountEvent(viewModel.chapterId.toString(), cnt),
                                null,
                                null
                            )
                        )
                    }
                    LogUtils2.infoLog(TAG, "chapterCommentCntLiveData receive data success: ${it.data}")
                } else if (it.isError()) {
                    LogUtils2.errorLog(TAG, "chapterCommentCntLiveData receive data failed: ${it.message}")
                }
            })
            // Handles every add request result; the success branch places the new item by model
            // type, and the steps after the when run for all types.
            viewModel.addCommentLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    // New chapter comments go to the top, chapter replies after their parent or
                    // the reply they answer, topic comments to index 1, and topic replies like
                    // chapter replies.
                    when (val comment = it.data) {
                        is ChapterCommentModel -> {
                            // 取消其他评论的高亮，仅高亮新发布的评论
                            adapter?.dataList?.forEach { bean ->
                                if (bean is CommentModel) {
                                    bean.highlighted = false
                                }
                            }
                            // Every other CommentModel row loses its highlight first, so only the
                            // newest post is highlighted.
                            comment.highlighted = true
                            if (!MonitorUtils.isEmptyString(comment.content)) {
                                val list = mutableListOf<CommentModel>(comment)
                                // Prepended and scrolled to position 0; a comment with empty
                                // content is highlighted but never added.
                                adapter?.appendData(list, true, false, true)
                                adapter?.notifyDataSetChanged()
                                binding?.chapterRecyclerView?.scrollToPosition(0)
                                binding?.noContentLayout?.visibility = View.GONE
                                binding?.chapterRecyclerView?.visibility = View.VISIBLE
                                // The profile guide is offered only after a visible top-level or
                                // reply post, not after topic posts.
                                guideProfile(context, viewModel.bookId, viewModel.chapterId)
                            }
                        }
                        is ChapterCommentReplyModel -> {
                            // The reply id is recorded on its parent first, so a later replyMore
                            // page skips this reply instead of showing it twice.
                            adapter?.dataList?.let { list ->
                                for (bean in list) {
                                    if (bean is ChapterCommentModel && bean.commentId == comment.commentId) {
                                        bean.replyIds.add(comment.replyId)
                                        break
                                    }
                                }
                            }
                            adapter?.dataList?.forEach { bean ->
                                if (bean is CommentModel) {
                                    bean.highlighted = false
                                }
                            }
                            comment.highlighted = true
                            if (!MonitorUtils.isEmptyString(comment.content)) {
                                val replyToUser = comment.replyToUser
                                // 回复二级评论时插在被回复评论之后，否则插在一级评论之后
                                var insertIndex = if (replyToUser != null && replyToUser.userId != 0L) {
                                    adapter?.dataList?.indexOfFirst { bean ->
                                        bean is ChapterCommentReplyModel && bean.replyId == comment.replyToId
                                    } ?: -1
                                } else {
                                    adapter?.dataList?.indexOfFirst { bean ->
                                        bean is ChapterCommentModel && bean.commentId == comment.commentId
                                    } ?: -1
                                }
                                if (insertIndex < 0) {
                                    insertIndex = 0
                                }
                                // minOf caps the position at list size: with one item and
                                // insertIndex 0 the reply is added at 1, the end of the list.
                                adapter?.dataList?.let { list ->
                                    // 防止下标越界
                                    list.add(minOf(insertIndex + 1, list.size), comment)
                                }
                                adapter?.notifyDataSetChanged()
                                // Scrolls smoothly to the row after the anchor; the guide then
                                // uses the reply's own bookId.
                                binding?.chapterRecyclerView?.smoothScrollToPosition(
                                    insertIndex+1
                                )
                                guideProfile(context, comment.bookId, viewModel.chapterId)
                            }
                        }
                        is TopicCommentModel -> {
                            adapter?.dataList?.forEach { bean ->
                                if (bean is CommentModel) {
                                    bean.highlighted = false
                                }
                            }
                            comment.highlighted = true
                            if (!MonitorUtils.isEmptyString(comment.content)) {
                                // Inserted at index 1 only when the adapter reports more than one
                                // item; the notify and the scroll to 1 run in both cases.
                                if ((adapter?.getDataCount() ?: 0) > 1) {
                                    adapter?.dataList?.add(1, comment)
                                }
                                adapter?.notifyDataSetChanged()
                                binding?.chapterRecyclerView?.scrollToPosition(1)
                            }
                        }

                        is TopicCommentReplyModel -> {
                            // Same bookkeeping as chapter replies, but matched against
                            // CommentLevel1Model and CommentLevel2Model rows.
                            adapter?.dataList?.let { list ->
                                for (bean in list) {
                                    if (bean is CommentLevel1Model && bean.commentId == comment.commentId) {
                                        bean.replyIds.add(comment.replyId)
                                        break
                                    }
                                }
                            }
                            adapter?.dataList?.forEach { bean ->
                                if (bean is CommentModel) {
                                    bean.highlighted = false
                                }
                            }
                            comment.highlighted = true
                            if (!MonitorUtils.isEmptyString(comment.content)) {
                                val replyToUser = comment.replyToUser
                                var insertIndex = if (replyToUser != null && replyToUser.userId != 0L) {
                                    adapter?.dataList?.indexOfFirst { bean ->
                                        bean is CommentLevel2Model && bean.replyId == comment.replyToId
                                    } ?: -1
                                } else {
                                    adapter?.dataList?.indexOfFirst { bean ->
                                        bean is CommentLevel1Model && bean.commentId == comment.commentId
                                    } ?: -1
                                }
                                if (insertIndex < 0) {
                                    insertIndex = 0
                                }
                                adapter?.dataList?.let { list ->
                                    list.add(minOf(insertIndex + 1, list.size), comment)
                                }
                                adapter?.notifyDataSetChanged()
                                binding?.chapterRecyclerView?.scrollToPosition(insertIndex + 1)
                            }
                        }
                    }
                    // Runs after any success, including an empty-content post that was not
                    // inserted: editor text cleared and keyboard recovered.
                    binding?.editView?.clearText()
                    binding?.editView?.recoverKeyboard()
                    // 发表成功后清空对应的草稿
                    if (keyboardPending) {
                        // An intercepted send clears pendingTarget's draft and forgets the target;
                        // a direct send clears replyTarget's draft by writing an empty string.
                        draftStore.saveContent(pendingTarget, "")
                        pendingTarget = null
                    } else {
                        draftStore.saveContent(replyTarget, "")
                    }
                    LogUtils2.infoLog(TAG, "addCommentLiveData receive data success: ${it.data}")
                } else if (it.isError()) {
                    // The error payload is read as an Int code; any other type becomes null and a
                    // fixed fallback is compared instead, leading to the generic network toast
                    // unless it matches the blocked code.
                    val errorCode = it.error as? Int
                    val blockedErrorCode = (errorCode ?: 19671001) == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value
                    if (blockedErrorCode) {
                        ToastUtils.showResToast(AppR.string.profile_block_comment)
                    } else {
                        ToastUtils.showResToast(AppR.string.common_errors_network)
                    }
                    val toastParams = Params().apply {
                        put("toast", "internet_submit_failed_toast")
                    }
                    // toast_show is reported with internet_submit_failed_toast whichever of the
                    // two toasts was shown.
                    ReportManager.onReport("toast_show", toastParams)
                    LogUtils2.errorLog(TAG, "addCommentLiveData receive data failed: ${it.message}")
                }

                // Runs for both success and error: the loading spinner is hidden and
                // keyboardPending cleared.
                binding?.editView?.hideLoading()
                keyboardPending = false
            })
            // Results of loading more replies for one chapter comment; the payload carries the
            // parent commentId, the reply page, the next cursor and counts.
            viewModel.replyMoreLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    it.data?.let { target ->
                        val allComments = LinkedHashSet<Long>()
                        // New replies are collected only under the parent whose commentId matches;
                        // ids already in replyIds are skipped, and allComments ends with every
                        // reply id known for that parent.
                        val subCommentList = ArrayList<Any>()
                        adapter?.dataList?.forEach { bean ->
                            if (
                                bean is ChapterCommentModel
                                && target.commentId == bean.commentId
                            ) {
                                // Items that are not ChapterCommentReplyModel are dropped from the
                                // page.
                                target.replyList?.forEach { rawCmt ->
                                    val cmt = (rawCmt as? ChapterCommentReplyModel)
                                    cmt?.let {
                                        if (!bean.replyIds.contains(cmt.replyId)) {
                                            subCommentList.add(rawCmt)
                                            bean.replyIds.add(cmt.replyId)
                                        }
                                    }
                                }
                                allComments.addAll(bean.replyIds)
                            }
                        }
                        // 更新父评论的加载更多项状态
                        var loadMoreIndex = 0
                        // Finds the first LoadMoreModel of this parent, updates its cursor, counts
                        // and loading flag, and stops. Example: 2 known replies plus 3 new ones
                        // give loadedCount 5.
                        run findIndex@ {
                            adapter?.dataList?.forEachIndexed { index, bean ->
                                if (bean is LoadMoreModel && target.commentId == bean.commentId) {
                                    bean.isLoading = false
                                    bean.nextCursor = target.nextCursor
                                    bean.replyCount = target.replyCount
                                    bean.loadedCount = allComments.size
                                    loadMoreIndex = index
                                    return@findIndex
                                }
                            }
                        }
                        // loadMoreIndex stays 0 when no row matched, and then nothing is inserted
                        // or notified; a match at index 0 is handled the same way.
                        if (loadMoreIndex > 0) {
                            // 没有更多时移除加载更多项
                            if (!target.hasMore) {
                                // Without more pages the load-more row is removed and the new
                                // replies take its old index; with more pages the row stays and
                                // the replies are inserted just above it.
                                adapter?.dataList?.removeAt(loadMoreIndex)
                                adapter?.notifyItemRemoved(loadMoreIndex)
                            } else {
                                adapter?.notifyItemChanged(loadMoreIndex)
                            }
                            // addAll at loadMoreIndex followed by notifyItemRangeInserted of the
                            // same size keeps adapter positions in step with the list.
                            adapter?.dataList?.addAll(loadMoreIndex, subCommentList)
                            adapter?.notifyItemRangeInserted(loadMoreIndex, subCommentList.size)
                        }
                    }

                    LogUtils2.infoLog(TAG, "chapterCommentLiveData receive data success: ${it.data}")
                } else if (it.isError()) {
                    (it.error as? Long)?.let { commentId ->
                        var loadMoreIndex = 0
                        // The error payload is the parent commentId; the last matching load-more
                        // row gets its loading flag cleared and is refreshed. A non-Long payload
                        // skips this, but the toast still shows.
                        adapter?.dataList?.forEachIndexed { index, bean ->
                            if (bean is LoadMoreModel && bean.commentId == commentId) {
                                bean.isLoading = false
                                loadMoreIndex = index
                            }
                        }
                        // 重置loadMore状态
                        adapter?.notifyItemChanged(loadMoreIndex)
                    }
                    ToastUtils.showResToast(AppR.string.common_comment_loading_failed)
                    LogUtils2.errorLog(TAG, "chapterCommentLiveData receive data failed: ${it.message}")
                }
            })
            // Results of loading more author-note topic comments, placed around the
            // CommentPageModel row.
            viewModel.authorSpeakMoreCommentLiveData.observe(this, Observer {
                if (it.isSuccess()) {
                    it.data?.let { target ->
                        val topicList = target.topicList ?: return@Observer
                        // totalCount is the topic comment and topic reply rows already listed plus
                        // the new page: 5 rows present and 10 new give 15.
                        var commentCount = 0L
                        adapter?.dataList?.forEach { bean ->
                            if (bean is TopicCommentModel || bean is TopicCommentReplyModel) {
                                commentCount++
                            }
                        }
                        commentCount += topicList.size

                        // 更新加载更多项状态
                        var loadMoreIndex = 0
                        run findIndex@ {
                            adapter?.dataList?.forEachIndexed { index, bean ->
                                if (bean is CommentPageModel) {
                                    bean.isLoading = false
                                    // hasMore comes from the repository's topic state, false when
                                    // the view model is gone.
                                    bean.hasMore = this@ChapterCommentListFragment.viewModel?.commentRepository?.topicState?.hasMore ?: false
                                    bean.totalCount = commentCount
                                    loadMoreIndex = index
                                    return@findIndex
                                }
                            }
                        }
                        // As with replies, nothing is inserted when the page row sits at index 0
                        // or is missing.
                        if (loadMoreIndex > 0) {
                            // The row just above the page row is refreshed too when that row is
                            // past index 0.
                            if (loadMoreIndex > 1) {
                                adapter?.notifyItemChanged(loadMoreIndex - 1)
                            }
                            val model = this@ChapterCommentListFragment.viewModel
                            // Same remove-or-refresh choice as for chapter replies, read from
                            // topicState.hasMore; the new topic comments are then inserted at
                            // loadMoreIndex.
                            if (model != null && !model.commentRepository.topicState.hasMore) {
                                adapter?.dataList?.removeAt(loadMoreIndex)
                                adapter?.notifyItemRemoved(loadMoreIndex)
                            } else {
                                adapter?.notifyItemChanged(loadMoreIndex)
                            }
                            val temp = ArrayList<Any>()
                            temp.addAll(topicList)
                            adapter?.dataList?.addAll(loadMoreIndex, temp)
                            adapter?.notifyItemRangeInserted(loadMoreIndex, temp.size)
                        }
                    }

                    LogUtils2.infoLog(TAG, "authorSpeakMoreCommentLiveData receive data success: ${it.data}")
                } else if (it.isError()) {
                    // Every CommentPageModel row has its loading flag cleared; only the last one's
                    // index is refreshed.
                    var loadMoreIndex = 0
                    adapter?.dataList?.forEachIndexed { index, bean ->
                        if (bean is CommentPageModel) {
                            bean.isLoading = false
                            loadMoreIndex = index
                        }
                    }
                    // 重置loadMore状态
                    adapter?.notifyItemChanged(loadMoreIndex)

                    ToastUtils.showResToast(AppR.string.common_comment_loading_failed)
                    LogUtils2.errorLog(TAG, "authorSpeakMoreCommentLiveData receive data failed: ${it.message}")
                }
            })
        }
    }


    /**
     * Loads the next page of chapter comments unless a load-more request is already running.
     */
    fun loadMoreComments() {
        // The footer shows loading before the in-flight check, so an ignored call still sets the
        // loading state.
        getFootLayout().showLoading()
        LogUtils2.infoLog(TAG, "show load more")
        viewModel?.let { model ->
            val disposable = model.loadMoreDisposable
            // 已有加载请求进行中时忽略本次请求
            if (disposable != null && !disposable.isDisposed) {
                LogUtils2.infoLog(
                    "ChapterCommentViewModel",
                    "ignore loadMoreCommentData request for another loading request is running"
                )
            } else {
                // Fetches the next page with the view model's current sort; both result consumers
                // receive the view model and run on the main thread. Storing the disposable on the
                // view model is what lets the check above see a running request.
                model.loadMoreDisposable = model.commentRepository
                    .loadChapterComments(model.chapterId, model.bookId, model.sort, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChapterMoreCommentSuccess(model), ChapterMoreCommentError(model))
            }
        }
    }

    /**
     * Marks the footer done; used when a page is empty or the repository has no more pages.
     */
    fun showLoadDone() {
        getFootLayout().showDone()
        LogUtils2.infoLog(TAG, "show load done")
    }

    @SuppressLint("CheckResult")
    fun handleTriggeredAction() {
        // Replays the action recorded by onInterceptAction; a null or unlisted action does
        // nothing.
        when (viewModel?.triggeredAction) {
            CommentAction.DIGG -> handleLike()
            CommentAction.REPLY -> handleReply()
            CommentAction.REPORT -> handleReport()
            CommentAction.EDIT_TEXT -> handleShowKeyboard()
            CommentAction.SEND_MSG -> handleSendComment()
            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun handleLike(){
        viewModel?.let {
            // Works on the row at the view model's actionPosition; a row that is not a
            // CommentModel is left alone.
            val itemData = adapter?.dataList?.get(it.actionPosition)
            val model = itemData as? CommentModel
            model?.let { comment ->
                val digg = !it.isDigged
                comment.userDigg = digg
                comment.diggCount += if (digg) 1 else -1
                if (comment is CommentLevel1Model) {
                    // Level-1 comments use diggComment and level-2 replies use diggTarget with the
                    // Reply type; each consumer undoes the local change when the server returns
                    // the blocked code.
                    viewModel?.diggComment(comment.commentId, digg)
                        ?.subscribe(BlockedLikeConsumer(comment, this, it))
                } else if (comment is CommentLevel2Model) {
                    viewModel?.diggTarget(comment.replyId, digg, DiggTargetType.Reply)
                        ?.subscribe(BlockedLikeRevertConsumer(comment, this, it))
                }
                adapter?.notifyItemChanged(it.actionPosition)
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun handleReply(){
        // Opens reply mode for the pending comment 400 ms later on the main thread through
        // onReplyComment; with no pending comment nothing happens.
        viewModel?.pendingReplyComment?.let { comment ->
            Observable.timer(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{onReplyComment(ReplyCommentEvent(comment))}
        }
    }

    private fun handleReport(){
        viewModel?.reportDialog?.showDialog()
    }

    private fun handleShowKeyboard(){
        binding?.editView?.showKeyboard()
    }

    private fun handleSendComment(){
        binding?.editView?.let {
            // 取出待发送评论的草稿并提交
            val draft = draftStore.getContent(pendingTarget)
            // Replays the intercepted send with pendingTarget's cached draft; with no draft
            // nothing is sent.
            if (draft != null) {
                submitComment(it, draft, pendingTarget)
            }
        }
    }

    fun getCommentLevel() : Int {
        // Level for analytics: 2 when replying to a chapter comment, 3 when replying to a chapter
        // reply, otherwise 1, topic targets included.
        return when (replyTarget) {
            is ChapterCommentModel -> 2
            is ChapterCommentReplyModel -> 3
            else -> 1
        }
    }

    fun getFootLayout(): CommonFootLayout {
        return footLayout.value
    }

    /**
     * Created on first access with getSafeContext(); initView adds it as the adapter footer and
     * later calls return the same view.
     */
    val footLayout: Lazy<CommonFootLayout> = LazyUtils.lazyUnsafe {
        CommonFootLayout(getSafeContext())
    }

    fun isAuthorSpeakComment(target: CommentModel?): Boolean {
        // True for the four author-note model types; it selects the author_note reports over the
        // chapter reports.
        return target is TopicCommentModel ||
                target is TopicCommentReplyModel ||
                target is AuthorInteractCommentModel ||
                target is CommentPageModel
    }


    /**
     * Reports the publish click, validates the text, then sends the request that matches the
     * target's model type.
     */
    fun submitComment(editView: CommentEditView, text: String, target: CommentModel?) {
        if (isAuthorSpeakComment(target)) {
            val bookId: String = this.bookId.toString()
            val chapterId = this.chapterId.toString()
            val authorSpeakId: Long = viewModel?.authorInteractModel?.topicId ?: -1L
            val level = getCommentLevel()
            val params = Params().apply {
                put("group_id", chapterId)
                put("book_id", bookId)
                put("topicId", authorSpeakId)
                put("type", "author_note")
                put("level", level)
            }
            ReportManager.onReport("click_publish_comment", params)
        } else {
            CommentEventReporter.reportClickPublishComment(
                this.bookId,
                this.chapterId,
                position,
                getCommentLevel()
            )
        }

        // Checks run in order: network, maximum length, minimum length. Each failed check shows a
        // toast and returns before anything is sent, after the click has already been reported.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showTextToast(resources.getString(AppR.string.common_errors_network))
            val toastParams = Params().apply {
                put("toast", "internet_submit_failed_toast")
            }
            ReportManager.onReport("toast_show", toastParams)
            return
        }

        // Example: 801 characters are rejected with the 800-character toast; exactly 800 pass.
        if (text.length > 800) {
            ToastUtils.showTextToast(resources.getString(
                AppR.string.common_submitfailed_toomany_chars_toast,
                800
            ))
            val toastParams = Params().apply {
                put("toast", "upper_limit_for_chapter_comment")
            }
            ReportManager.onReport("toast_show", toastParams)
            return
        }

        // Only an empty string fails here; MonitorUtils.isEmptyString below gates the actual send.
        if (text.length < 1) {
            ToastUtils.showTextToast(
                resources.getString(
                    AppR.string.common_submitfailed_toofew_chars_toast,
                    1
                )
            )
            return
        }

        if (!MonitorUtils.isEmptyString(text)) {
            editView.showLoading()
            // A chapter comment target gets a reply with zero reply and user ids; a chapter reply
            // target passes its reply id and its author's user id, or 0 when the author is
            // unknown.
            if (target is ChapterCommentModel) {
                viewModel?.addChapterReply(target.commentId, 0L, 0L, text)
            } else if(target is ChapterCommentReplyModel) {
                viewModel?.addChapterReply(
                    target.commentId,
                    target.replyId,
                    target.userInfo?.userId ?: 0L,
                    text)
            } else if (target is AuthorInteractCommentModel) {
                // Replying to the author-interact header posts a new topic comment: the topic id
                // becomes the group id, the topic service id is used, and the response is mapped
                // to a topic model.
                viewModel?.let { model ->
                    val authorInteractModel = model.authorInteractModel
                    if (authorInteractModel != null) {
                        val commentId = authorInteractModel.topicId
                        // One add request at a time: a second send while one runs is logged and
                        // dropped.
                        val disposable = model.addCommentDisposable
                        if (disposable != null && !disposable.isDisposed) {
                            LogUtils2.infoLog(
                                "ChapterCommentViewModel",
                                "ignore addChapterComment request for another add " +
                                        "comment request is running"
                            )
                        } else {
                            val addChapterCommentLevel1EventReporter =
                                PublishContentAction("chapter_comment_level1")
                            val request = AddNovelCommentRequest()
                            request.bookId = model.bookId
                            request.groupId = commentId
                            request.text = text
                            request.serviceId = NovelCommentServiceId.TopicCommentServiceId
                            model.addCommentDisposable = AppUtils.getCommentService().addNovelCommentRxJava(request)
                                .map(AddNovelCommentResponseMapper.INSTANCE)
                                .map(AddTopicCommentMapper.INSTANCE)// api转化model
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    ChapterCommentAddSuccess(model, addChapterCommentLevel1EventReporter),
                                    ChapterCommentAddError(model, addChapterCommentLevel1EventReporter)
                                )
                        }
                    }
                }
            } else if(target is TopicCommentModel) {
                // Topic replies follow the same id rules as chapter replies but go through
                // addTopicReply.
                viewModel?.addTopicReply(
                    target.commentId,
                    0L,
                    0L,
                    text)
            } else if(target is TopicCommentReplyModel) {
                viewModel?.addTopicReply(
                    target.commentId,
                    target.replyId,
                    target.userInfo?.userId ?: 0L,
                    text)
            } else {
                // With no recognised target the text becomes a new top-level chapter comment, sent
                // with the chapter id as group id and the service id from the social settings
                // config, and mapped to a chapter comment model.
                viewModel?.let { model ->
                    val disposable = model.addCommentDisposable
                    if (disposable != null && !disposable.isDisposed) {
                        LogUtils2.infoLog(
                            "ChapterCommentViewModel",
                            "ignore addChapterComment request for another add " +
                                    "comment request is running")
                    } else {
                        val addChapterCommentApiEventReporter =
                            PublishContentAction("chapter_comment_level1")
                        val request = AddNovelCommentRequest()
                        request.groupId = model.chapterId   //章节ID
                        request.bookId = model.bookId
                        request.serviceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId()
                        request.text = text
                        model.addCommentDisposable = AppUtils.getCommentService().addNovelCommentRxJava(request)
                            .map(AddNovelCommentResponseMapper.INSTANCE)
                            .map(AddChapterCommentMapper.INSTANCE)// api转化model
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ChapterCommentAddCountSuccess(model, addChapterCommentApiEventReporter),
                                ChapterCommentAddFailure(model, addChapterCommentApiEventReporter)
                            )
                    }
                }
            }
        }
    }

    /**
     * Shows the profile edit guide after a visible post when the account still has a default
     * avatar or name.
     */
    private fun guideProfile(context: Context?, bookId: Long, chapterId: Long) {
        if (context != null) {
            // 头像或昵称为默认值时，仅弹出一次资料编辑引导
            if (AccountManager2.getAccount().isDefaultAvatar() || AccountManager2.getAccount().isDefaultName()) {
                // The flag is written right after showing, so the guide appears at most once while
                // that stored flag stays set.
                if (!LocalConfig.getInstance().getBoolean("has_show_guide_dialog", false)) {
                    val dialog = ProfileEditGuideDialog(context, bookId, chapterId)
                    dialog.listener = PageOpenCallback(context)
                    dialog.show()
                    LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true)
                }
            }
        }
    }

    /**
     * The plural form is chosen from count converted to Int, while the shown number is formatted
     * from the full Long; with no context the text is set to null.
     */
    fun updateCommentCount(count: Long) {
        val reviewsText = context?.resources?.getQuantityString(
            AppR.plurals.comment_book_allcomment_page_title,
            count.toInt(),
            CountFormatter.INSTANCE.formatCount(count, false))
        binding?.chapterReviewsText?.text = reviewsText
    }

    override fun onDestroy() {
        // The edit view is released and the receiver and bus unregistered before the stay reports
        // are sent.
        binding?.editView?.release()
        loginReceiver.unregister()
        BusProvider.unregister(this)

        // stay_page
        var data = Params().apply {
            // Page record extras go in first, so book_id, group_id and the other keys put
            // afterwards override any same-named extras.
            pageStats?.extraInfo?.let {
                putAll(it)
            }
            if (bookId > 0L) {
                put("book_id", bookId)
            }
            if (chapterId > 0L) {
                put("group_id", chapterId)
            }
            if (stayTime > 0L) {
                put("stay_time", stayTime)
            }
            put("detail_type", "item")
            put("read_status", "chapter_comment")
        }
        ReportManager.onReport("stay_page", data)

        // stay_comment_list
        data = Params().apply {
            if (bookId > 0L) {
                put("book_id", bookId)
            }
            if (chapterId > 0L) {
                put("group_id", chapterId)
            }
            put("type", "chapter_comment")
            put("type", "chapter_comment")
            if (stayTime > 0L) {
                put("stay_time", stayTime)
            }
            put("position", position)
        }
        // stay_comment_list carries the same ids and stay time plus the entry position.
        ReportManager.onReport("stay_comment_list", data)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are dropped after the base class tears down the view.
        viewCache19.clear()
    }

    override fun onPause() {
        super.onPause()
        // Adds the time since the last onResume; see stayTime for a worked value.
        stayTime += SystemClock.elapsedRealtime() - resumeTime
    }

    @Subscriber
    fun onReplyComment(event: ReplyCommentEvent) {
        // Bus events are ignored while the fragment is not visible and shown.
        if (!isVisibleAndShown()) {
            return
        }
        // With the editor already open the event only hides the keyboard and keeps the current
        // replyTarget; otherwise the event's comment becomes the target, the keyboard is toggled,
        // and the hint is formatted with the replied user's name.
        binding?.let { binding->
            if(editActive){ // 若已在编辑状态，隐藏键盘
                AppUtils.hideKeyboard(context)
            } else {
                replyTarget = event.comment
                AppUtils.toggleKeyboard(context)
                binding.editView.getFocus()
                val hint = resources.getString(AppR.string.commmon_chapter_reply)
                binding.editView.setHintText(String.format(hint, event.comment.userInfo?.userName))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
        // A pending login replay takes precedence; keyboardPending then stays set.
        if (pendingLoginRefresh) {
            pendingLoginRefresh = false
            handleTriggeredAction()
        } else if (keyboardPending) {
            keyboardPending = false
            // 非表情输入时延迟600ms执行
            if (binding?.editView?.curInputType != CommentEditView.InputType.Emoji) {
                // Posts the delayed runnable 600 ms later on the main looper unless the editor is
                // in emoji input; keyboardPending is cleared either way.
                Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this), 600L)
            }
        }
    }

    /**
     * Per-target draft cache; as a property it exists from construction, before any edit-view
     * callback can use it.
     */
    val draftStore = CommentContentCache()

    override fun clearViewCache() {
        viewCache19.clear()
    }

    /**
     * Handles login and profile-update broadcasts; onDestroy unregisters it.
     */
    val loginReceiver = object : AbsBroadcastReceiver(
        "action_mine_login_account",
        "action_user_profile_update") {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            // After login the recorded action runs at once when the page is visible, or waits for
            // onResume through pendingLoginRefresh.
            if (action == "action_mine_login_account") {
                if(isActuallyVisible()) {
                    handleTriggeredAction()
                } else {
                    pendingLoginRefresh = true
                }
            }
            if (action == "action_user_profile_update") {
                // 更新当前用户评论的头像与昵称
                adapter?.let { client ->
                    var hasUpdate = false
                    client.dataList?.forEach {
                        if (it is CommentModel) {
                            // Rows written by the current account get its avatar and name; the
                            // adapter is refreshed only when at least one row changed.
                            if (it.userInfo != null && it.userInfo!!.userId == AccountManager2.getAccount().getUserIdValue()) {
                                it.userInfo?.setUserAvatar(AccountManager2.getAccount().getAvatarUrl())
                                it.userInfo?.setUserName(AccountManager2.getAccount().getUserName())
                                hasUpdate = true
                            }
                        }
                    }
                    if (hasUpdate) {
                        client.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Back button: closes an open editor first, otherwise finishes the host activity.
     */
    private class CommentEditBackClickListener(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            } else {
                fragment.activity?.finish()
            }
        }
    }
    /**
     * Top bar click closes an open editor and does nothing otherwise.
     */
    private class CommentEditDismissClickListener(private val binding: FragmentChapterCommentListBinding) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            }
        }
    }

    fun startLoad(type: String) {
        // Each call creates a fresh tracker recording the entry reason and whether the network was
        // available, and the chapter observer reports it.
        val tracker = ChapterCommentPageLoadAction().apply {
            addParam("enter_from", type)
            val isNetConnect = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())
            addParam("network_status", if (isNetConnect) "1" else "0")
        }
        commentLoadTracker = tracker
        // Sort and no-data flags are reset only when the adapter's client is a
        // BookCommentListAdapterClient; the view model load starts in every case.
        adapter?.let {
            (it.getClient() as? BookCommentListAdapterClient)?.let { c ->
                c.setSortWay(type)
                c.setHadShowNoDataLayout(false)
                c.setHasNotify(false)
            }
        }
        viewModel?.startLoad()
    }

    /**
     * Sort button: closes an open editor first; otherwise shows the sort popup at the top end of
     * the root layout, offset 16dp and 90dp.
     */
    private class SortPopupClickListener(
        private val binding: FragmentChapterCommentListBinding,
        private val fragment: ChapterCommentListFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (binding.editView.isShowing) {
                binding.editView.hide()
            } else {
                if (fragment.layoutHelper == null) {
                    fragment.layoutHelper = BookCommentSortPopupWindow(fragment.activity)
                }
                // The listener is reassigned on every open, so it always refers to this fragment.
                fragment.layoutHelper?.sortListener = SortOptionSelectListener(fragment)
                fragment.layoutHelper?.showAtLocation(
                    binding.rootLayout,
                    Gravity.TOP or Gravity.END,
                    AppUtils.dpToPx(fragment.context, 16f),
                    AppUtils.dpToPx(fragment.context, 90f)
                )
            }
        }
    }
    private class SortOptionSelectListener(
        private val fragment: ChapterCommentListFragment
    ) : BookCommentSortPopupWindow.SortListener {
        override fun onSortSelected(type: Int) {
            when (type) {
                // Type 2 sorts by time and type 1 by likes: each sets the view model's sort
                // string, reloads with a matching enter_from and reports change_view_pattern; any
                // other type is ignored.
                2 -> {
                    fragment.viewModel?.sort = "smart_time"
                    fragment.startLoad("sort_by_time")
                    // The status is set after startLoad has already created the new tracker and
                    // started loading.
                    fragment.commonLayout?.setStatus(1)
                    fragment.bookId.let { bid ->
                        fragment.chapterId.let { groupId ->
                            val event = Params()
                            if (bid > 0) {
                                event.put("book_id", bid)
                            }
                            if (groupId > 0) {
                                event.put("group_id", groupId)
                            }
                            event.put("type", "chapter_comment")
                            event.put("clicked_content", "time")
                            ReportManager.reportEvent("change_view_pattern", event)
                        }
                    }
                }

                1 -> {
                    fragment.viewModel?.sort = "smart_hot"
                    fragment.startLoad("sort_by_like")
                    fragment.commonLayout?.setStatus(1)
                    fragment.bookId.let { bid ->
                        fragment.chapterId.let { groupId ->
                            val event = Params()
                            if (bid > 0) {
                                event.put("book_id", bid)
                            }
                            if (groupId > 0) {
                                event.put("group_id", groupId)
                            }
                            event.put("type", "chapter_comment")
                            event.put("clicked_content", "like")
                            ReportManager.reportEvent("change_view_pattern", event)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Undoes a local like when the digg request returns the blocked code: only while the comment
     * is still marked liked, it is unmarked, its count drops by one and a toast is shown.
     */
    private class BlockedLikeRevertConsumer(
        private val commentModel: CommentModel,
        private val fragment: ChapterCommentListFragment,
        private val model: ChapterCommentViewModel
    ) : Consumer<Int?> {
        override fun accept(value: Int?) {
            if (value == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                if (commentModel.userDigg) {
                    ToastHelper.showResToast(R.string.profile_block_like)
                    commentModel.userDigg = false
                    commentModel.diggCount -= 1
                    // Refreshes the adapter row at the view model's replyCount when that value
                    // lies from 0 up to itemCount minus one.
                    fragment.adapter?.let { adapter ->
                        if (model.replyCount >= 0 && model.replyCount < adapter.itemCount) {
                            adapter.notifyItemChanged(model.replyCount)
                        }
                    }

                }
            }
        }
    }

    /**
     * Same undo as BlockedLikeRevertConsumer; handleLike uses this one for level-1 comments and
     * the other for level-2 replies.
     */
    private class BlockedLikeConsumer(
        private val commentModel: CommentModel,
        private val fragment: ChapterCommentListFragment,
        private val model: ChapterCommentViewModel
    ) : Consumer<Int?> {
        override fun accept(value: Int?) {
            if (value == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.value) {
                if (commentModel.userDigg) {
                    ToastHelper.showResToast(R.string.profile_block_like)
                    commentModel.userDigg = false
                    commentModel.diggCount -= 1
                    fragment.adapter?.let { adapter ->
                        if (model.replyCount >= 0 && model.replyCount < adapter.itemCount) {
                            adapter.notifyItemChanged(model.replyCount)
                        }
                    }

                }
            }
        }
    }
}
