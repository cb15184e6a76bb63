/*
 * Shows a vertically paged feed of recommended videos, one per page, with a footer after the last
 * item that reports loading or the end of the list. Data enters through loadFirstVideoData2,
 * either from a cached cell or from a request. It reaches the views through the view model's
 * LiveData, which initObserver turns into visibility changes, list contents and scroll moves.
 * currentPosition is the shared page index; it equals dataCount while the footer is shown, and
 * getCurrentSelect maps that back to the last video. Phone call state, video context callbacks and
 * the lifecycle pause or resume the holder at that index, while feedbackDialog and popupWindow can
 * block resuming or auto scrolling.
 */
package com.fenrivel.novel.feature.social.videorec.page

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.player.callback.VideoContextListener.VideoContextListenerAdapter
import app.resource.Resource
import app.report2.PageRecorder
import app.image.LogUtils2
import app.image.ToastUtils
import app.talvetix.model.VideoDataModel
import app.talvetix.cell2.VideoCell
import app.page.cache.CellCache
import app.consent.ui.CellViewConverter
import app.feature.videorec.holder.VideoRecBookHolderFactory
import app.videorec.fragment.listener.LeaveClickAction
import app.videorec.fragment.listener.MoreBookPopupAction
import app.videorec.fragment.listener.PageChangeListener
import app.videorec.fragment.listener.PlaybackStateListener
import app.videorec.fragment.listener.RecommendBookClickListener
import app.videorec.fragment.listener.ReportMenuListener
import app.videorec.fragment.listener.ScrollTouchListener
import videorec.request.RecommendFeedErrorConsumer
import videorec.request.RecommendFeedSuccessConsumer
import app.social.comment.model2.VideoRecFeedReporter
import app.bookscore.dialog.ReportPopupWindow
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.lazyUnsafe
import com.ss.android.videoshop.context.LifeCycleObserver
import com.ss.android.videoshop.context.VideoContext
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.adapter.recycler.layoutmanager.PagerLayoutManager
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.social.databinding.FragmentVideoRecommendBookBinding
import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBaseViewHolder
import com.fenrivel.novel.feature.social.videorec.viewmodel.VideoRecommendBookViewModel
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog
import ebooks.reader.mytopia.social.R

class VideoRecommendBookFragment : MBaseFragment<FragmentVideoRecommendBookBinding>() {

    /**
     * Four dp converted to pixels once, when the fragment object is built, using the application
     * context.
     */
    @JvmField val padding: Int = AppUtils.dpToPx(BaseApplication.getAppContext(), 4f)
    /**
     * Created on first access and scoped to this fragment; initView writes the arguments into it,
     * so reads before that do not see argument values.
     */
    val viewModel by lazyUnsafe {
        ViewModelProvider(this).get(VideoRecommendBookViewModel::class.java)
    }
    @JvmField val recyclerClient: RecyclerHeaderFooterClient = RecyclerHeaderFooterClient()
    @JvmField val pagerLayoutManager = PagerLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Built in initData only when an activity is attached; while it is showing,
     * autoScrollToNextVideo2 does nothing.
     */
    @JvmField var popupWindow: ReportPopupWindow? = null
    /**
     * While this dialog is showing, resumeCurrentVideo2 returns early, and isPreloadEnabled
     * dismisses it instead of returning false.
     */
    @JvmField var feedbackDialog: FeedbackCommentReportDialog? = null
    /**
     * Inflated once in initData and added after the data on a successful first load, so its
     * adapter position equals dataCount; with no context it stays null and every footer update is
     * skipped.
     */
    @JvmField var footerView: View? = null
    @JvmField var enterFrom: PageRecorder? = null
    /**
     * Index of the page in view; it may equal dataCount when the footer page is current, which
     * callers handle through getCurrentSelect.
     */
    @JvmField var currentPosition = defaultPosition
    /**
     * Set by the onStart callback and cleared by onStopped; while true, resumeCurrentVideo2
     * refuses unless it is called with isStoppedOnly.
     */
    @JvmField var isStopped = false

    /** 是否自动滚动 */
    @JvmField var autoScrolled = false

    /** 是否等待滚动 */
    @JvmField var pendingScroll = false

    /** 是否加载失败 */
    @JvmField var loadFailed = false

    companion object {
        const val defaultPosition = 0
        private const val TAG = "VideoRecommendBookFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_recommend_book
    }

    /**
     * Returns true only when the feedback dialog was showing and has been told to dismiss with
     * animation; otherwise nothing is touched and false is returned.
     */
    override fun isPreloadEnabled(): Boolean {
        feedbackDialog?.let {
            if (it.isShowing) {
                it.animateDismiss()
                return true
            }
        }
        return false
    }

    /**
     * Missing keys give an empty cell id, page 0 and a null enterFrom, and a value of another type
     * also gives a null enterFrom. enterFrom must be set before initData, which passes it to the
     * holder factory.
     */
    override fun initView() {
        arguments?.let {
            viewModel.cellId = it.getString("cell_id", "")
            viewModel.pageCount = it.getInt("first_position", defaultPosition)
            this.enterFrom = it.getSerializable("enter_from") as? PageRecorder
        }
    }

    override fun initData() {
        binding?.topImage?.let {
            AppUtils.setThrottledClickListener(it, LeaveClickAction(this))
        }
        binding?.bottomImage?.let {
            AppUtils.setThrottledClickListener(it, MoreBookPopupAction(this))
        }
        binding?.bookRecyclerView?.apply {
            layoutManager = pagerLayoutManager
            adapter = recyclerClient
        }
        pagerLayoutManager.apply {
            snapHelper.mIgnoreFirstFling = true
            // Lays out one extra page beyond the visible one.
            extraLayoutPages = 1
            pageListener = PageChangeListener(this@VideoRecommendBookFragment)
        }
        // Treats each drag or fling as one gesture: the start and stop callbacks reach the holder
        // at currentPosition once each. The offset passed in between is the total dy since
        // scrolling left idle, e.g. dy 30 then 40 gives 70.
        binding?.bookRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollOffset = 0
            private var isScrolling = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrolling) {
                        isScrolling = false
                        getViewHolderAt(currentPosition)?.onPageStopScroll2()
                    }
                    // Reset on every idle state so the next gesture's offset starts from zero.
                    scrollOffset = 0
                } else {
                    if (!isScrolling) {
                        isScrolling = true
                        getViewHolderAt(currentPosition)?.onPageStartScroll2()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                getViewHolderAt(currentPosition)?.onPageScroll2(scrollOffset)
            }
        })
        // Every VideoDataModel row gets a holder from this factory, which receives the entry
        // source and a playback listener bound to this fragment.
        recyclerClient.register(
            VideoDataModel::class.java,
            VideoRecBookHolderFactory(enterFrom, PlaybackStateListener(this))
        )
        activity?.let {
            val popupWindow = ReportPopupWindow(it)
            popupWindow.listener = ReportMenuListener(this, popupWindow, it)
            this.popupWindow = popupWindow
        }
        context?.let {
            this.footerView =
                LayoutInflater.from(it).inflate(
                    R.layout.item_video_rec_footer,
                    binding?.bookRecyclerView, false
                )
        }
        binding?.bookRecyclerView?.setOnDispatchTouchEventListener(
            ScrollTouchListener(this)
        )
        // Registered here and released in onDestroy, both only on API 23 to 30.
        initPhoneCallListener()
        context?.let {
            val videoContext = VideoContext.b0(it)
            // 绑定生命周期，回调音频焦点与前后台变化
            videoContext.t.put(lifecycle, LifeCycleObserver(lifecycle, audioFocusListener, videoContext))
        }
    }

    override fun initObserver() {
        // Three visual states: loading shows only the bottom container, success shows only the
        // list, and any other status shows only the root layout with an endless animation and a
        // click listener.
        viewModel.videoRecLiveData.observe(this) {
            when {
                it.isLoading() -> {
                    binding?.bookRecyclerView?.visibility = View.GONE
                    binding?.bottomContainer?.visibility = View.VISIBLE
                    binding?.rootLayout?.visibility = View.GONE
                }

                it.isSuccess() -> {
                    binding?.bookRecyclerView?.visibility = View.VISIBLE
                    binding?.bottomContainer?.visibility = View.GONE
                    binding?.rootLayout?.visibility = View.GONE
                    // Order matters: the data is set, the list jumps to the page given in the
                    // arguments, and only then is the footer added after the last item. With no
                    // more pages, the footer switches at once to its done state.
                    recyclerClient.setDataList(it?.data?.videoDataList)
                    binding?.bookRecyclerView?.scrollToPosition(viewModel.pageCount)
                    recyclerClient.addFooterView(footerView)
                    if (!hasMore()) {
                        showLoadDone()
                    }
                }

                else -> {
                    binding?.bookRecyclerView?.visibility = View.GONE
                    binding?.bottomContainer?.visibility = View.GONE
                    binding?.rootLayout?.visibility = View.VISIBLE
                    binding?.loadingAnimation?.apply {
                        repeatCount = ValueAnimator.INFINITE
                        playAnimation()
                    }
                    binding?.rootLayout?.setOnClickListener(RecommendBookClickListener(this))
                }
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            if (it.isSuccess()) {
                // positionStart is the count before appending, so it is the index of the first new
                // item. If the user was on the footer, that index now holds a video and the list
                // smooth-scrolls to it, e.g. 10 items with footer page 10, plus 5 appended gives
                // 15 items and a scroll to 10. pendingScroll marks that move.
                val positionStart = recyclerClient.dataCount
                recyclerClient.appendData(it?.data?.videoDataList, false, true, true)
                if (!hasMore()) {
                    showLoadDone()
                }
                if (currentPosition == positionStart
                    && currentPosition <= recyclerClient.dataCount
                ) {
                    pendingScroll = true
                    binding?.bookRecyclerView?.smoothScrollToPosition(currentPosition)
                }
            } else {
                // A failed load acts only when the footer page is current: loadFailed is set, the
                // list scrolls back to the last video and a toast is shown.
                if (currentPosition == recyclerClient.dataCount) {
                    loadFailed = true
                    binding?.bookRecyclerView?.smoothScrollToPosition(currentPosition - 1)
                    ToastUtils.showTextToast(
                        BaseApplication.getAppContext()
                            .getString(ebooks.reader.mytopia.R.string.discover_video_loading_error)
                    )
                }
            }
            // Runs after both outcomes so the footer spinner does not keep animating.
            stopLoadMoreAnimation()
        }
    }

    fun stopLoadMoreAnimation() {
        // Only a visible spinner has its animation cleared; a hidden one is left as it is.
        footerView?.findViewById<ImageView>(R.id.load_more)?.let {
            if (it.visibility == View.VISIBLE) {
                it.clearAnimation()
            }
        }
    }

    /**
     * Stops the spinner first, then swaps it for the done text; called whenever hasMore is false
     * after a load.
     */
    fun showLoadDone() {
        stopLoadMoreAnimation()
        footerView?.findViewById<ImageView>(R.id.load_more)?.visibility = View.GONE
        footerView?.findViewById<TextView>(R.id.load_done)?.visibility = View.VISIBLE
    }

    /**
     * A cached cell for cellId is used only if it converts to a VideoCell. In that case the paging
     * offsets and hasMore come from the cache, SUCCESS is posted, and the request is reported with
     * the elapsed milliseconds. Otherwise LOADING is posted, the request's result goes to the two
     * consumers, and the subscription is kept on the view model.
     */
    fun loadFirstVideoData2(selectPosition: Boolean) {
        val model = viewModel
        val startTime = System.currentTimeMillis()
        val cellViewData = CellCache.getInstance().get("talvetix", model.cellId, null)
        val videoCell = if (cellViewData != null) {
            CellViewConverter.instance.toCellModel(cellViewData, null, model.loadedCellIds, false) as? VideoCell
        } else null
        if (cellViewData != null && videoCell != null) {
            LogUtils2.debugLog("VideoRecommendBookViewModel", "loadFirstVideoRecData from cache")
            model.startOffset = cellViewData.startOffset
            videoCell.sessionId
            model.hasMore = cellViewData.hasMore
            model.nextOffset = cellViewData.nextOffset
            model.videoRecLiveData.postValue(Resource(Resource.Status.SUCCESS, videoCell, null, null))
            VideoRecFeedReporter.INSTANCE.reportVideoRecFeedRequest(
                (System.currentTimeMillis() - startTime).toInt(), true, true, true, null, null
            )
        } else {
            LogUtils2.debugLog("VideoRecommendBookViewModel", "loadFirstVideoRecData not cache")
            model.videoRecLiveData.postValue(Resource(Resource.Status.LOADING, null, null, null))
            model.loadDisposable = model.createVideoRecObservable()
                .subscribe(
                    RecommendFeedSuccessConsumer<VideoCell>(model, startTime),
                    RecommendFeedErrorConsumer<VideoCell>(model, startTime)
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load each time the view is created.
        loadFirstVideoData2(false)
    }

    /**
     * Returns null for any index outside the data, including the footer index, and for every index
     * when the list is empty, since 0..-1 is an empty range.
     */
    fun getVideoDataAt(position: Int): VideoDataModel? {
        if (position in 0..recyclerClient.dataCount - 1) {
            return recyclerClient.dataList.getOrNull(position) as? VideoDataModel
        }
        return null
    }

    /**
     * Same range check, so the footer never yields a holder; a data row that is not currently laid
     * out also gives null.
     */
    fun getViewHolderAt(position: Int): VideoRecBaseViewHolder? {
        return if (position in 0..recyclerClient.dataCount - 1) {
            return binding?.bookRecyclerView?.findViewHolderForLayoutPosition(
                position
            ) as? VideoRecBaseViewHolder
        } else null
    }

    /**
     * Maps the footer page to the last video, e.g. 8 items with currentPosition 8 gives 7; any
     * other index is returned unchanged.
     */
    fun getCurrentSelect(): Int {
        return if (currentPosition == recyclerClient.dataCount) currentPosition - 1 else currentPosition
    }

    /**
     * Moves one page down only when the report popup is closed and the current page is a video;
     * from the last video the target is dataCount, which is the footer page.
     */
    fun autoScrollToNextVideo2() {
        LogUtils2.debugLog(TAG, "autoScrollToNextVideo() called currentSelect: $currentPosition")
        if (popupWindow?.isShowing != true && currentPosition in 0..recyclerClient.dataCount - 1) {
            autoScrolled = true
            binding?.bookRecyclerView?.smoothScrollToPosition(currentPosition + 1)
        }
    }

    /**
     * Ringing or an active call pauses the current video; returning to idle tries to resume it,
     * subject to resumeCurrentVideo2's checks.
     */
    val phoneCallListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String) {
            LogUtils2.debugLog(TAG, "onCallStateChanged:${state}")
            when (state) {
                TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                    pauseCurrentVideo2()
                }

                TelephonyManager.CALL_STATE_IDLE -> {
                    resumeCurrentVideo2()
                }
            }
        }
    }

    /**
     * onStart marks the fragment stopped and pauses. onStopped resumes with isStoppedOnly only if
     * onStart ran before it, then clears the flag and pauses shared audio. The other two overrides
     * act only when isAuto is true.
     */
    val audioFocusListener = object : VideoContextListenerAdapter() {

        override fun onFullscreenChanged(videoContext: VideoContext?, isAuto: Boolean) {
            LogUtils2.debugLog(TAG, "onAudioFocusGain() called with: isAuto = $isAuto, isStop = $isStopped")
            if (isAuto) {
                resumeCurrentVideo2()
            }
        }

        override fun onPictureInPictureChanged(videoContext: VideoContext?, isAuto: Boolean) {
            LogUtils2.debugLog(TAG, "onAudioFocusLoss() called with: isAuto = $isAuto")
            if (isAuto) {
                pauseCurrentVideo2()
            }
        }

        override fun onStart(owner: LifecycleOwner?, videoContext: VideoContext?) {
            isStopped = true
            pauseCurrentVideo2()
        }

        override fun onStopped(owner: LifecycleOwner?, videoContext: VideoContext?) {
            if (isStopped) {
                resumeCurrentVideo2(true)
            }
            isStopped = false
            pauseAudio()
        }
    }

    /**
     * Acts on getCurrentSelect, so on the footer page it targets the last video; the leave reason
     * and the q() call happen only when the media view's n() check passes.
     */
    fun pauseCurrentVideo2() {
        val currentSelect = getCurrentSelect()
        LogUtils2.debugLog(TAG, "pauseCurrentVideo() called currentSelect: $currentSelect")
        getViewHolderAt(currentSelect)?.let {
            if (it.mediaView.n()) {
                it.setOverType("leave")
                it.mediaView.q()
            }
        }
    }

    /**
     * Pauses the shared audio playlist only when the audio service reports it ready; a null
     * playlist is skipped.
     */
    fun pauseAudio(){
        val audio = ServiceLocator.getService(IAudio::class.java)
        if (audio.isAudioReady()) {
            audio.playList?.pause()
        }
    }

    /**
     * Refuses when stopped without isStoppedOnly, or while the feedback dialog shows; && binds
     * before ||, so isStoppedOnly never overrides the dialog check.
     */
    fun resumeCurrentVideo2(isStoppedOnly: Boolean = false) {
        if (isStopped && !isStoppedOnly || (feedbackDialog?.isShowing == true)) {
            LogUtils2.debugLog(TAG, "resumeCurrentVideo() called fail")
            return
        }
        val currentSelect = getCurrentSelect()
        LogUtils2.debugLog(TAG, "resumeCurrentVideo() called currentSelect: $currentSelect")
        getViewHolderAt(currentSelect)?.let {
            val mediaView = it.mediaView
            // Completion is read from the patch layout when one exists, otherwise from the media
            // view's video context.
            val patchLayout = mediaView.o_2
            // 当前视频是否已播放完成
            val isComplete = if (patchLayout != null) {
                patchLayout.u?.g() == true
            } else {
                val videoContext = mediaView.q
                videoContext != null && videoContext.f0(mediaView) && mediaView.q.l0()
            }
            // A finished video advances to the next page instead of replaying; an unfinished one
            // restarts with the return_video play type only when b() passes.
            if (isComplete) {
                autoScrollToNextVideo2()
            } else if (it.mediaView.b()) {
                it.setPlayType("return_video")
                it.mediaView.r()
            }
        }
    }

    // 通过TelephonyManager 监听来电
    fun initPhoneCallListener() {
        // Registers only on API 23 through 30; on other versions nothing is registered. Any
        // exception is logged, and the fragment carries on without call events.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            try {
                val context = BaseApplication.getAppContext()
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                LogUtils2.debugLog(
                    TAG, "do initPhoneCallListener phoneCallListener:$phoneCallListener"
                )
                tm.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE)
            } catch (e: Exception) {
                LogUtils2.errorLogThrowable(TAG, "initPhoneCallListener", e)
            }
    }

    /**
     * Reads the flag set by the cache path or by the request consumers.
     */
    fun hasMore() = viewModel.hasMore

    /**
     * Unregisters the call listener under the same API range used for registering, before the base
     * class tears down.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            try {
                val tm = BaseApplication.getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE)
            } catch (e: Exception) {
                LogUtils2.errorLogThrowable(TAG, "releasePhoneCallListener", e)
            }
        super.onDestroy()
    }

}
