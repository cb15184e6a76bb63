/*
 * Hosts a vertically paged player for a single series. It reads the series id and start hints from
 * the activity intent, builds a SingleDataAdapter over a ViewPager2 with the docker plugins' item
 * types registered, and hands loading to a SingleSeriesDataCenter whose callbacks (onLoadFinished,
 * onLoadError, onModelUpdated, onStateChanged) fill the adapter. Page changes come back through
 * setProgress, which updates the title bar, notifies plugins and starts a load-more request near
 * the end of the list. Network changes, host visibility and lifecycle callbacks pause, resume or
 * reload playback, and back navigation can pass through an exit-retain dialog. onCreate must set
 * seriesSession before onCreateContentView, which initialises the lateinit views, adapter and data
 * center that most other methods rely on.
 */
package com.belnevio.read.component.shortvideo.impl.v2

import android.animation.Animator
import app.lorderex.listener.LordeRexReporter as SeriesLayerEventCenter
import app.lorderex.listener.SingleLoadFailListener
import app.lorderex.listener.AnimationEndListener as UserGuideAnimatorListener
import app.lorderex.listener.SingleNetworkCallback
import app.lorderex.listener.SingleViewPagerListener
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.belnevio.read.component.shortvideo.api.catalog.EpisodeIndexListener
import video.player.view.PlayerViewController
import video.player.view.ViewBundle as SeriesController
import app.player.api.CollectionUtils.PlayerUtils
import app.player.api.listener.DataListener as CatalogPanel
import app.player.api.listener.ItemBinder as CustomCatalogEvent
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView
import app.player.api.view.ViewHolderFactory as IHolderFactory
import app.lorderex.layer.model.CommonLayerEvent
import app.lorderex.service.ShortVideoServices as AppContextHolder
import com.belnevio.read.component.shortvideo.common.CommonServices
import app.lorderex.service.SharedPrefsHolder as KvStore
import com.belnevio.read.component.shortvideo.common.collect.SeriesCollectManager
import com.belnevio.read.component.shortvideo.common.recorder.PageRecorderHelper
import app.shortvideo.reporting.ServiceLocator as ProviderFacade
import com.belnevio.read.component.shortvideo.impl.AbsSeriesLeftSlideDetailFragment
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.LordeRexActivity
import com.belnevio.read.component.shortvideo.impl.abtest.CatalogLaunchConfig
import com.belnevio.read.component.shortvideo.impl.abtest.ExitRetainConfig
import com.belnevio.read.component.shortvideo.impl.abtest.ImmersiveConfig
import com.belnevio.read.component.shortvideo.impl.abtest.LandPageResumeConfig
import com.belnevio.read.component.shortvideo.impl.abtest.PreloadCancelConfig
import com.belnevio.read.component.shortvideo.impl.base.AbsActivity
import com.belnevio.read.component.shortvideo.impl.base.AbsBroadcastReceiver
import com.belnevio.read.component.shortvideo.impl.base.ContextVisibleHelper
import app.shortvideo.prefetch.VideoDetailPrefetcher as SeriesDetailCache
import event.report.EventReporter
import com.belnevio.read.component.shortvideo.impl.land.LandPageVideoHolder
import app.lorderex.util.AttributeGuard
import app.lorderex.util.Config as ColdLaunchInfo
import com.belnevio.read.component.shortvideo.impl.layer.anim.TitleBarAnimator
import lorderex.catalog.dialog.LordeRexEpisodesDialog
import app.shortvideo.playback.control.PlaybackControl
import video.preload.VideoPreloadManager
import com.belnevio.read.component.shortvideo.impl.recycler.SeriesPagerLayoutManager
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory
import app.shortvideo.play.trace.PlayChainTracer
import com.belnevio.read.component.shortvideo.impl.ui.LeftDetailSlideGuideView
import com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer.SimpleVideoLoadFailView
import com.belnevio.read.component.shortvideo.impl.ui.loadinglayer.LordeRexLoadingView
import com.belnevio.read.component.shortvideo.impl.util.LogHelper
import app.util.SizeConverter
import app.util.StatusBarUtils
import app.util.TagLogger
import app.util.ThreadUtils
import app.series.videomodel.ModelUpdateNotifier as LoadMoreResultHandler
import app.series.videomodel.ModelCallback
import app.series.videomodel.VideoTicket as SeriesRequestParams
import app.series.videomodel.SingleSeriesDataCenter
import app.series.videomodel.WifiToastHelper
import app.video.player.listener.ImmersiveModeListener
import app.video.player.listener.ImmersiveSeriesManager
import app.shortvideo.ui.contract.MuteControl
import app.shortvideo.ui.contract.SeriesPlayerControl
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.SingleDataAdapter
import app.shortvideo.ui.manager.SeriesSelectionCache
import app.shortvideo.ui.factory.SingleVideoHolderFactory
import com.belnevio.read.component.shortvideo.impl.v2.widget.ImmersiveLayout
import com.belnevio.read.component.shortvideo.impl.view.CommonTitleBar
import app.common.toast.ToastUtils
import com.belnevio.read.component.shortvideo.model.SeriesBriefInfo
import com.belnevio.read.component.shortvideo.saas.controller.LordeRexController
import com.belnevio.read.component.shortvideo.service.config.remote.SeriesConfigDelegate
import com.belnevio.read.component.shortvideo.service.custom.CustomViewDelegate
import lorderex.delegate.service.SeriesCardDelegate as CatalogEventDelegate
import lorderex.delegate.service.SeriesListDelegate as DockerDelegate
import lorderex.delegate.service.SeriesPlayerDelegate as ExitRetainDelegate
import lorderex.delegate.service.PlayerControllerDelegate
import com.belnevio.read.component.shortvideo.service.delegate.SeriesSceneDelegate
import app.report.PageRecorder
import com.belnevio.read.rpc.model.BookApiERR
import com.belnevio.read.rpc.model.VideoDetailRequest
import com.belnevio.read.rpc.model.VideoSeriesIdType
import app.video.model.VideoEpisode as VideoData
import app.video.model.VideoDetailModel
import app.video.model.VideoSeriesModel
import app.sdk.core.image.load.TalveTixConstants as ImageScaleType
import com.ss.android.messagebus.BusProvider
import com.ss.ttvideoengine.TTVideoEngine
import com.task.base.coroutine.ScopeFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/**
 * CoroutineScope is delegated to a root scope that ScopeFactory creates once for each fragment
 * instance. The other interfaces are how the adapter (titleListener), the LordeRexController
 * (fragmentInterface) and the immersive manager (addListener in onResume) call back into this
 * fragment.
 */
class LordeRexSingleFragment : AbsSeriesLeftSlideDetailFragment(), PlaybackControl, ModelCallback,
    SeriesPlayerControl, CoroutineScope by ScopeFactory.createRootScope(), MuteControl,
    ImmersiveModeListener, PlayerViewController {

    /**
     * Set in onCreateContentView, either from the custom view delegate or as a default
     * LordeRexLoadingView, and added to loading_group. It stays null if the fragment had no
     * context at that point.
     */
    @JvmField
    var loadingView: ICustomLoadingView? = null
    /**
     * Built like loadingView and added to the same group after it. Whether it is VISIBLE decides
     * which branch onNetworkChanged takes.
     */
    @JvmField
    var loadFailView: ICustomLoadFailView? = null
    lateinit var vpContent: ViewPager2
    /**
     * Assigned in onCreateContentView only when a context is available. Later accesses expect it
     * to be initialised.
     */
    lateinit var mAdapter: SingleDataAdapter
    lateinit var titleBar: CommonTitleBar
    lateinit var titleLayout: FrameLayout
    lateinit var goldCoinLayout: FrameLayout
    lateinit var episodeTv: TextView
    lateinit var animationView: LottieAnimationView
    /**
     * Created only when the intent carried a non-empty series id. onNetworkChanged and
     * onDestroyView check isInitialized before they use it.
     */
    lateinit var dataCenter: SingleSeriesDataCenter
    lateinit var viewPagerContainer: ViewPager2Container
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var connectivityManager: ConnectivityManager? = null
    var catalogLayer: CatalogPanel? = null
    var contextVisibleHelper: ContextVisibleHelper? = null
    /**
     * Empty when the intent has no extras or no short_series_id. An empty id skips the detail
     * request entirely.
     */
    lateinit var mSeriesID: String
    /**
     * Read from key_launch_catalog_panel. onLoadFinished opens the catalog once data arrives, but
     * only if this flag and CatalogLaunchConfig are both true.
     */
    var launchCatalogPanel = false
    /**
     * Written by the ContextVisibleHelper callbacks. While it is true, onNetworkChanged ignores
     * every change.
     */
    var isInBackground = false
    /**
     * Set only when onHidden actually paused a playing video. onShown then resumes that video and
     * clears the flag.
     */
    var needsResumeRefresh = false
    lateinit var pageRecorder: PageRecorder
    /**
     * Holds the last page passed to setProgress, so the delegate can be given both the old and the
     * new index.
     */
    var currentIndex = 0
    /**
     * Gates the plugin and delegate hidden/shown notifications in the visibility helper.
     */
    @JvmField var isCatalogActive = false
    /**
     * Held weakly so a newer title animation can cancel the running one without the fragment
     * keeping finished animators alive.
     */
    var animatorRef: WeakReference<Animator>? = null
    /**
     * Taken from the host LordeRexActivity in onCreate and passed on to the adapter, custom views,
     * plugins and delegates. It is null when another activity hosts the fragment.
     */
    @JvmField var seriesSession: SeriesController? = null

    val logger = TagLogger("LordeRexSingleFragment", 3)
    /**
     * -1 means unset. Only non-negative values read from the intent are copied into the request
     * params.
     */
    var forceVideoPos: Int = -1
    var forceVidPos: Long = -1L
    /**
     * The vid the caller expected. onLoadFinished compares it with the vid actually selected and
     * reports any difference to the delegate.
     */
    var currentVid: String = ""
    var uploadVid: String = ""
    var source = ""
    /**
     * Created once per fragment. Each plugin adds a data class and holder factory to the adapter
     * and receives page, size, visibility, data and destroy events from this class.
     */
    @JvmField val dockerPlugins = DockerDelegate.delegate.createDockerControllers()
    @JvmField
    val networkStateHolder = WifiToastHelper()
    val immersiveService = ImmersiveSeriesManager()
    /**
     * Reset in onResume and bindSeriesData. Exit-retain strategies 1 and 2 measure how long the
     * user has stayed from this timestamp.
     */
    var lastResumeTime = System.currentTimeMillis()
    /**
     * When false, the right icon is hidden at creation and updateRightIconVisibility returns
     * early, so the icon never comes back.
     */
    var hasMoreIcon = true

    /**
     * Registered in onResume and unregistered in onPause, so it only reacts while the fragment is
     * resumed. On API 24 and above it runs alongside SingleNetworkCallback.
     */
    val networkReceiver = object : AbsBroadcastReceiver() {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if (action == "android.net.conn.CONNECTIVITY_CHANGE") {
                // The toast is only considered while connected. onNetworkChanged is called in both
                // states and itself ignores the disconnected case.
                if (PlayerUtils.isNetworkAvailable()) {
                    networkStateHolder.maybeShowWifiToast(PlayerUtils.isWifiConnected())
                }
                onNetworkChanged(PlayerUtils.isNetworkAvailable())
            }
        }
    }

    /**
     * Passed to the default LordeRexEpisodesDialog. finishOrShowExitDialog also uses it to get the
     * series detail and brief info.
     */
    val episodeCallback = object : LordeRexEpisodesDialog.EpisodeActionCallback {
        override fun onEpisodeClick(clickInfo: LordeRexEpisodeHolderFactory.EpisodeItemClickInfo) {
            onEpisodeItemClick(clickInfo)
        }

        override fun getSeriesController(): SeriesController? = seriesSession

        override fun getSeriesDetail(): VideoDetailModel? = mAdapter.getSeriesData()

        // Returns null until the adapter holds series detail. The sixth SeriesBriefInfo argument
        // is always an empty string here.
        override fun getSeriesBriefInfo(): SeriesBriefInfo? {
            val model: VideoSeriesModel? = getSeriesDetail()
            return if (model != null) {
                val info = SeriesBriefInfo(
                    model.seriesName,
                    model.seriesCover,
                    model.seriesId,
                    model.episodeCount,
                    model.seriesStatus,
                    "",
                    model.seriesType.value
                )
                model.contentType?.value
                info
            } else {
                null
            }
        }
    }

    /**
     * Shared by the default dialog callback and the custom catalog's bindItem. It jumps the pager
     * to the clicked episode, marks it selected and stores it as the series' current video, then
     * tags the next play entrance as "choose".
     */
    fun onEpisodeItemClick(clickInfo: LordeRexEpisodeHolderFactory.EpisodeItemClickInfo) {
        logger.log(4, "onEpisodeItemClick position:${clickInfo.position}")
        SeriesLayerEventCenter.handleCurePlayEvent(CommonLayerEvent(30003, clickInfo))
        CatalogEventDelegate.delegate.onEpisodeSelected(clickInfo.videoData, seriesSession)
        val vid = clickInfo.videoData?.vid
        if (vid != null) {
            PlayChainTracer.instance.traceWithCode(10003, "video_episode_select")
            val adapter = mAdapter
            // The getData check below stops the jump when the lookup finds no item at the returned
            // index.
            val index = adapter.getPositionByVid(vid)
            if (adapter.getData(index) != null) {
                // false turns off smooth scrolling, so the pager lands on the episode directly
                // instead of scrolling through the pages between.
                adapter.viewPager.setCurrentItem(index, false)
                adapter.selectPosition(index)
                val videoData = adapter.getData(index) as? VideoData
                if (videoData != null) {
                    adapter.getSeriesData()?.currentVideoData = videoData
                }
            }
        }
        // The entrance and select flag are set even when the vid was null or not found.
        val reporter = ProviderFacade.provider
        reporter.getPlayReporter().setPlayEntrance("choose")
        reporter.getPlayReporter().setSelectFlag(0)
    }

    /**
     * Reached from networkReceiver and, through handleNetworkState, from the network callback.
     */
    fun onNetworkChanged(connected: Boolean) {
        // The check is skipped in background or when offline. A visible fail view triggers a full
        // reload when a series is being loaded. Otherwise, only a player in error is stopped and
        // replayed.
        if (!isInBackground && connected) {
            val failView = loadFailView
            if (failView != null && failView.visibility == View.VISIBLE) {
                // A fail view shown because the series id was missing does not reload, since
                // dataCenter is never created in that case.
                if (::dataCenter.isInitialized) {
                    dataCenter.loadData()
                }
            } else {
                val adapter = mAdapter
                // Healthy playback is left alone. Only a player in the error state is stopped
                // before replay() is called.
                if (adapter.playManager.player.isError()) {
                    adapter.playManager.player.stop()
                    adapter.replay()
                }
            }
        }
    }

    /**
     * Does nothing while the fragment is detached. Otherwise the click goes to the event centre
     * and then to the catalog delegate with the clicked view.
     */
    fun onRightIconClick(view: View) {
        if (activity != null) {
            SeriesLayerEventCenter.notifyEvent(null, CommonLayerEvent(30004))
            CatalogEventDelegate.delegate.onRightIconClick(seriesSession, view)
        }
    }

    /**
     * Pushes the current episode as a zero-based index to the activity's pager fragment at
     * position 1 and to the episode sync helper. For example, episodeIndex 5 becomes 4, and a
     * non-video page gives -1. setProgress posts this call 800 ms after each page change.
     */
    fun syncPlayerInfo() {
        mAdapter.getCurrentData() as? VideoData
        val seriesActivity = activity as? LordeRexActivity
        if (seriesActivity != null) {
            val adapter = mAdapter
            var index = -1
            if (adapter.isCurrentVideoItem()) {
                val videoData = adapter.getCurrentData() as? VideoData
                // A video whose episodeIndex is null also yields -1 (-1 + 0).
                index = -1 + (videoData?.episodeIndex?.toInt() ?: 0)
            }
            val fragmentTag = seriesActivity.pagerAdapter?.getFragmentTag(1)
            // Both notifications are skipped when the activity's pager adapter returns no tag for
            // position 1.
            if (fragmentTag != null) {
                val fragment = seriesActivity.pagerAdapter?.let { it.getFragment(it.getPositionByTag(fragmentTag)) }
                (fragment as? EpisodeIndexListener)?.onEpisodeIndexChanged(index, seriesActivity.getSeriesController())
                seriesActivity.getEpisodeSyncHelper().syncEpisodeIndex(index, seriesActivity.getSeriesController())
            }
        }
    }

    /**
     * Back uses the same path as the title bar's left icon, so the retain logic applies to both.
     */
    override fun onBackPressed() {
        finishOrShowExitDialog()
    }

    override fun setFullscreen(isFullscreen: Boolean) {
        immersiveService.setImmersiveEnabled(isFullscreen)
    }

    /**
     * Page-selected callback from the adapter. It refreshes the right icon, episode label and
     * title panel for the new page, notifies plugins and the delegate with the old and new index,
     * and schedules syncPlayerInfo. Near the end of the list it also starts a load-more request
     * for the id from getLoadMoreSeriesId.
     */
    override fun setProgress(videoIdx: Int) {
        val oldIndex = currentIndex
        currentIndex = videoIdx
        if (mAdapter.isCurrentVideoItem()) {
            updateRightIconVisibility(true)
        } else {
            updateRightIconVisibility(false)
        }
        if (!SeriesConfigDelegate.delegate.isShowEpisodeTitle()) {
            episodeTv.visibility = View.GONE
        } else {
            if (mAdapter.isCurrentVideoItem()) {
                episodeTv.text = context?.getString(
                    R.string.series_eposide_title,
                    (mAdapter.getCurrentData() as? VideoData)?.episodeIndex.toString()
                )
                episodeTv.visibility = View.VISIBLE
            } else {
                episodeTv.visibility = View.GONE
            }
        }
        // Recomputed on every page change, so moving to a non-video page always sets the panel
        // back to VISIBLE.
        val hideTitle = mAdapter.isCurrentVideoItem() && immersiveService.isImmersive &&
            ImmersiveConfig.isHideTitleEnabled() && !ImmersiveConfig.isTitleAnimDisabled()
        titleLayout.visibility = if (hideTitle) View.GONE else View.VISIBLE
        dockerPlugins.forEach { it.onPageChanged() }
        // Each page change posts its own sync, and every sync reads the adapter's current data at
        // the time it runs, not at the time it was posted.
        ThreadUtils.postDelayed({ syncPlayerInfo() }, 800L)
        PlayerControllerDelegate.delegate.onPageSelected(oldIndex, currentIndex, seriesSession)
        // With 20 items, pages 16 to 19 trigger this block, because 16 >= 20 - 4. An unfinished
        // earlier request is disposed first, so only the latest one delivers a result.
        if (videoIdx >= mAdapter.itemCount - 4) {
            val center = dataCenter
            center.logger.log(4, "notifyDataChange mSeriesId = ${center.seriesId}, not load more")
            // No request is made when the load-more id equals the series currently loaded.
            if (center.getLoadMoreSeriesId() != center.seriesId) {
                val disposable = center.loadMoreDisposable
                if (disposable != null && !disposable.isDisposed) {
                    center.loadMoreDisposable?.dispose()
                }
                val repository = center.repository
                val request = VideoDetailRequest()
                request.vsIdType = VideoSeriesIdType.SeriesId
                request.videoSeriesId = center.getLoadMoreSeriesId()
                request.source = PlayerUtils.parseLong(center.source, 4).toInt()
                val observable = repository.requestDetail(request, center.requestExtraMap[center.getLoadMoreSeriesId()])
                    .subscribeOn(Schedulers.io())
                // No observeOn is applied, so both the result handler and the error logger run on
                // the io scheduler thread.
                val onResult = LoadMoreResultHandler(center)
                center.loadMoreDisposable = observable.subscribe(
                    { onResult(it) },
                    { center.logger.log(6, "loadMore error:" + it.message) }
                )
            }
        }
    }

    /**
     * Fades the guide animation in over 300 ms, but only if series_show_user_guide is not yet true
     * in private prefs. Touching the animation sets that flag, so the guide keeps appearing until
     * the user dismisses it once.
     */
    override fun showUserGuide(position: Int) {
        if (SeriesConfigDelegate.delegate.isShowUserGuide()) {
            if (!KvStore.getPrivate(AppContextHolder.getApplication(), "series_show_user_guide")
                    .getBoolean("series_show_user_guide", false)
            ) {
                animationView.visibility = View.VISIBLE
                val animator = ObjectAnimator.ofFloat(animationView, "alpha", 0.0f, 1.0f).setDuration(300L)
                animator.addListener(UserGuideAnimatorListener(this))
                animator.start()
            }
        }
    }

    /**
     * Applies a load-more result. It replaces the adapter's series detail, informs the delegate,
     * then appends the new episodes after the existing ones, so pages already shown keep their
     * positions.
     */
    override fun onModelUpdated() {
        val modelInfo = dataCenter.pendingDetailInfo?.let { synchronized(it) { it } }
        if (modelInfo != null) {
            mAdapter.setSeriesDetail(modelInfo.videoDetailModel)
            PlayerControllerDelegate.delegate.onLoadMoreData(modelInfo.videoDetailModel)
            mAdapter.dataList.addAll(modelInfo.videoDetailModel.episodesList)
        }
    }

    /**
     * Builds the whole page in this order: loading and fail views, intent extras, title bar, pager
     * and adapter, slide guide, detail request, then the host visibility helper. The fail view is
     * shown at once when the intent has no extras, and the loading view is shown afterwards in
     * every case.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.log(3, "isLordeRexAttribution = ${AttributeGuard.isAttribution()}")
        val contentView = inflater.inflate(R.layout.fragment_short_series_v2, container, false)
        val loadingGroup: RelativeLayout = contentView.findViewById(R.id.loading_group)
        var hostActivity: AbsActivity? = null
        context?.let { context ->
            val loadingProvider = CustomViewDelegate.delegate.getCustomLoadingView(seriesSession)
            // A view from the custom delegate takes precedence. Its paired layout params are used
            // when given, and otherwise full-size centred params.
            loadingView = loadingProvider?.second ?: LordeRexLoadingView(context)
            val resolvedParams: RelativeLayout.LayoutParams = loadingProvider?.first
                ?: RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
            loadingView?.let {
                // Both views share loading_group. The fail view is added later and so draws above
                // the loading view.
                loadingGroup.addView(it, resolvedParams)
            }
        }
        context?.let { context ->
            val loadFailProvider = CustomViewDelegate.delegate.getCustomLoadFailView(seriesSession)
            loadFailView = loadFailProvider?.second ?: SimpleVideoLoadFailView(context)
            val resolvedParams: RelativeLayout.LayoutParams = loadFailProvider?.first
                ?: RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
            loadFailView?.let {
                loadingGroup.addView(it, resolvedParams)
            }
        }
        loadFailView?.setLoadFailCallback(SingleLoadFailListener(this))

        // The offline toast is checked only here. Later connectivity changes go through
        // networkReceiver.
        if (!PlayerUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.series_network_error)
        }
        networkStateHolder.maybeShowWifiToast(PlayerUtils.isWifiConnected())
        SeriesSceneDelegate.delegate.updateSceneInfo("")

        val extras = activity?.intent?.extras
        // Without extras the series id stays empty, so no request is sent, and the fail view is
        // shown straight away.
        if (extras == null) {
            mSeriesID = ""
            pageRecorder = PageRecorderHelper.getDefaultRecorder()
            loadFailView?.show()
        } else {
            mSeriesID = extras.getString("short_series_id", "")
            launchCatalogPanel = extras.getBoolean("key_launch_catalog_panel", false)
            // A missing enter_from, or one that is not a PageRecorder, falls back to the default
            // recorder.
            pageRecorder = extras.getSerializable("enter_from") as? PageRecorder
                ?: PageRecorderHelper.getDefaultRecorder()
            hasMoreIcon = extras.getBoolean("key_short_series_has_more_icon", true)
        }
        logger.log(4, "initCommonView noAutoLoadMore:false mSource:$source mHasMoreIcon:$hasMoreIcon")

        val immersiveLayout: ImmersiveLayout = contentView.findViewById(R.id.root_view)
        immersiveLayout.setImmersiveSeriesService(immersiveService)
        // A null colour keeps the layout's own background.
        val color = SeriesConfigDelegate.delegate.getPageBackgroundColor()
        if (color != null) {
            immersiveLayout.setBackgroundColor(color.toInt())
        }

        titleBar = contentView.findViewById(R.id.title_bar)
        goldCoinLayout = contentView.findViewById(R.id.gold_coin_container)
        episodeTv = contentView.findViewById(R.id.episode_tv)
        titleLayout = contentView.findViewById(R.id.title_bar_panel)
        vpContent = contentView.findViewById(R.id.recycler_view)
        viewPagerContainer = contentView.findViewById(R.id.recycler_view_container)
        viewPagerContainer.setDraggedCallback(SingleViewPagerListener(this))
        animationView = contentView.findViewById(R.id.animator)
        // Touching the guide stops and hides it, saves the shown flag and consumes the event.
        // Companion onAnimationTouch performs the same steps.
        animationView.setOnTouchListener { _, _ ->
            animationView.pauseAnimation()
            animationView.visibility = View.GONE
            KvStore.getPrivate(AppContextHolder.getApplication(), "series_show_user_guide").edit()
                .putBoolean("series_show_user_guide", true)
                .apply()
            true
        }
        // Without a context the pager gets no adapter and mAdapter stays uninitialised.
        if (context != null) {
            SeriesPagerLayoutManager(context, 1)
            // Keeps one page on each side of the current one attached to the pager.
            vpContent.offscreenPageLimit = 1
            mAdapter = SingleDataAdapter(dockerPlugins, vpContent, context!!, this, pageRecorder, seriesSession)
            // Video items are registered first, and each plugin's data class is added after them.
            mAdapter.register(VideoData::class.java, SingleVideoHolderFactory(null, seriesSession))
            (seriesSession as? LordeRexController)?.let {
                it.dataInterface = mAdapter
                it.adapterInterface = mAdapter
                it.fragmentInterface = this
            }
            for (plugin in dockerPlugins) {
                // A plugin is bound to the controller only when seriesSession exists, but its item
                // type is registered either way.
                seriesSession?.let { plugin.bindController(it) }
                @Suppress("UNCHECKED_CAST")
                mAdapter.register(
                    plugin.getDataClass() as Class<Any>,
                    plugin.getHolderFactory() as IHolderFactory<Any>
                )
            }
            vpContent.adapter = mAdapter
            // The same callback instance is unregistered in onDestroy.
            vpContent.registerOnPageChangeCallback(mAdapter.getPageChangeCallback())
            mAdapter.titleListener = this
        }

        // Icons are customised before click listeners are set, so the listeners apply to whatever
        // icons the delegate leaves.
        CustomViewDelegate.delegate.customizeTitleBarIcons(titleBar.leftIcon, titleBar.rightIcon)
        titleBar.leftIcon?.setOnClickListener {
            finishOrShowExitDialog()
        }
        titleBar.rightIcon?.setOnClickListener {
            onRightIconClick(it)
        }
        // Push the title panel below the status bar
        val titlePanel = contentView.findViewById<View>(R.id.title_bar_panel)
        // The margin is applied only when the panel's params are MarginLayoutParams. The left,
        // right and bottom margins are reset to 0 at the same time.
        if (titlePanel != null) {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            if (titlePanel.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = titlePanel.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, statusBarHeight, 0, 0)
                titlePanel.layoutParams = params
            }
        }
        // The guide starts 66 dp to the right and slides to 0 over 300 ms. The animation runs when
        // isPageVisible first shows the guide.
        val guideLayout = contentView.findViewById<LeftDetailSlideGuideView>(R.id.left_detail_slide_guide_view)
        if (guideLayout != null) {
            slideGuideView = guideLayout.slideGuideView
            val guideView = slideGuideView
            if (guideView != null) {
                val imageLoader = CommonServices.imageLoader
                imageLoader.load(guideLayout.slideGuideBg, imageLoader.getSlideGuideBgUrl(), ImageScaleType.DEFAULT)
                val animator: Animator? = ObjectAnimator.ofFloat(
                    guideView,
                    "translationX",
                    SizeConverter.dpToPx(66).toFloat(),
                    0f
                )
                slideGuideAnimator = animator
                animator?.setDuration(300L)
            }
        }

        if (!hasMoreIcon) {
            titleBar.rightIcon.visibility = View.GONE
        }
        PlayerControllerDelegate.delegate.bindGoldCoinView(goldCoinLayout, seriesSession)

        // 数据加载
        if (TextUtils.isEmpty(mSeriesID)) {
            logger.log(6, "seriesId is Error!!! do noting")
        } else {
            // Position hints are read from the extras again. forceVideoPos and forceVidPos reach
            // the request only when non-negative, while uploadVid is always copied, even when
            // empty.
            logger.log(4, "initData seriesId = $mSeriesID")
            val requestParams = SeriesRequestParams()
            val extras1 = activity?.intent?.extras
            forceVideoPos = extras1?.getInt("key_video_force_pos", -1) ?: -1
            forceVidPos = extras1?.getLong("key_single_force_vid_pos", -1L) ?: -1L
            currentVid = extras1?.getString("key_current_vid", "") ?: ""
            if (forceVideoPos >= 0) {
                requestParams.videoPos = forceVideoPos
            }
            if (forceVidPos >= 0L) {
                requestParams.vidPos = forceVidPos
            }
            uploadVid = extras1?.getString("key_upload_video_vid", "") ?: ""
            requestParams.uploadVid = uploadVid
            // recommend_info is used only when it is a String, and an empty string is passed
            // otherwise.
            val recommendInfo = pageRecorder.extraInfoMap["recommend_info"] as? String
            dataCenter = SingleSeriesDataCenter(mSeriesID, source, requestParams, recommendInfo ?: "")
            // The callback is set before loadData so that the results reach onLoadFinished or
            // onLoadError.
            dataCenter.setCallback(this)
            dataCenter.loadData()
        }
        loadingView?.show()

        // Finds the hosting AbsActivity by unwrapping ContextThemeWrapper base contexts. For
        // example, a theme wrapper around the activity resolves on the second loop pass. If none
        // is found, hostActivity stays null and the helper receives null.
        var hostContext = context
        if (hostContext != null) {
            if (hostContext !is AbsActivity) {
                while (hostContext is ContextThemeWrapper) {
                    if (hostContext is AbsActivity) {
                        hostActivity = hostContext
                        break
                    }
                    hostContext = hostContext.baseContext
                }
            } else {
                hostActivity = hostContext
            }
        }
        // Follows the host activity's visibility. Hiding pauses playback only if a video was
        // playing and remembers that, and showing either resumes it or restores the land-page
        // position.
        contextVisibleHelper = object : ContextVisibleHelper(hostActivity) {
            override fun onHidden() {
                val fragment = this@LordeRexSingleFragment
                if (fragment.mAdapter.isPlaying()) {
                    fragment.mAdapter.pause()
                    fragment.needsResumeRefresh = true
                }
                fragment.isInBackground = true
                // Plugins and the delegate hear about hiding only while isCatalogActive is true.
                if (fragment.isCatalogActive) {
                    for (plugin in fragment.dockerPlugins) {
                        plugin.onHidden()
                    }
                    PlayerControllerDelegate.delegate.onPageHidden(fragment.seriesSession)
                }
            }

            override fun onShown() {
                val fragment = this@LordeRexSingleFragment
                fragment.isInBackground = false
                // The land-page restore runs only when this fragment did not pause playback
                // itself.
                if (!fragment.needsResumeRefresh) {
                    val adapter = fragment.mAdapter
                    adapter.logger.log(4, "resumeFromLandPage abtest:" + LandPageResumeConfig.isEnabled())
                    // If the last land-page vid matches the current page, the video is resumed, or
                    // rebound when resumeCurrent returns false. If the vid names another episode
                    // the pager jumps there, and if that vid is not in the list the current page
                    // is rebound. With no land-page info, nothing changes.
                    if (LandPageResumeConfig.isEnabled()) {
                        val landInfo = LandPageVideoHolder.instance.getLastLandPageInfo()
                        val vid = adapter.getVidAt(adapter.currentPosition)
                        adapter.logger.log(4, "resumeFromLandPage vid:$vid vidFromLand:${landInfo?.first}")
                        if (landInfo != null) {
                            if (landInfo.first == vid) {
                                if (!adapter.resumeCurrent(false)) {
                                    adapter.rebindCurrent()
                                }
                            } else {
                                val index = adapter.getPositionByVid(landInfo.first)
                                if (index < 0) {
                                    adapter.rebindCurrent()
                                } else {
                                    adapter.logger.log(4, "resumeFromLandPage setCurrentItem:$index")
                                    adapter.viewPager.setCurrentItem(index, false)
                                }
                            }
                        }
                    }
                }
                // A pending resume of 1 in the reporter also triggers a resume. onStop resets that
                // value to 0.
                if (fragment.needsResumeRefresh || ProviderFacade.provider.getPlayReporter().getPendingResume() == 1) {
                    ProviderFacade.provider.getPlayReporter().setPlayEntrance("continue")
                    fragment.mAdapter.resume()
                    fragment.needsResumeRefresh = false
                }
                if (fragment.isCatalogActive) {
                    for (plugin in fragment.dockerPlugins) {
                        plugin.onShown()
                    }
                    PlayerControllerDelegate.delegate.onPageShown()
                }
            }
        }

        // Every page starts outside immersive mode.
        immersiveService.setImmersiveEnabled(false)
        // A failure while reporting the enter event is only logged and does not abort view
        // creation.
        try {
            val map = LinkedHashMap<String, String>()
            map["isAttributionScenePlaying"] = AttributeGuard.isAttribution().toString()
            EventReporter.reportEvent("enter_single_video_page", map)
        } catch (e: Throwable) {
            logger.log(6, "onCreateContent exception:" + Log.getStackTraceString(e))
        }
        if (AttributeGuard.isAttribution()) {
            val par = JSONObject()
            par.put("scene", ColdLaunchInfo.scene)
            EventReporter.reportJsonEvent("on_cold_launcher_fragment", par)
        }
        return contentView
    }

    /**
     * Called when the shown series changes. It hides and clears the catalog, updates the
     * activity's series info and restarts the stay timer used by exit retain.
     */
    override fun bindSeriesData(data: VideoDetailModel?) {
        catalogLayer?.hide()
        catalogLayer?.resetData()
        (activity as? LordeRexActivity)?.updateSeriesInfo(data)
        lastResumeTime = System.currentTimeMillis()
    }

    /**
     * Sends the data center's current detail to the prefetch sync whenever its state changes, and
     * skips the call when there is no detail yet.
     */
    override fun onStateChanged() {
        val detailInfo = dataCenter.getDetailInfo()
        logger.log(4, "onSyncRemoteDataToPrefetch detailInfo:$detailInfo")
        if (detailInfo != null) {
            PlayerControllerDelegate.delegate.syncRemoteDataToPrefetch(detailInfo.videoDetailModel)
        }
    }

    /**
     * The delegate may intercept the exit. Otherwise ExitRetainConfig decides whether to offer the
     * retain dialog, which appears only for a series that is not collected and whose dismissal
     * finishes the activity. In every other case the activity finishes directly.
     */
    fun finishOrShowExitDialog() {
        var selectedCount = 0
        // Counts selected vids across all series. For example, {a:[x,y], b:[z]} gives 3.
        for (entry in SeriesSelectionCache.selectedVidsMap.entries) {
            selectedCount += entry.value.size
        }
        if (ExitRetainDelegate.delegate.interceptExit(activity, mAdapter.getSeriesData(), selectedCount)) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 0: never retain, 1/2: retain after staying long enough, otherwise: retain once an episode was watched
        var showRetain = false
        when (ExitRetainConfig.strategy.value) {
            0 -> {
            }
            // With strategy 1, a user who resumed at 10 000 ms and presses back at 16 000 ms has
            // stayed 6000 ms, which is over 5000, so retain is offered.
            1 -> if (currentTimeMillis - lastResumeTime > 5000L) {
                showRetain = true
            }
            2 -> if (currentTimeMillis - lastResumeTime > 30000L) {
                showRetain = true
            }
            else -> {
                // A null series id is looked up as an empty string.
                val seriesId = episodeCallback.getSeriesDetail()?.seriesId
                if (SeriesSelectionCache.getSelectedCount(seriesId ?: "") >= 1) {
                    showRetain = true
                }
            }
        }
        if (showRetain) {
            val hostActivity = activity
            if (hostActivity != null) {
                val briefInfo = episodeCallback.getSeriesBriefInfo()
                if (briefInfo != null) {
                    // A series that is already collected skips the dialog and finishes at once.
                    if (!SeriesCollectManager.isCollected(briefInfo.seriesId)) {
                        ExitRetainDelegate.getExitDialog().show(hostActivity, briefInfo) {
                            hostActivity.finish()
                        }
                        return
                    }
                    hostActivity.finish()
                    return
                }
                // When no brief info is available, the activity finishes without a dialog.
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Cancels any running title animation before starting a new one for the new mode, unless title
     * animation is disabled. The delegate is notified either way.
     */
    override fun onImmersiveModeChanged(isImmersive: Boolean) {
        if (!ImmersiveConfig.isTitleAnimDisabled()) {
            animatorRef?.get()?.cancel()
            val newAnimator = TitleBarAnimator.createTitleAnimator(isImmersive, titleLayout)
            animatorRef = WeakReference(newAnimator)
        }
        PlayerControllerDelegate.delegate.onImmersiveModeChanged(isImmersive, activity)
    }

    /**
     * The custom catalog from the delegate takes precedence, and the default episodes dialog is
     * the fallback. Clicks in the custom catalog go through onEpisodeItemClick, just like dialog
     * clicks.
     */
    fun createCatalogLayer(context: Context): CatalogPanel {
        val customCatalogEvent = object : CustomCatalogEvent {
            override fun bindItem(videoData: VideoData?, position: Int) {
                onEpisodeItemClick(LordeRexEpisodeHolderFactory.EpisodeItemClickInfo(videoData, position))
            }
        }
        return CustomViewDelegate.delegate.createCustomCatalogLayer(customCatalogEvent, seriesSession)
            ?: LordeRexEpisodesDialog(context, episodeCallback)
    }

    override fun getController() = immersiveService

    /**
     * Cancels the pending auto-enter animation, but only when auto-enter is enabled and the page
     * is not yet immersive.
     */
    override fun reset() {
        val trackingLocation = this.immersiveService
        if (ImmersiveConfig.isAutoEnterEnabled() && !trackingLocation.isImmersive) {
            LogHelper.log("ImmersiveSeriesService", "on cancel:")
            trackingLocation.enterAnimator.cancel()
        }
    }

    override fun getCoverView(): ImageView {
        return titleBar.rightIcon
    }

    /**
     * The gold coin container always follows the right icon. The call is ignored when hasMoreIcon
     * is false, or when the page is immersive with hide-title on and title animation disabled,
     * which leaves both views as they were.
     */
    fun updateRightIconVisibility(visible: Boolean) {
        if (!hasMoreIcon) return
        if (immersiveService.isImmersive && ImmersiveConfig.isHideTitleEnabled() && ImmersiveConfig.isTitleAnimDisabled()) return

        titleBar.rightIcon.visibility = if (visible) View.VISIBLE else View.GONE
        goldCoinLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun isPlaying(): Boolean {
        return mAdapter.isPlaying()
    }

    /**
     * Returns false only when there is no slide guide view. Otherwise it returns true, and if the
     * guide was not yet visible it shows it and starts its slide-in animation.
     */
    override fun isPageVisible(): Boolean {
        if (slideGuideView == null) {
            return false
        }
        if (slideGuideView!!.visibility == View.VISIBLE) {
            return true
        }
        slideGuideView!!.visibility = View.VISIBLE
        slideGuideAnimator?.start()
        return true
    }

    /**
     * Forwards the size to every plugin and does nothing else.
     */
    override fun setSize(w: Int, h: Int) {
        for (plugin in dockerPlugins) {
            plugin.setSize(w, h)
        }
    }

    override fun resume() {
        mAdapter.resume()
    }

    override fun isReady(): Boolean {
        return immersiveService.isImmersive
    }

    override fun pause() {
        mAdapter.pause()
    }

    /**
     * Behaves exactly like pause().
     */
    override fun pause2() {
        mAdapter.pause()
    }

    /**
     * Closing the page goes through the activity's finish.
     */
    override fun release() {
        activity?.finish()
    }

    /**
     * Hides the catalog that setPlaybackState shows.
     */
    override fun dismiss() {
        catalogLayer?.hide()
    }

    /**
     * Creates the catalog on first use, then shows it and notifies the event centre and delegate
     * with the given video. Without a context the catalog stays null and is not shown, but the
     * notifications still fire.
     */
    override fun setPlaybackState(currentVideoData: VideoData) {
        if (catalogLayer == null) {
            val context = context
            if (context != null) {
                catalogLayer = createCatalogLayer(context)
            }
        }
        catalogLayer?.show()
        SeriesLayerEventCenter.handleCurePlayEvent(CommonLayerEvent(30002))
        CatalogEventDelegate.delegate.onCatalogShow(
            currentVideoData,
            seriesSession?.getDockerContext(),
            seriesSession
        )
    }

    /**
     * Handles the initial load. It dismisses both status views, fills the adapter and activity,
     * picks the start page, tells plugins and the delegate, and optionally opens the catalog. It
     * does nothing when the data center has no detail info.
     */
    override fun onLoadFinished() {
        val detailInfo = dataCenter.getDetailInfo()
        if (detailInfo != null) {
            loadFailView?.dismiss()
            loadingView?.dismiss()
            logger.log(4, " mSeriesID = $mSeriesID videoPos = ${detailInfo.videoPos}")
            mAdapter.setSeriesDetail(detailInfo.videoDetailModel)
            (activity as? LordeRexActivity)?.updateSeriesInfo(detailInfo.videoDetailModel)
            mAdapter.setDataList(detailInfo.videoDetailModel.episodesList)
            var adapterVideoPos = -1
            // With an empty vid and videoPos 2, the first item whose episodeIndex is 3 is chosen.
            // With no match, adapterVideoPos stays -1.
            if (TextUtils.isEmpty(detailInfo.vid)) {
                val videoPos = detailInfo.videoPos
                val dataList = mAdapter.dataList
                val size = dataList.size
                for (i in 0 until size) {
                    val videoData = dataList[i] as? VideoData
                    if (videoData != null && videoData.episodeIndex.toInt() == videoPos + 1) {
                        adapterVideoPos = i
                        break
                    }
                }
            } else {
                adapterVideoPos = mAdapter.getPositionByVid(detailInfo.vid)
            }
            // The vid check runs only when the caller supplied one through key_current_vid.
            if (currentVid.isNotEmpty()) {
                val newVid = mAdapter.getVideoDataList().getOrNull(adapterVideoPos)?.vid
                if (newVid != null && newVid != currentVid) {
                    PlayerControllerDelegate.delegate.onVidChanged(seriesSession, currentVid, newVid)
                }
            }
            for (plugin in dockerPlugins) {
                // Plugins receive the episode at videoPos in the raw episode list, not the item at
                // adapterVideoPos.
                plugin.onDataLoaded(detailInfo.videoDetailModel.episodesList[detailInfo.videoPos])
            }
            vpContent.setCurrentItem(adapterVideoPos, false)
            if (adapterVideoPos != 0) {
                mAdapter.selectPosition(adapterVideoPos)
            }
            if (launchCatalogPanel) {
                if (CatalogLaunchConfig.enabled.value) {
                    logger.log(
                        4,
                        " mSeriesID = $mSeriesID videoPos = ${detailInfo.videoPos} SeriesViewShow.get().enabled is false"
                    )
                    if (catalogLayer == null) {
                        val context = context
                        if (context != null) {
                            catalogLayer = createCatalogLayer(context)
                        }
                    }
                    catalogLayer?.show()
                }
            }
            PlayerControllerDelegate.delegate.onDataLoaded(seriesSession)
            if (AttributeGuard.isAttribution()) {
                val par = JSONObject()
                par.put("scene", ColdLaunchInfo.scene)
                par.put("result", 1)
                EventReporter.reportJsonEvent("on_cold_launcher_req_service", par)
            }
        }
    }

    /**
     * Cancels the running title animation and starts a new one with z as its state. It returns
     * early when the page is immersive with hide-title on and z is false.
     */
    override fun setMuted(z: Boolean) {
        if (immersiveService.isImmersive && ImmersiveConfig.isHideTitleEnabled() && !z) {
            return
        }
        animatorRef?.get()?.cancel()
        val newAnimator = TitleBarAnimator.createTitleAnimator(z, titleLayout)
        animatorRef = WeakReference(newAnimator)
    }

    override fun toggleImmersive() {
        immersiveService.toggle()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PlayerControllerDelegate.delegate.onConfigurationChanged(newConfig, seriesSession)
    }

    /**
     * seriesSession is fetched here because onCreateContentView passes it to the adapter and
     * delegates. preloadState is set to 2 here and back to 1 in onDestroy, bracketing the page's
     * lifetime, and PreloadCancelConfig also cancels all engine preload tasks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seriesSession = (activity as? LordeRexActivity)?.getSeriesController()
        PlayChainTracer.instance.trace("player_fragment_create")
        val preloadManager = VideoPreloadManager.instance
        val preloadLogger = VideoPreloadManager.logger
        preloadLogger.log(5, "cancelAllPreloadTask ABTest " + PreloadCancelConfig.isEnabled())
        preloadManager.preloadState = 2
        preloadLogger.log(4, "stopPreloadTask")
        if (PreloadCancelConfig.isEnabled()) {
            TTVideoEngine.cancelAllPreloadTasks()
        }
    }

    /**
     * Restores preloading, removes the visibility helper's lifecycle observer, releases the
     * adapter and unregisters its page callback, reports the cold-launch exit, and clears the
     * attribution flag and land-page info.
     */
    override fun onDestroy() {
        val preloadManager = VideoPreloadManager.instance
        VideoPreloadManager.logger.log(4, "resumePreloadTask")
        preloadManager.preloadState = 1
        preloadManager.resumePreload()
        SeriesLayerEventCenter.notifyEvent(null, CommonLayerEvent(406))
        super.onDestroy()
        contextVisibleHelper?.let { helper ->
            helper.lifecycle?.removeObserver(helper)
        }
        mAdapter.release()
        vpContent.unregisterOnPageChangeCallback(mAdapter.getPageChangeCallback())
        if (AttributeGuard.isAttribution()) {
            val par = JSONObject()
            par.put("scene", ColdLaunchInfo.scene)
            par.put("is_player_success", ColdLaunchInfo.isPlayerSuccess)
            EventReporter.reportJsonEvent("on_cold_launcher_exit_player", par)
        }
        AttributeGuard.isAttributionScenePlaying = false
        LandPageVideoHolder.instance.clear()
    }

    /**
     * When request-after-exit is enabled, this removes the cached detail for the series and issues
     * a fresh detail request. That request's disposable is stored on SingleSeriesDataCenter rather
     * than on this fragment.
     */
    override fun onDestroyView() {
        logger.log(4, "onDestroyView isAttribution = ${AttributeGuard.isAttribution()}")
        super.onDestroyView()
        dockerPlugins.forEach { it.onDestroyView() }
        PlayerControllerDelegate.delegate.onDestroyView(seriesSession)
        if (!::dataCenter.isInitialized) {
            return
        }
        val center = dataCenter
        if (!SeriesConfigDelegate.isRequestAfterExitEnabled()) {
            center.logger.log(4, "requestVideoDetailAfterPageExit abTest false,do nothing")
        } else {
            SeriesDetailCache.instance.remove(center.seriesId, null)
            SingleSeriesDataCenter.exitRequestDisposable = center.requestDetailObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { SingleSeriesDataCenter.onExitDetailLoaded(center, it) },
                    { SingleSeriesDataCenter.onExitDetailError(center, it) }
                )
        }
    }

    override fun onPause() {
        super.onPause()
        AppContextHolder.unregisterReceiver(networkReceiver)
        BusProvider.unregister(this)
        // Exceptions from unregistering are swallowed, for example when registration had failed in
        // onResume.
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
        }
        if (immersiveService.listeners.contains(this)) {
            immersiveService.listeners.remove(this)
        }
    }

    /**
     * Registers the connectivity receiver and, on API 24 and above, a default network callback,
     * and re-adds the immersive listener that onPause removed. It also restarts the stay timer and
     * clears the session selection cache. A registration failure is only logged.
     */
    override fun onResume() {
        super.onResume()
        AppContextHolder.registerReceiver(networkReceiver)
        val context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
            // A new callback object is created on every resume, and onPause unregisters the most
            // recent one.
            networkCallback = SingleNetworkCallback(this)
            try {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                connectivityManager = manager
                val callback = networkCallback
                if (callback != null && manager != null) {
                    manager.registerDefaultNetworkCallback(callback)
                }
            } catch (e: Throwable) {
                logger.log(6, "registerNetWorkChangedCallbackApiN，error=" + e.message)
            }
        }
        BusProvider.register(this)
        immersiveService.addListener(this)
        lastResumeTime = System.currentTimeMillis()
        PlayerControllerDelegate.delegate.onResume(immersiveService.isImmersive, activity)
        SeriesSelectionCache.sessionCache.clear()
    }

    override fun onStop() {
        super.onStop()
        // Resetting the pending resume to 0 means onShown will not resume playback on that flag
        // alone after the page stops.
        ProviderFacade.provider.getPlayReporter().setPendingResume(0)
    }

    override fun isFullScreen(): Boolean {
        return isInBackground
    }

    /**
     * Pushes the episodes of the series at the current position into the catalog. Nothing happens
     * when there is no model or no catalog.
     */
    override fun refreshCatalogEpisodes() {
        var episodes: List<VideoData>? = null
        val model = mAdapter.getSeriesDataAt(mAdapter.currentPosition)
        if (model != null) {
            episodes = model.episodesList
        }
        if (episodes != null) {
            catalogLayer?.updateEpisodes(episodes)
        }
    }

    /**
     * The delegate handles the error with a block that finishes the activity, first showing an
     * off-shelf toast when the code is BOOK_FULLLY_REMOVE. The fail view is shown and the error
     * traced whatever the delegate does.
     */
    @Throws(JSONException::class)
    override fun onLoadError(error: Throwable) {
        val errorCode = CommonServices.seriesApi.getErrorCode(error)
        PlayerControllerDelegate.delegate.handleLoadError(seriesSession, error) {
            if (errorCode == BookApiERR.BOOK_FULLLY_REMOVE.value) {
                ToastUtils.showCenter(R.string.series_video_off_shelf)
            }
            activity?.finish()
        }
        loadFailView?.show()
        PlayChainTracer.instance.traceError(errorCode, error.message)
        if (AttributeGuard.isAttribution()) {
            val par = JSONObject()
            par.put("scene", ColdLaunchInfo.scene)
            par.put("result", 0)
            par.put("errorCode", errorCode)
            EventReporter.reportJsonEvent("on_cold_launcher_req_service", par)
        }
    }

    override fun onIdle() {}

    /**
     * Static entry points through which listener classes that hold this fragment reach its
     * members.
     */
    companion object {
        /** onNetworkChanged for the network callback, which runs outside this fragment. */
        @JvmStatic
        fun handleNetworkState(fragment: LordeRexSingleFragment, connected: Boolean) {
            fragment.onNetworkChanged(connected)
        }

        /** The guide animation's touch handling for the touch listener: stops and hides it, marks the guide shown, consumes the event. */
        @JvmStatic
        fun onAnimationTouch(fragment: LordeRexSingleFragment, v: View, event: MotionEvent): Boolean {
            fragment.animationView.pauseAnimation()
            fragment.animationView.visibility = View.GONE
            KvStore.getPrivate(AppContextHolder.getApplication(), "series_show_user_guide").edit()
                .putBoolean("series_show_user_guide", true)
                .apply()
            return true
        }
    }
}
