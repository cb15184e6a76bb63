/*
 * Hosts a vertical ViewPager2 of recommended short-series videos and ties its playback to the
 * fragment and network lifecycle. onCreateContentView reads the intent extras into the entry
 * fields and wires RecommendDataAdapter with one holder factory per model class. It then takes
 * items either from the local list or from a RecommendSeriesLoader that reports back through the
 * ModelCallback methods. onResume registers a connectivity receiver, a default network callback
 * and the message bus, and onPause unregisters them. A ContextVisibleHelper pauses playback when
 * the page is hidden and resumes it when shown, using pendingRefresh and fragmentVisible as shared
 * state. Cold-launch events are reported only while AttributeGuard.isFirstAttribute() holds, and
 * onDestroy clears that flag.
 */
package com.belnevio.read.component.shortvideo.impl.v2

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.common.async.scope.createRootScope
import app.lorderex.layer.model.CommonLayerEvent
import app.lorderex.layer.model.LayerModelBase
import app.player.api.CollectionUtils.PlayerUtils
import lorderex.delegate.service.PlayerControllerDelegate
import lorderex.delegate.service.PlayerRuntimeDelegate
import lorderex.delegate.service.SeriesCardDelegate
import app.lorderex.util.AttributeGuard
import app.lorderex.util.Config
import app.lorderex.listener.NoOpListener
import app.lorderex.listener.RecommendEmptyListener
import app.lorderex.listener.RecommendLoadFailListener
import app.lorderex.listener.RecommendNetworkCallback
import app.lorderex.listener.LordeRexReporter
import app.series.videomodel.ListenerHelper
import app.series.videomodel.ModelCallback
import app.series.videomodel.RecommendSeriesLoader
import app.shortvideo.ui.contract.MuteControl
import app.shortvideo.ui.contract.PlayerControl
import app.shortvideo.ui.factory.LikeVideoHolderFactory
import app.shortvideo.ui.factory.SeriesVideoHolderFactory
import event.report.EventReporter
import app.common.toast.ToastUtils
import app.util.StatusBarUtils
import app.util.TagLogger
import app.shortvideo.speed.SpeedHintView
import app.lorderex.service.ShortVideoServices
import app.shortvideo.reporting.ServiceLocator
import app.lorderex.service.provider.ProviderLocator
import app.video.model.VideoDetailModel
import app.video.model.VideoSeriesModel
import app.report.PageRecorder

import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.LordeRexRecommendActivity
import com.belnevio.read.component.shortvideo.impl.base.AbsBroadcastReceiver
import com.belnevio.read.component.shortvideo.impl.base.AbsFragment
import com.belnevio.read.component.shortvideo.impl.base.ContextVisibleHelper
import com.belnevio.read.component.shortvideo.impl.recycler.SeriesPagerLayoutManager
import com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer.SimpleVideoLoadFailView
import com.belnevio.read.component.shortvideo.impl.ui.loadinglayer.LordeRexLoadingView
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.RecommendDataAdapter
import com.belnevio.read.component.shortvideo.impl.view.CommonTitleBar
import com.ss.android.messagebus.BusProvider

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * Serves as the mute, model-callback and player-control target handed to the adapter and loader,
 * and is itself a CoroutineScope.
 */
class LordeRexRecommendFragment : AbsFragment(), MuteControl, ModelCallback, PlayerControl, CoroutineScope {

    /**
     * Backs coroutineContext below, so any coroutine launched on this fragment runs in this root
     * scope.
     */
    private val coroutineScope = createRootScope()
    private val logger = TagLogger("LordeRexRecommendFragment", 3)


    /**
     * 推荐短剧列表适配器
     */
    lateinit var mAdapter: RecommendDataAdapter

    /**
     * 标题栏
     */
    lateinit var titleBar: CommonTitleBar

    /**
     * 动效view
     */
    lateinit var animationView: LottieAnimationView

    /**
     * 推荐数据加载中心
     */
    lateinit var dataCenter: RecommendSeriesLoader

    /**
     * Set in onResume only on API N and above with a context attached, and read in onPause to
     * unregister; otherwise it stays null and onPause skips it.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Kept alongside networkCallback so that onPause unregisters through the same manager that
     * registered the callback.
     */
    var connectivityManager: ConnectivityManager? = null

    /**
     * 页面可见性变化监听
     */
    var visibleHelper: ContextVisibleHelper? = null

    /**
     * 跳转到fragment的短剧合集id
     */
    var seriesIds = ""

    /**
     * 跳转到fragment的书城tab的类型
     */
    var talveTixTabType = 0

    /**
     * 跳转到fragment的来源
     */
    var requestSource = ""

    /**
     * 跳转到fragment的默认选中的集
     */
    var selectSeriesId = ""

    /**
     * 页面不可见时为true
     */
    var fragmentVisible = false

    /**
     * 检查是否有上次返回之前的视频暂停需要处理
     */
    var pendingRefresh = false

    /**
     * PageRecorder
     */
    lateinit var pageRecorder: PageRecorder

    /**
     * 是否使用本地列表数据，默认不是
     */
    @JvmField
    var isLocalList = false

    /**
     * 本地列表数据，默认为null
     */
    var localListInfo: LayerModelBase? = null

    /**
     * Captured once from isPlayerReady() when the view is created, and handed back to setLooping
     * in onDestroyView.
     */
    var useNewPlayer = false

    /**
     * 加载动画view
     */
    lateinit var loadingView: LordeRexLoadingView

    /**
     * 展示加载失败页面的view
     */
    lateinit var loadFailView: SimpleVideoLoadFailView

    /**
     * Delegates to coroutineScope, so this fragment and its root scope share one context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * 承载视频列表的ViewPager2
     */
    lateinit var vpContent: ViewPager2

    companion object {
        /**
         * 默认标志
         */
        const val DEFAULT_FLAG = 0

        // The touch and network handlers as the Java listeners call them, fragment first.
        @JvmStatic
        @JvmName("onAnimationTouch")
        fun animationTouchOf(fragment: LordeRexRecommendFragment, v: View, event: MotionEvent): Boolean =
            fragment.onAnimationTouch(v, event)

        /**
         * Passes the fragment both as the receiver and as the argument, matching the private
         * handler's signature.
         */
        @JvmStatic
        @JvmName("handleNetworkState")
        fun networkStateOf(fragment: LordeRexRecommendFragment, isNetworkAvailable: Boolean) =
            fragment.handleNetworkState(fragment, isNetworkAvailable)
    }

    /**
     * Stops and hides the Lottie overlay on the first touch of any kind; returning true consumes
     * the event.
     */
    @Suppress("ktlint:standard:function-naming", "FunctionName")
    private fun onAnimationTouch(v: View, event: MotionEvent): Boolean {
        animationView.pauseAnimation()
        animationView.visibility = View.GONE

        return true
    }

    /**
     * A no-op when the fragment is detached and activity is null.
     */
    @Suppress("ktlint:standard:function-naming", "FunctionName")
    private fun onBackClick(v: View) = activity?.finish()

    /**
     * 当前网络状态是否可用、是否wifi。
     */
    private val connectivityReceiver: AbsBroadcastReceiver = object : AbsBroadcastReceiver() {
        // On a connectivity broadcast it shows the not-on-wifi toast only when a network exists
        // but is not wifi, then forwards availability to handleNetworkState.
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                if (PlayerUtils.isNetworkAvailable() && !PlayerUtils.isWifiConnected()) {
                    ToastUtils.showResText(R.string.series_not_in_wifi_tips)
                }
                handleNetworkState(this@LordeRexRecommendFragment, PlayerUtils.isNetworkAvailable())
            }
        }
    }

    /**
     * Acts only when fragmentVisible is false (set by onShown) and a network is available. When
     * the fail view is not showing and the player is playing, it stops the player and replays the
     * current holder, restarting the stream on the new connection.
     */
    @JvmName("handleNetworkStateOf")
    private fun handleNetworkState(fragment: LordeRexRecommendFragment, isNetworkAvailable: Boolean) {
        if (!fragment.fragmentVisible && isNetworkAvailable) {
            if (fragment.loadFailView.visibility == View.VISIBLE) {
                checkNotNull(fragment.dataCenter)
            } else {
                fragment.mAdapter.run {
                    if (playerPool.player.isPlaying()) {
                        playerPool.player.stop()
                        playCurrentHolder()
                    }
                }
            }
        }
    }

    /**
     * The fail view is looked up and given its callback before the extras are read, because the
     * no-extras branch calls loadFailView.show(). pageRecorder is also set on both branches before
     * the adapter is built, since the adapter takes it as a constructor argument.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_short_series_recommend, container, false)

        loadingView = rootView.findViewById(R.id.video_loading_view)

        loadFailView = rootView.findViewById(R.id.video_load_fail_view)
        loadFailView.setLoadFailCallback(RecommendLoadFailListener(this))

        if (!PlayerUtils.isNetworkAvailable()) {
            ToastUtils.showResText(R.string.series_network_error)
        } else if (!PlayerUtils.isWifiConnected()) {
            ToastUtils.showResText(R.string.series_not_in_wifi_tips)
        }

        PlayerRuntimeDelegate.instance.delegate.remove("")
        // Intent extras fill the entry fields. If the activity or its extras are null, the fail
        // view is shown, pageRecorder falls back to ProviderLocator.currentInfo() and every other
        // field keeps its default.
        activity?.intent?.extras?.apply {
            seriesIds = getString(LordeRexRecommendActivity.KEY_SERIES_IDS, "")
            talveTixTabType = getInt("key_book_mall_tab_type", 0)
            requestSource = getString(LordeRexRecommendActivity.KEY_REQ_SOURCE, "")
            selectSeriesId = getString(LordeRexRecommendActivity.KEY_SELECT_SERIES_ID, "")
            isLocalList = getBoolean("key_is_locall_list", false)
            localListInfo = getSerializable("key_locall_list_info") as? LayerModelBase
            // Falls back to ProviderLocator.currentInfo() when "enter_from" is absent or is not a
            // PageRecorder.
            pageRecorder = activity?.intent?.extras?.getSerializable("enter_from") as? PageRecorder ?: ProviderLocator.currentInfo()
        } ?: run {
            pageRecorder = ProviderLocator.currentInfo()
            loadFailView.show()
        }

        titleBar = rootView.findViewById(R.id.title_bar)
        vpContent = rootView.findViewById(R.id.recycler_view)
        animationView = rootView.findViewById(R.id.animator)

        // Pushes the title bar below the status bar, but only for margin layout params; the params
        // are reassigned so the new margin takes effect.
        titleBar.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
                titleBar.layoutParams = it
            }
        }

        // mAdapter is assigned only inside this block, so every later use of it depends on a
        // context being attached at this point.
        context?.run {
            SeriesPagerLayoutManager(this, RecyclerView.VERTICAL)
            // Keeps one page on each side of the current page created and bound.
            vpContent.offscreenPageLimit = 1

            mAdapter = RecommendDataAdapter(vpContent, this, this@LordeRexRecommendFragment, pageRecorder, isLocalList)
            // 注册点赞类型和视频类型布局
            mAdapter.run {
                // Holders are chosen by model class: VideoSeriesModel items get the like holder,
                // and VideoDetailModel items get the series video holder.
                registerHolder(VideoSeriesModel::class.java, LikeVideoHolderFactory())
                registerHolder(VideoDetailModel::class.java, SeriesVideoHolderFactory())
                titleListener = this@LordeRexRecommendFragment
                setScrollToBottomListener(RecommendEmptyListener(this@LordeRexRecommendFragment))
            }
            vpContent.adapter = mAdapter
            // onDestroy unregisters whatever getPageChangeCallback() returns there.
            vpContent.registerOnPageChangeCallback(mAdapter.getPageChangeCallback())
        }

        titleBar.leftIcon?.setOnClickListener { onBackClick(it) }
        // Reports event 30004 with no layer, then tracks the current item's episodesId, or "" when
        // that item is not a VideoSeriesModel. activity!! throws if the fragment is detached when
        // clicked.
        titleBar.rightIcon?.setOnClickListener {
            LordeRexReporter.handlePlayerEvent(
                null,
                CommonLayerEvent(30004)
            )

            SeriesCardDelegate.instance.trackEvent(activity!!, mAdapter.getItem(mAdapter.currentPosition).let { (it as? VideoSeriesModel)?.episodesId } ?: "", pageRecorder, NoOpListener())
        }
        animationView.setOnTouchListener { v, event -> onAnimationTouch(v, event) }

        // A local list needs no request, so onLoadFinished runs at once. Otherwise a loader built
        // from the four entry fields registers this fragment, and results come back through
        // onLoadFinished or onLoadError.
        useNewPlayer = PlayerControllerDelegate.instance.delegate.isPlayerReady()
        if (isLocalList) {
            logger.log(Log.ERROR, "initLocalList $localListInfo")
            loadingView.stopLoading()
            onLoadFinished()
        } else {
            dataCenter = RecommendSeriesLoader(seriesIds, talveTixTabType, requestSource, selectSeriesId)
            dataCenter.addListener(this)
        }

        // The spinner runs only while a remote load is pending.
        if (!isLocalList) {
            loadingView.startLoading()
        } else {
            loadingView.stopLoading()
        }

        // onHidden pauses only if something is playing, and records that in pendingRefresh.
        // onShown first handles a returned activity result: it clears the flag, replays the
        // current holder, sends "exit_single_feed" and returns before the resume branch. Otherwise
        // it resumes when pendingRefresh is set or the player state equals 1.
        visibleHelper = object : ContextVisibleHelper(activity) {
            override fun onHidden() {
                if (mAdapter.isCurrentPlaying()) {
                    mAdapter.pauseIfPlaying()
                    pendingRefresh = true
                }
                fragmentVisible = true
            }

            override fun onShown() {
                val activityR = this@LordeRexRecommendFragment.activity
                if (activityR is LordeRexRecommendActivity && activityR.hasActivityResult) {
                    activityR.hasActivityResult = false
                    mAdapter.playCurrentHolder()
                    fragmentVisible = false
                    ServiceLocator.provider.getPlayer().handleEvent("exit_single_feed")
                    return
                }

                if (pendingRefresh || ServiceLocator.provider.getPlayer().getState() == 1) {
                    mAdapter.resumePlayerIfPaused()
                    pendingRefresh = false
                    fragmentVisible = false
                    ServiceLocator.provider.getPlayer().handleEvent("continue")
                }
            }
        }

        return rootView
    }

    /**
     * Local lists never page. For example, with 10 items any progress of 6 or more reaches the
     * check.
     */
    override fun setProgress(progress: Int) {
        if (isLocalList) return
        if (progress >= mAdapter.itemCount - 4) {
            checkNotNull(dataCenter)
        }
    }

    override fun setBufferProgress(progress: Int) {

    }

    override fun pause() {
    }

    override fun release() {
    }

    override fun bindSeriesData(model: VideoDetailModel) {
    }

    override fun onModelUpdated() {
        if (isLocalList) return
        checkNotNull(dataCenter)
    }

    /**
     * Registers this fragment with ListenerHelper on every state change.
     */
    override fun onStateChanged() {
        ListenerHelper.register(this)
    }

    /**
     * listInfo is non-null only for a local list; a remote load always yields null here, which
     * leads to a result-0 report on first attribute. For a non-null list whose collection check
     * reports empty, it logs, reports result 0 and returns, leaving the loading view as it was.
     */
    override fun onLoadFinished() {
        // 非本地列表时没有可用的列表数据
        val listInfo: LayerModelBase? = if (isLocalList) {
            localListInfo
        } else {
            checkNotNull(dataCenter)
            null
        }

        if (listInfo == null) {
            if (AttributeGuard.isFirstAttribute()) {
                val params = JSONObject()
                params.put("scene", Config.scene)
                params.put("result", 0)
                params.put("errorCode", 0)
                EventReporter.report("on_cold_launcher_req_service", params)
            }
        }

        if (listInfo != null) {
            if (PlayerUtils.isEmptyCollection(null)) {
                logger.log(Log.ERROR, "onFirstDataLoaded it.detailModels is empty")
                if (AttributeGuard.isFirstAttribute()) {
                    val params = JSONObject()
                    params.put("scene", Config.scene)
                    params.put("result", 0)
                    params.put("errorCode", 0)
                    EventReporter.report("on_cold_launcher_req_service", params)
                }
                return
            }
            // On success, hides the fail view and spinner, reports result 1, fills the adapter and
            // jumps to the first VideoSeriesModel.
            loadFailView.visibility = View.GONE
            loadingView.stopLoading()
            if (AttributeGuard.isFirstAttribute()) {
                val params = JSONObject()
                params.put("scene", Config.scene)
                params.put("result", 1)
                EventReporter.report("on_cold_launcher_req_service", params)
            }

            mAdapter.setItems(null)
            val likeIndex = mAdapter.items.indexOfFirst { it is VideoSeriesModel }
            // For example, items [detail, detail, series] give likeIndex 2: the pager jumps to 2
            // without animation and the adapter is told page 2 was selected. Index 0 is already
            // shown, so nothing is done.
            if (likeIndex != 0) {
                vpContent.setCurrentItem(likeIndex, false)
                mAdapter.handlePageSelected(likeIndex)
            }
        }
    }

    /**
     * Only the fail view changes here; the loading view is not stopped.
     */
    override fun onLoadError(error: Throwable) {
        loadFailView.show()
    }

    /**
     * Cancels the previous fade before starting a new one, so two fades never run on the title bar
     * at once. The weak reference does not keep a finished animator alive.
     */
    override fun setMuted(isMuted: Boolean) {
        animatorRef?.get()?.cancel()
        val animator = SpeedHintView.fadeAnimate(isMuted, titleBar)
        animatorRef = WeakReference(animator)
    }

    private var animatorRef: WeakReference<Animator>? = null

    /**
     * Returns fragmentVisible, which onHidden sets to true and onShown sets back to false.
     */
    override fun isFullScreen(): Boolean = fragmentVisible

    /**
     * Forwards the current item's video data, or null when that item is not a VideoSeriesModel.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PlayerControllerDelegate.instance.delegate.onConfigChanged(newConfig, mAdapter.getItem(mAdapter.currentPosition).let { (it as? VideoSeriesModel)?.currentVideoData }, LordeRexRecommendActivity::class.java)
    }

    /**
     * Reports event 406, then removes the visibility observer, unregisters the page callback and
     * releases the adapter's players. After the exit report, firstAttributeFlag is cleared so
     * later pages skip every cold-launch report, and the delegate player stopped in onResume is
     * resumed last.
     */
    override fun onDestroy() {
        LordeRexReporter.handlePlayerEvent(
            null,
            CommonLayerEvent(406)
        )

        super.onDestroy()
        visibleHelper?.run {
            lifecycle?.removeObserver(this)
        }

        vpContent.unregisterOnPageChangeCallback(mAdapter.getPageChangeCallback())
        mAdapter.run {
            releaseAll()
        }
        if (AttributeGuard.isFirstAttribute()) {
            val params = JSONObject()
            params.put("scene", Config.scene)
            params.put("is_player_success", Config.isPlayerSuccess)
            EventReporter.report("on_cold_launcher_exit_player", params)
        }
        AttributeGuard.firstAttributeFlag = false
        PlayerControllerDelegate.instance.delegate.resumePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the looping mode using the value captured when the view was created.
        PlayerControllerDelegate.instance.delegate.setLooping(useNewPlayer)
    }

    /**
     * Mirrors onResume. ConnectivityManager throws IllegalArgumentException for a callback it does
     * not hold, and this swallows it. networkCallback is not cleared, and the next onResume
     * replaces it.
     */
    override fun onPause() {
        super.onPause()
        ShortVideoServices.unregisterReceiver(connectivityReceiver)
        BusProvider.unregister(this)
        networkCallback?.run {
            try {
                connectivityManager?.unregisterNetworkCallback(this)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Below API N only the broadcast receiver is registered. Failures while fetching the service
     * or registering are logged rather than thrown.
     */
    override fun onResume() {
        super.onResume()
        ShortVideoServices.registerReceiver(connectivityReceiver)
        // 注册网络监听回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.also {
                networkCallback = RecommendNetworkCallback(this)
                kotlin.runCatching {
                    connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val callback = networkCallback
                    val manager = connectivityManager
                    if (callback != null && manager != null) {
                        manager.registerDefaultNetworkCallback(callback)
                    }
                }.onFailure {
                    logger.log(Log.ERROR, "registerNetWorkChangedCallbackApiN，error=${it.message}")
                }
            }
        }

        BusProvider.register(this)

        // Stops the delegate player while this page owns playback; onDestroy resumes it.
        PlayerControllerDelegate.instance.delegate.stopPlayback()
    }

    /**
     * Resets the player state to 0 and hands the current item's video data to startPage, or null
     * when that item is not a VideoSeriesModel.
     */
    override fun onStop() {
        super.onStop()
        ServiceLocator.provider.getPlayer().setState(0)
        PlayerControllerDelegate.instance.delegate.startPage(
            mAdapter.getItem(mAdapter.currentPosition).let { (it as? VideoSeriesModel)?.currentVideoData },
            LordeRexRecommendActivity::class.java
        )
    }
}
