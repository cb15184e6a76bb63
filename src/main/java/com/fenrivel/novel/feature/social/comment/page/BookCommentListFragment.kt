/*
 * Shows every comment on one book: a list with a header row for the reader's own rating, a footer
 * for paging state, a sort popup and a comment dialog. The view model's first-page LiveData
 * replaces the adapter data, and its load-more LiveData appends to it. The reader's own comment
 * and the total count come from the view model and are reposted into the shared CommentHelper's
 * output LiveData, which this fragment also observes to draw the header and title. initObserver
 * calls initView first so that arguments and commentLoader are ready, and it needs the view model
 * from initListener. Time between onResume and onPause is summed and reported in onDestroy.
 */
package com.fenrivel.novel.feature.social.comment.page

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import analytics.event.Params
import app.book.model.BookCategory
import app.comment.helper.CommentHelper
import app.comment.helper.CommentHelperManager
import app.comment.popup.BookCommentSortPopupWindow
import app.common.ui.dialog.LoadingDialog2
import app.consent.ui.CountFormatter
import app.log.logDebugInfo
import app.log.logErrorInfo
import app.log.logInfo
import app.network.NetworkUtils
import app.player.callback.AppUtils
import app.report2.PageRecorder
import app.report2.ReportManager
import app.resource.Resource
import app.social.comment.adapter.BookCommentItem
import app.comment.viewmodel.callback.BookMoreCommentError as LoadMoreErrorConsumer
import app.comment.viewmodel.callback.BookMoreCommentSuccess as LoadMoreSuccessConsumer
import social.comment.listener.ClearScoreClickListener
import social.comment.listener.ErrorLogConsumer
import social.comment.listener.MyBookCommentConsumer
import social.comment.listener.DismissDialogAction as MyLoadDone
import social.comment.listener.RetryListener
import social.comment.listener.StarScoreListener
import app.comment.repository.GetMyBookCommentMapper as BookMoreCommentSuccess
import app.social.comment.model.BookCommentModel
import app.social.comment.model.CommentModel
import app.social.comment.model2.CommentEventReporter
import app.social.scene.event.SceneEvent
import app.social.scene.event.action.BookCommentPageLoadAction
import app.text.isEmptyString
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel
import com.fenrivel.novel.feature.social.databinding.FragmentBookCommentListBinding
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog
import com.fenrivel.novel.feature.social.view.edit.CommentEditView
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest
import com.fenrivel.novel.widget.CommonStarView
import ebooks.reader.mytopia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookCommentListFragment : MBaseFragment<FragmentBookCommentListBinding>() {
    companion object {
        /**
         * Fallback for the "theme" argument when the bundle lacks it.
         */
        const val DEFAULT_INDEX = 0
        private const val TAG = "BookCommentListFragment"
    }

    /**
     * Stays 0 until initView parses the "bookId" argument. Its string form is the key for the
     * shared CommentHelper, and values of 0 or below are left out of analytics.
     */
    var bookId = 0L
    /**
     * Copied into the view model's pageOffset and passed to the comment dialog.
     */
    var chapterId = 0L
    /**
     * Copied into the view model's pageIndex and passed to the comment dialog.
     */
    var theme: Int = 0

    /**
     * Null until initListener runs. Observers, loads and dialog lookups skip quietly while it is
     * null.
     */
    @JvmField
    var viewModel: BookCommentViewModel? = null
    /**
     * Holds myCommentView as header, the comment rows, and footLayout as footer. Its dataList is
     * shared with the view model's commentList in initData.
     */
    @JvmField var adapter: RecyclerHeaderFooterClient? = null
    var layout: CommonLayout? = null
    @JvmField var starView: CommonStarView? = null
    private var myCommentLayout: LinearLayout? = null
    private var myCommentText: TextView? = null

    private var thumbUrl = ""

    @JvmField var loadingDialog: LoadingDialog2? = null

    private var sortPopup: BookCommentSortPopupWindow? = null

    /**
     * Created on first use and kept as the list footer. Its showing state also gates load-more
     * when a drag starts.
     */
    private val footLayout by lazy { CommonFootLayout(safeContext) }

    /**
     * Load event built by requestComments. It is reported once on the next first-page result,
     * success or error, and then cleared, so later deliveries report nothing.
     */
    private var enterParams: SceneEvent? = null
    private var commentDialog: BookCommentDialog? = null
    /**
     * Value of the "position" argument. It goes into the enter event, and the value "page" sets
     * the dialog's enter-from.
     */
    private var position = ""
    /**
     * Inflated once in initData. It moves between the adapter header and noContentLayout,
     * depending on whether the list is empty.
     */
    private var myCommentView : View ?= null
    /**
     * Stays true when an existing CommentHelper was found for the book, and is set to false when
     * this fragment created it. onDestroy then tears down only a helper this fragment created.
     */
    private var isNewLoader : Boolean = true
    /**
     * CommentHelper shared through CommentHelperManager under the book id string. Its output
     * LiveData carry the reader's comment and the comment count.
     */
    @JvmField var commentLoader : CommentHelper?= null
    override fun getLayoutId(): Int {
        return ebooks.reader.mytopia.social.R.layout.fragment_book_comment_list
    }

    override fun initObserver() {
        initView()
        val model = viewModel ?: return

        // First-page results. An empty list ends paging and shows the header inside
        // noContentLayout with the list hidden. A non-empty list puts the header back at the top
        // of the list.
        model.commentListLiveData.observe(this){ a3 ->
            if(a3.isSuccess()){
                layout?.showState(2)
                if (AppUtils.isEmptyList(a3.data)){
                    showLoadDone()
                    binding?.apply {
                        // A View can have only one parent, so the header is detached from the
                        // adapter and from any ViewGroup holding it before addView. Otherwise
                        // addView throws IllegalStateException.
                        adapter?.removeHeader(myCommentView)
                        val parent = myCommentView?.parent
                        if(parent != null && parent is ViewGroup){
                            parent.removeView(myCommentView)
                        }
                        this.noContentLayout.addView(myCommentView)
                        this.myCommentContainer.isVisible = true
                        this.bookRecyclerView.isVisible = false
                    }
                }else{
                    binding?.apply {
                        adapter?.removeHeader(myCommentView)
                        val parent = myCommentView?.parent
                        if(parent != null && parent is ViewGroup){
                            parent.removeView(myCommentView)
                        }
                        adapter?.addHeader(myCommentView)
                        this.myCommentContainer.isVisible = false
                        this.bookRecyclerView.isVisible = true
                    }
                    logDebugInfo(TAG,"load bookComment success，append size = ${a3.data?.size}")
                    // When the loader has no more pages, the footer shows the done state.
                    if (!model.commentLoader.hasMore) {
                        showLoadDone()
                    }
                }
                // The adapter data is set in both branches, including the empty one.
                adapter?.setDataList(a3.data)

                enterParams?.reportResult(0)
                enterParams = null

                logDebugInfo(TAG, "bookCommentLiveData receive data success ${a3.data}")
            }else if(a3.isError()){
                layout?.showState(3)

                val error = a3.error
                // A Throwable error is reported with the error itself; any other error is reported
                // with a message only.
                if (error is Throwable) {
                    enterParams?.reportError(error)
                } else {
                    enterParams?.reportErrorWithMessage()
                }
                enterParams = null

                logErrorInfo(TAG, "bookCommentLiveData receive data failed: ${a3.message}")
            }
        }

        // Load-more results are appended. An empty page or a loader without more pages ends
        // paging, and a failure puts the footer into its error state.
        model.replyListLiveData.observe(this){ a3 ->
            if(a3.isSuccess()){
                layout?.showState(2)
                if (AppUtils.isEmptyList(a3.data)){
                    showLoadDone()
                }else{
                    logDebugInfo(TAG,"load more bookComment success，append size = ${a3.data?.size}")
                    adapter?.appendDataList(a3.data, false, true, true)
                    if (!model.commentLoader.hasMore) {
                        showLoadDone()
                    }
                }

                logDebugInfo(TAG, "bookMoreCommentLiveData receive data success ${a3.data}")
            }else if(a3.isError()){
                footLayout.showError()
                logInfo(TAG, "show load error")
                logErrorInfo(TAG, "bookMoreCommentLiveData receive data failed: ${a3.message}")
            }
        }

        // The reader's own comment is forwarded into the helper's sCommentAddData. The observer
        // below draws the header from it, because postValue delivers later on the main thread.
        model.myCommentLiveData.observe(this){ a3 ->
            if (a3.isSuccess()) {
                val data = a3.data
                if (data != null) {
                    commentLoader?.output?.sCommentAddData?.postValue(
                        Resource(Resource.Status.SUCCESS, data, null, null)
                    )
                }
                logDebugInfo(TAG, "mCommentLiveData receive data from viewModel success: ${a3.data}")
            } else if (a3.isError()) {
                logErrorInfo(TAG, "mCommentLiveData receive data from viewModel failed: ${a3.message}")
            }
        }

        // Count results are forwarded the same way, into sCommentCountData.
        model.countLiveData.observe(this) { a3 ->
            if (a3.isSuccess()) {
                val data = a3.data
                if (data != null) {
                    commentLoader?.output?.sCommentCountData?.postValue(
                        Resource(Resource.Status.SUCCESS, data, null, null)
                    )
                }
                logDebugInfo(TAG, "commentCountLiveData receive data from viewModel success: ${a3.data}")
            } else if (a3.isError()) {
                logErrorInfo(TAG, "commentCountLiveData receive data from viewModel failed: ${a3.message}")
            }
        }

        // A successful value here is an adapter position, and the list smooth-scrolls to it.
        model.errorLiveData.observe(this) { a3 ->
            if (a3.isSuccess()) {
                a3.data?.let { pos ->
                    binding?.bookRecyclerView?.smoothScrollToPosition(pos)
                }
                logDebugInfo(TAG, "itemPositionLiveData receive data from viewModel success: ${a3.data}")
            } else if (a3.isError()) {
                logErrorInfo(TAG, "itemPositionLiveData receive data from viewModel failed: ${a3.message}")
            }
        }


        // A score of 0 means no rating: the stars reset to 0 and the comment row is hidden.
        // Otherwise the row shows the comment text in black, or a grey guide text when the content
        // is empty.
        commentLoader?.output?.sCommentAddData?.observe(this) { a3 ->
            if (a3.isSuccess()) {
                val data = a3.data
                if (data != null) {
                    val star = data.score
                    val content = data.content
                    if (star == 0) {
                        starView?.setScore(star.toFloat())
                        myCommentLayout?.isVisible = false
                    } else {
                        myCommentLayout?.isVisible = true
                        starView?.setScore(star.toFloat())
                        if (content.isEmptyString()) {
                            myCommentText?.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_C4C4C4))
                            myCommentText?.text = resources.getString(R.string.comment_book_allcomment_page_ratebook_commentguide)
                        } else {
                            myCommentText?.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_black))
                            myCommentText?.text = content
                        }

                    }
                }
                logDebugInfo(TAG, "mCommentLiveData receive data from dispatcher success: ${a3.data}")
            } else if (a3.isError()) {
                logErrorInfo(TAG, "mCommentLiveData receive data from dispatcher failed: ${a3.message}")
            }
        }

        // Every count arriving through the helper rewrites the title text.
        commentLoader?.output?.sCommentCountData?.observe(this) { a3 ->
            if (a3.isSuccess()) {
                a3.data?.let {
                    updateCommentCount(it)
                }
                logDebugInfo(TAG, "commentCountLiveData receive data from dispatcher success: ${a3.data}")
            } else if (a3.isError()) {
                logErrorInfo(TAG, "commentCountLiveData receive data from dispatcher failed: ${a3.message}")
            }
        }
    }

    /**
     * createViewModel can return null, so the copies are null-guarded. chapterId goes to
     * pageOffset and theme to pageIndex.
     */
    override fun initListener() {
        viewModel = createViewModel(BookCommentViewModel::class.java).apply {
            this?.bookId = this@BookCommentListFragment.bookId
            this?.pageOffset = this@BookCommentListFragment.chapterId
            this?.pageIndex = this@BookCommentListFragment.theme
        }
    }

    /**
     * Reads the arguments, fetches or creates the CommentHelper and sets pageRecorder. A
     * non-numeric bookId or chapterId string makes toLong throw NumberFormatException.
     */
    override fun initView() {
        var bookId = ""
        var chapterId = ""
        var bookGenre = 0
        arguments?.let {
            bookId = it.getString("bookId", "")
            chapterId = it.getString("chapterId", "")
            theme = it.getInt("theme", DEFAULT_INDEX)
            if(!bookId.isEmptyString()){
                this.bookId = bookId.toLong()
            }
            if(!chapterId.isEmptyString()){
                this.chapterId = chapterId.toLong()
            }
            thumbUrl = it.getString("thumb_url", "")
            position = it.getString("position", "")
            // getInt returns 0 when "bookGenre" is absent, and that 0 is passed to
            // BookCategory.findByValue.
            val bundle = arguments
            if (bundle != null) {
                bookGenre = bundle.getInt("bookGenre")
            }
        }
        pageRecorder = AppUtils.getPageRecorder(context)

        // An id of 0 gives the key "0".
        commentLoader = CommentHelperManager.getInstance().get(this.bookId.toString())
        if (commentLoader == null) {
            isNewLoader = false
            // Without a context no helper is created. commentLoader stays null, and the observers
            // on its output are never attached.
            if (context != null) {
                commentLoader = CommentHelperManager.getInstance().getOrCreate(
                    this.bookId.toString(), pageRecorder, BookCategory.findByValue(bookGenre))
                commentLoader?.onCreate()
            }
        }
    }

    /**
     * Builds the adapter, the header and the footer. It then shows state 1, sends the first load
     * tagged "init", and reports entry to the list.
     */
    override fun initData() {
        adapter = RecyclerHeaderFooterClient()
        // The view model gets the adapter's own list, so both read the same rows.
        viewModel?.commentList = adapter?.dataList
        adapter?.register(BookCommentModel::class.java, BookCommentItem(viewModel, position))
        binding?.bookRecyclerView?.apply {
            val linearLayoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            layoutManager = linearLayoutManager
            adapter = this@BookCommentListFragment.adapter

            // Inflated with attachToRoot false, so the header enters the list only through the
            // adapter.
            myCommentView = LayoutInflater.from(this.context).inflate(R.layout.layout_comment_list_my_comment, this, false)
            myCommentView?.apply {
                starView = this.findViewById(R.id.star_view)
                myCommentText = this.findViewById(R.id.tv_my_comment)
                myCommentLayout = this.findViewById(R.id.layout_my_comment)
                // A star tap and a tap on the comment row go to listeners that hold this fragment.
                starView?.setOnStarClickListener(StarScoreListener(this@BookCommentListFragment))
                myCommentLayout?.setOnClickListener(ClearScoreClickListener(this@BookCommentListFragment))
            }
        }
        // The header is added before the footer, so the comments sit between them.
        adapter?.addHeader(myCommentView)
        adapter?.addFooter(footLayout)

        layout = CommonLayout.createInstance(
            binding?.commentContentLayout,
            RetryListener(this)
        )

        binding?.containerLayout?.addView(layout)
        layout?.showState(1)

        requestComments("init")
        // A count the shared helper already holds is shown at once, without waiting for a new
        // value.
        commentLoader?.output?.sCommentCountData?.value?.data?.let { count ->
            updateCommentCount(count)
        }
        val params = Params()
        if (bookId > 0L) {
            params.put("book_id", bookId)
        }
        params.put("type", "book_comment")
        params.put("position", position)
        ReportManager.report("enter_comment_list", params)
    }

    /**
     * Returns true after acting on an open dialog. An open emoji panel in the comment dialog is
     * hidden first; otherwise the comment dialog or a showing feedback dialog gets goBack. Returns
     * false when none is showing.
     */
    override fun isPreloadEnabled(): Boolean {
        val dialog = commentDialog
        if (dialog != null && dialog.isShowing) {
            if (dialog.isInputPanelShowing && dialog.curInputType == CommentEditView.InputType.Emoji) {
                dialog.hideEmojiPanel()
                return true
            }
            dialog.goBack()
            return true
        }
        viewModel?.feedbackDialog?.let {
            if (it.isShowing){
                it.goBack()
                return true
            }
        }
        return false
    }
    override fun onViewBound() {
        binding?.apply {

            backButton.setOnClickListener {
                activity?.finish()
            }

            sortButton.setOnClickListener {
                // The popup is created on first tap and reused, and its listener is reassigned on
                // each show.
                if (sortPopup == null) {
                    sortPopup = BookCommentSortPopupWindow(activity)
                }
                sortPopup?.sortListener = SortOptionListener(this@BookCommentListFragment)
                // Placed at the top-end corner of rootLayout, offset 16 dp from the end and 90 dp
                // from the top.
                sortPopup?.showAtLocation(
                    rootLayout,
                    Gravity.TOP or Gravity.END,
                    AppUtils.dpToPx(context, 16F).toInt(),
                    AppUtils.dpToPx(context, 90F).toInt()
                )
            }

            bookRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Previous scroll state, so that only the change from idle to dragging is caught.
                private var lastState = RecyclerView.SCROLL_STATE_IDLE
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // A drag that starts from idle at the very bottom loads more only with a
                        // network connection, more pages to load, and the footer in its showing
                        // state.
                        if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (!recyclerView.canScrollVertically(1)) {
                                if (viewModel?.commentLoader?.hasMore == true && footLayout.isShowingState()) {
                                    loadMore()
                                }
                            }
                        }
                    }
                    lastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Loads more when the end of the content is within 300 dp of the viewport
                    // bottom, or when the list cannot scroll further down. For example, with range
                    // 5000 px, extent 1800 and offset 2500, the sum 4300 is at least 5000 − 900 =
                    // 4100 (300 dp at density 3), so it loads. loadMore drops repeat calls while
                    // one is running.
                    if (recyclerView.computeVerticalScrollExtent() + recyclerView
                            .computeVerticalScrollOffset() >= recyclerView
                            .computeVerticalScrollRange() - AppUtils.dpToPx(
                            safeContext,
                            300f
                        ) || !recyclerView
                            .canScrollVertically(1)
                    ) {
                        if (viewModel?.commentLoader?.hasMore == true) {
                            loadMore()
                        }
                    }
                }
            })
        }
    }

    /**
     * A null score leaves the model's score unset, and 0 falls back to the reader's existing score
     * or 0. Any other score is truncated, so 3.5 becomes 3. The text comes from the reader's
     * existing comment.
     */
    fun showCommentDialog(score: Float? = null) {
        context?.let {
            commentDialog = BookCommentDialog(it, null, 0, commentLoader)
            val comment = BookCommentModel()
            if (score != null) {
                comment.score = if (score != 0f) {
                    score.toInt()
                } else {
                    viewModel?.myCommentLiveData?.value?.data?.score ?: 0
                }
            }
            comment.text = viewModel?.myCommentLiveData?.value?.data?.content
            commentDialog?.apply {
                setBookInfo(
                    this@BookCommentListFragment.thumbUrl,
                    this@BookCommentListFragment.bookId,
                    this@BookCommentListFragment.chapterId,
                    this@BookCommentListFragment.theme
                )
                setPosition("comment_list_cell")
                // The enter-from is "page" only when the position argument is "page", and empty
                // otherwise.
                setEnterFrom(if (this@BookCommentListFragment.position == "page") "page" else "")
                setBookCommentInfo(comment)
                setViewModel(this@BookCommentListFragment.viewModel)
                setSort(this@BookCommentListFragment.viewModel?.sortMode)
                show()
            }
        }
    }

    /**
     * Records the reason and the network status ("1" or "0") in a load event, which the first-page
     * observer reports once. It then asks the view model for the first page.
     */
    fun requestComments(mEnterFrom: String) {
        val mParams = BookCommentPageLoadAction()
        mParams.putParam("enter_from", mEnterFrom)
        mParams.putParam("network_status", if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) "1" else "0")
        enterParams = mParams
        viewModel?.loadCommentList()
    }

    /**
     * total.toInt() picks the plural form, and CountFormatter formats the number shown. A count
     * beyond the Int range wraps when it selects the plural.
     */
    private fun updateCommentCount(total: Long) {
        val formatCount =
            context?.resources?.getQuantityString(
                R.plurals.comment_book_allcomment_page_title,
                total.toInt(),
                CountFormatter.INSTANCE.formatCount(total, false)
            )
        binding?.bookReviewsText?.text = formatCount
    }

    /**
     * On login, shows a loading dialog and fetches this book's comments off the main thread with
     * count 0, mapping the result and handling it on the main thread. On a profile update,
     * rewrites the name and avatar on rows by the current user.
     */
    private val loginReceiver = object : AbsBroadcastReceiver("action_mine_login_account", "action_user_profile_update") {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (action == "action_mine_login_account") {
                // The loading dialog is created once and reused on later logins.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog2(this@BookCommentListFragment.context)
                }
                loadingDialog?.show()
                val request = GetBookCommentListRequest().apply {
                    this.bookId = this@BookCommentListFragment.bookId
                    this.count = 0
                }
                AppUtils.getBookCommentListRxJava(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(BookMoreCommentSuccess.INSTANCE)
                    .doFinally(MyLoadDone(this@BookCommentListFragment))
                    .subscribe(MyBookCommentConsumer(this@BookCommentListFragment), ErrorLogConsumer.INSTANCE)
            }
            if(action == "action_user_profile_update"){
                adapter?.dataList?.let { list ->
                    var needChange = false
                    list.forEach {
                       (it as? CommentModel)?.let { b1 ->
                           val isAuth = b1.userInfo?.userId == AccountManager2.getAccountService().getUserIdValue()
                           if(isAuth){
                               b1.userInfo?.updateAvatar(AccountManager2.getAccountService().getUserAvatar())
                               b1.userInfo?.updateName(AccountManager2.getAccountService().getUserName2())
                               needChange = true
                           }

                       }
                    }
                    // A single notifyDataSetChanged covers however many rows changed, and none is
                    // sent when nothing matched.
                    if (needChange){
                        adapter?.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    private fun showLoadDone() {
        footLayout.showDone()
        logInfo(TAG, "show load done")
    }

    // Skips the request while a previous load-more request is still running.
    private fun loadMore() {
        // The footer shows loading before the running-request check, so a skipped or
        // view-model-less call still leaves it in that state.
        footLayout.showLoading()
        logInfo(TAG, "show load more")
        val model = viewModel ?: return
        val disposable = model.loadMoreDisposable
        if (disposable != null && !disposable.isDisposed) {
            logDebugInfo("BookCommentViewModel", "ignore loadMoreCommentData request for another loading request is running")
        } else {
            // The subscription is stored on the view model, so the check above sees it until it
            // finishes. The request uses the current sort mode.
            model.loadMoreDisposable = model.commentLoader.fetchCommentList(model.bookId, model.sortMode, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadMoreSuccessConsumer(model), LoadMoreErrorConsumer(model))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Set in initView from the context. It is used to create the helper and for the stay report.
     */
    private var pageRecorder : PageRecorder?= null
    override fun onDestroy() {
        loginReceiver.unregisterAll()
        // Only a helper this fragment created is torn down, so a helper found already existing is
        // left for its other users.
        if (!isNewLoader) {
            this.commentLoader?.onDestroy()
        }
        // The page stay is always reported. The sort stay is reported only for the two modes set
        // by the sort popup, as "like" or "time".
        CommentEventReporter.reportPageStay(bookId, chapterId, stayDuration, "book_comment", pageRecorder)
        val sortMode = viewModel?.sortMode
        if (sortMode == "smart_hot") {
            CommentEventReporter.reportSortStay(bookId, "like", stayDuration)
        } else if (sortMode == "smart_time") {
            CommentEventReporter.reportSortStay(bookId, "time", stayDuration)
        }
        super.onDestroy()
    }

    /**
     * Total milliseconds the fragment was resumed. For example, resuming at 10000 and pausing at
     * 25000 adds 15000.
     */
    private var stayDuration: Long = 0
    private var resumeTime: Long = 0
    override fun onPause() {
        super.onPause()
        // elapsedRealtime does not jump when the wall clock changes, so each interval stays
        // correct.
        stayDuration += SystemClock.elapsedRealtime() - resumeTime
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
    }
}
