/*
 * Coordinates a short-drama player page by implementing PlayerController hooks. It fades overlay
 * views during vertical drags, shows the new-user swipe guide, switches immersive layout and
 * masks, manages audio focus and muting, drives the Polaris widget through service lookups, and
 * turns away minor accounts and removed content. State is shared across hooks. createWrapper
 * stores the session that most methods read, and onRelease clears it. attachView and bindPanel
 * toggle resumed, which decides whether an age check runs now or waits. prepare resets the
 * per-gesture flags that setSpeed sets and detachLayer consumes. attachLayer registers on the
 * message bus, and onRelease unregisters.
 */
package app.series.docker

import analytics.event.Params
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.account.AccountDelegate
import app.account.AccountManager2
import app.anim.CubicBezierInterpolator
import app.config.model.ScreenshotForbidConfig
import app.config.model.ScreenshotForbidModel
import app.exception.ErrorCodeException
import app.guide.slide.AlphaFadeListener
import app.guide.slide.FadeInQuickBlock
import app.guide.slide.FadeListener
import app.guide.slide.FadeOutQuickBlock
import app.guide.slide.PolarisDismissBlock
import app.guide.slide.PolarisEnableBlock
import app.guide.slide.PolarisHelper
import app.guide.slide.PolarisHideBlock
import app.guide.slide.PolarisScene
import app.guide.slide.ResetTrackFocusTask
import app.guide.slide.SeriesAudioHelper
import app.guide.slide.SeriesStorage
import app.guide.slide.SlideGuideHelper
import app.guide.slide.SpringDismissTask
import app.image.LogUtils2
import app.image.ToastUtils
import app.lifecycle.manager.ActivityTaskManager
import app.locale.LocaleUtils
import app.navigation.AppNavigator
import app.player.api.ActivityHolder
import app.player.api.PlayerController
import app.player.api.SeriesCardController
import app.player.callback.AppUtils
import app.report2.PageRecorder
import app.report2.ReportManager
import app.rpc.RpcException
import app.series.event.SeriesEvent
import app.settings.ssconfig.SsConfigManager
import app.user.api.PrivacyCallback
import app.video.model.VideoDetailModel
import app.video.model.VideoEpisode
import app.widget.scheme.ServiceLocator
import com.base.network.error.ServiceException
import app.network.NetworkUtils
import com.belnevio.read.component.shortvideo.api.LordeRexApi
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder
import com.belnevio.read.rpc.model.BookApiERR
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.series.R
import com.fenrivel.novel.feature.series.layer.immersive.SeriesImmersiveView
import com.fenrivel.novel.feature.series.layer.infopanel.MaxHeightScrollView
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel
import com.fenrivel.novel.feature.series.layer.mask.SeriesContentMaskView
import com.fenrivel.novel.feature.series.layer.mask.VideoMaskView
import com.fenrivel.novel.feature.series.view.TopDragArrowView
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView
import alvenix.page.task.TaskKey
import alvenix.page.task.TaskListUpdateEvent
import video.player.listener.LifecycleListener
import video.player.view.PlayerLayers
import video.player.view.ViewBundle
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.abs

@Suppress("LargeClass", "TooManyFunctions", "magic_number", "TooManyLanguageFeatureSingleClass",
          "TooManyLanguageFeatureMultipleClasses")
/**
 * Many overrides below have empty bodies, so only the hooks with code change page state or views.
 */
class SeriesStatusListener : PlayerController {
    /**
     * Set only in createWrapper and nulled in onRelease; while null, every session?. chain below
     * does nothing.
     */
    var session: ViewBundle? = null
    /**
     * Becomes true in attachView and false in bindPanel and onRelease. The privacy callback uses
     * it to choose between checking now and deferring.
     */
    var resumed = false
    /**
     * Set when a reading-privacy change arrives while not resumed; attachView consumes and clears
     * it, so the deferred check runs once.
     */
    var pendingAdultCheck = false
    /**
     * Last immersive state seen by setImmersive; the report event is sent only when the incoming
     * value differs from this.
     */
    var immersive = false
    /**
     * Set when setSpeed fades the overlay views out. detachLayer fades them back in only while it
     * is set, so each fade-out is paired with one fade-in.
     */
    var reportPending = false
    /**
     * Latest drag value from setSpeed; detachLayer reads its sign to pick the first-episode or
     * last-episode toast.
     */
    var dragOffset: Float = 0.0f
    /**
     * With canScrollPanel, computed once per gesture on the first over-threshold drag and reset by
     * prepare, so later drag frames reuse the first answer.
     */
    var scrollHandled = false
    var canScrollPanel = false
    val guideHelper = SlideGuideHelper()
    val audioHelper = SeriesAudioHelper()

    /**
     * Installed as the audio helper's focus callback in preloadVideo. Only transient or permanent
     * loss pauses playback; other focus changes are ignored.
     */
    val audioFocusListener: SeriesAudioHelper.FocusChangeCallback = object : SeriesAudioHelper.FocusChangeCallback {
        override fun onFocusChange(focusGainType: Int) {
            if (focusGainType == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusGainType == AudioManager.AUDIOFOCUS_LOSS) {
                session?.controls?.pause()
            }
        }
    }
    /**
     * Added in attachLayer and removed in bindOverlay. Only the reading argument matters; when it
     * is true the minor check runs now or waits for attachView.
     */
    val playerEventListener = object : PrivacyCallback {
        override fun onPrivacyChanged(
            home: Boolean?,
            reading: Boolean?,
            searchOpen: Boolean?,
            reciteOpen: Boolean?,
            writeOpen: Boolean?,
            isMongol: Boolean,
            activityAvailable: Boolean,
            shelfOpen: Boolean?,
            speakNoSSML: Boolean
        ) {
            if (reading == true) {
                if (resumed) {
                    checkAdultContent()
                } else {
                    pendingAdultCheck = true
                }
            }
        }
    }
    /**
     * Four dp converted to pixels once, when the listener is constructed; on a screen with density
     * 3 this is 12 px, so drags of 12 px or less are ignored by setSpeed.
     */
    val swipeThreshold: Float = AppUtils.dpToPx(BaseApplication.getAppContext(), 4).toFloat()

    /**
     * While the coin dialog is up, playback pauses and the guide is not attempted; otherwise
     * showNewUserGuide decides on its own whether to display.
     */
    override fun setProperty(seriesId: String, vid: String) {
        if (PolarisHelper.coinDialogShowing) {
            PolarisHelper.polarisEnabled = true
            session?.controls?.pause()
        } else {
            showNewUserGuide()
        }
    }

    override fun setPageIndex(index: Int, viewBundle: ViewBundle?) {
    }

    /**
     * A toast appears only when the ids differ; equal ids do nothing.
     */
    override fun updateLabel(viewBundle: ViewBundle?, oldVid: String, newVid: String) {
        if (oldVid != newVid) {
            ToastUtils.showResToast(R.string.drama_playpage_delete_01)
        }
    }

    /**
     * Both lookups fetch the same component and cast it; if it is not a SeriesFeedbackPresenter,
     * neither the popup nor the dialog is touched.
     */
    override fun layoutAt(x: Int, y: Int, viewBundle: ViewBundle?) {
        val presenter = LordeRexApi.getInstance().getDocker().getComponent(SeriesCardController::class.java) as? SeriesFeedbackPresenter
        val popupWindow = presenter?.popupView
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        val dialog = (LordeRexApi.getInstance().getDocker().getComponent(SeriesCardController::class.java) as? SeriesFeedbackPresenter)?.feedbackDialog
        if (dialog != null && dialog.isAnimating) {
            dialog.hide()
        }
    }

    override fun onPageEnter(activity: Activity) {
    }

    override fun applyConfig(newConfig: Configuration, viewBundle: ViewBundle?) {
    }

    override fun setAnalyticsTag(tag: String?) {
    }

    override fun showInfo(
        detail: VideoDetailModel?,
        activityHolder: ViewBundle?
    ) {
    }

    /**
     * Resets page flags and Polaris statics so a later page starts clean; unregistering from the
     * bus balances the register in attachLayer.
     */
    override fun onRelease() {
        resumed = false
        pendingAdultCheck = false
        immersive = false
        session = null
        ServiceLocator.getService(ISeriesPolarisService::class.java).onDestroy()
        ServiceLocator.getService(ISeriesPolarisView::class.java).onDestroy()
        PolarisHelper.polarisEnabled = true
        PolarisHelper.coinDialogShowing = false
        BusProvider.unregister(this)
    }

    override fun setSourceUrl(url: String?) {
    }

    override fun resumePlayer() {
    }

    override fun setLooping(isLooping: Boolean) {
    }

    override fun setMedia(videoDetailModel: VideoDetailModel) {
    }

    override fun bindToolbar(activityHolder: ViewBundle?) {
    }

    /**
     * Called with the drag offset; e.g. with a 12 px threshold, -30 passes and -5 does nothing at
     * all, not even guide-text updates.
     */
    override fun setSpeed(speed: Float, activityHolder: ViewBundle?) {
        dragOffset = speed
        if (abs(speed) > swipeThreshold) {
            // The panel scroll check is done once per gesture, so a panel that reaches its edge
            // mid-drag keeps the first result until prepare resets it.
            if (!scrollHandled) {
                scrollHandled = true
                val panel = activityHolder?.viewProvider?.customViews?.infoPanel as? SeriesInfoPanel
                canScrollPanel = if (panel != null) {
                    // A negative offset is an upward drag, which asks whether the panel can still
                    // scroll toward its bottom (direction 1); a positive one asks about the top
                    // (-1).
                    val direction = if (speed < 0f) 1 else -1
                    (panel.findCachedViewById(R.id.info_panel_scroll_view) as MaxHeightScrollView?)?.canScrollVertically(direction) ?: false
                } else {
                    false
                }
            }
            // Overlay fade-out happens at most once per gesture and is skipped while the panel
            // itself can scroll, so panel scrolling does not hide the controls.
            if (!reportPending && !canScrollPanel) {
                reportPending = true
                activityHolder?.viewProvider?.customViews?.let { views ->
                    val list = ArrayList<View>()
                    views.catalogView?.let { list.add(it) }
                    views.infoPanel?.let { list.add(it) }
                    views.seekBar?.let { list.add(it) }
                    (views.layerManager as? View)?.let { list.add(it) }
                    views.immersiveView?.let { list.add(it) }
                    // Views that are absent are simply left out; with none present no animation is
                    // built.
                    if (list.isNotEmpty()) AppUtils.buildConfig(FadeOutQuickBlock(list)).start()
                }
            }
            val prefs = SeriesStorage.seriesPrefs.value as SharedPreferences
            if (!prefs.getBoolean("has_show_new_user_guide", false)) {
                // True when the current episode's duration field, converted to Int, equals 1; a
                // missing episode counts as 0.
                val isFirstEpisode = (((activityHolder?.dataProvider?.extra) as? VideoEpisode)?.duration?.toInt() ?: 0) == 1
                // Swiping down on the first episode does not count as having seen the guide
                if (!(isFirstEpisode && speed >= 0f)) {
                    val shelfPrefs = SeriesStorage.seriesPrefs.value as SharedPreferences
                    shelfPrefs.edit().putBoolean("has_show_new_user_guide", true).apply()
                }
            } else {
                // Once the guide flag is set, a slide animation that has not started yet is
                // cancelled by removing its pending callback, and canStart is marked true.
                val task = guideHelper.slideRunnable
                if (task != null && !guideHelper.canStart) {
                    guideHelper.canStart = true
                    guideHelper.guideView?.removeCallbacks(task)
                }
            }
            // Guide text switches on how far the user has pulled up: with statusBarHeight 80 and
            // offset -50, progress 50 exceeds 40 and the second text is shown.
            if (!guideHelper.hasNoGuideView()) {
                val progress = -speed
                val guideView = guideHelper.guideView
                if (guideView != null) {
                    val guideText = guideView.findViewById<TextView>(R.id.tv_swipe_to_top_text)
                    if (guideText != null) {
                        if (progress > guideHelper.statusBarHeight / 2) {
                            guideText.text = BaseApplication.getAppContext().getString(R.string.discover_video_newuser_guide2)
                            // Leaves the method right after setting the second text so the first
                            // text below does not overwrite it.
                            return
                        }
                        guideText.text = BaseApplication.getAppContext().getString(R.string.discover_video_newuser_guide1)
                    }
                }
            }
        }
    }

    override fun onConfigChanged(
        newConfig: Configuration,
        episode: VideoEpisode?,
        videoFragment: Class<*>
    ) {
    }

    override fun attachContainer(
        parentView: FrameLayout,
        activityHolder: ViewBundle?
    ) {
    }

    /**
     * isVisible true moves the page into the immersive layout: panel in immersive mode, masks
     * faded, overlay margin 64 dp. false restores the full layout with a 180 dp margin.
     */
    override fun updateHolder(
        holder: AbsRecyclerViewHolder<*>,
        isVisible: Boolean,
        animate: Boolean
    ) {
        // Holders that are not PlayerLayers are ignored entirely.
        val views = holder as? PlayerLayers ?: return
        val descExpanded = (views.infoPanel as? SeriesInfoPanel)?.isDescExpanded ?: false
        if (isVisible) {
            views.infoPanel?.enterImmersive(animate)
            views.layerManager?.setPanelShown(animate)
            // The video mask is only animated when the description is expanded; otherwise its
            // visibility is left alone.
            if (descExpanded) {
                (views.videoMask as? VideoMaskView)?.let { mask ->
                    if (animate) {
                        mask.animatorRef?.get()?.cancel()
                        // Any running fade is cancelled first. When the mask is already GONE no
                        // animator is created and the reference holds null.
                        mask.animatorRef = WeakReference(if (mask.visibility == View.GONE) null else ObjectAnimator.ofFloat(mask, "alpha", 1f, 0f).apply {
                            interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                            addListener(FadeListener(mask, true))
                            duration = 300L
                            start()
                        })
                    } else {
                        mask.visibility = View.GONE
                    }
                }
            }
            (views.maskView as? SeriesContentMaskView)?.let { mask ->
                if (animate) {
                    mask.animatorRef?.get()?.cancel()
                    // The content mask dims to 0.32 alpha rather than hiding, and the listener
                    // receives both ends of the 0.32 to 1.0 range.
                    mask.animatorRef = WeakReference(ObjectAnimator.ofFloat(mask, "alpha", 1f, 0.32f).apply {
                        interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        addListener(AlphaFadeListener(mask, true, 0.32f, 1.0f))
                        duration = 300L
                        start()
                    })
                } else {
                    mask.alpha = 0.32f
                }
            }
            views.overlayContainer?.let { overlay ->
                val lp = overlay.layoutParams
                // The margin is changed only for MarginLayoutParams; reassigning layoutParams
                // afterwards makes the view lay out again with the new value.
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 64)
                }
                overlay.layoutParams = lp
            }
            (views.immersiveView as? SeriesImmersiveView)?.setImmersive(true, animate)
        } else {
            views.infoPanel?.exitImmersive(animate)
            views.layerManager?.setFullscreen(animate)
            if (descExpanded) {
                (views.videoMask as? VideoMaskView)?.let { mask ->
                    if (animate) {
                        mask.animatorRef?.get()?.cancel()
                        // Mirror of the visible branch: nothing is animated when the mask is
                        // already VISIBLE; otherwise it fades from 0 to 1.
                        mask.animatorRef = WeakReference(if (mask.visibility == View.VISIBLE) null else ObjectAnimator.ofFloat(mask, "alpha", 0f, 1f).apply {
                            interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                            addListener(FadeListener(mask, false))
                            duration = 300L
                            start()
                        })
                    } else {
                        mask.visibility = View.VISIBLE
                    }
                }
            }
            (views.maskView as? SeriesContentMaskView)?.let { mask ->
                if (animate) {
                    mask.animatorRef?.get()?.cancel()
                    // Restores the content mask from 0.32 back to full opacity.
                    mask.animatorRef = WeakReference(ObjectAnimator.ofFloat(mask, "alpha", 0.32f, 1f).apply {
                        interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        addListener(AlphaFadeListener(mask, false, 0.32f, 1.0f))
                        duration = 300L
                        start()
                    })
                } else {
                    mask.alpha = 1f
                }
            }
            views.overlayContainer?.let { overlay ->
                val lp = overlay.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 180)
                }
                overlay.layoutParams = lp
            }
            (views.immersiveView as? SeriesImmersiveView)?.setImmersive(false, animate)
        }
    }

    /**
     * Only minor accounts are affected; with no session or no activity nothing happens. Otherwise
     * a toast is shown, the main page opens and this activity finishes.
     */
    fun checkAdultContent() {
        if (AccountManager2.getInstance().isMinor()) {
            session?.activityHolder?.let { holder ->
                val activity = holder.activity ?: return

                ToastUtils.showResToast(R.string.drama_status_adultcontent_cannotread_toast)
                AppNavigator.openMainPage(activity)
                activity.finish()
            }
        }
    }

    /**
     * Undoes the mute applied in preloadVideo once the episode is opened.
     */
    override fun openVideo(episodeModel: VideoEpisode?, holder: ActivityHolder?) {
        session?.controls?.setMuted(false)
    }

    /**
     * When a guide view exists, the moved views are put back at y 0, the catalog is shown again,
     * and the guide helper is released, so the guide never survives a rebind.
     */
    override fun <T> bindHolder(
        holder: AbsRecyclerViewHolder<T>?,
        activityHolder: ViewBundle?
    ) {
        if (!guideHelper.hasNoGuideView() && holder != null) {
            val views = holder as? PlayerLayers
            val mainView = views?.container
            val topView = views?.rootView
            val footerView = views?.catalogView
            mainView?.y = 0f
            topView?.y = 0f
            footerView?.visibility = View.VISIBLE
            guideHelper.release()
        }
    }

    /**
     * Teardown path: broadcasts QUIT with the module name, gives up audio focus, drops the privacy
     * listener, then releases every docker component that is a LifecycleListener.
     */
    override fun bindOverlay(holder: ViewBundle?) {
        val recorder = holder?.activityHolder?.extra as? PageRecorder
        val moduleName = recorder?.extraInfo?.get("module_name").toString()

        BusProvider.post(
            SeriesEvent(
                SeriesEvent.Action.QUIT,
                Bundle().apply {
                    putString("module_name", moduleName)
                }
            )
        )

        session?.activityHolder?.activity?.let { activity ->
            try {
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Failures from the audio service are caught and logged, so the listener removal
                // and component release below still run.
                audioManager.abandonAudioFocus(this.audioHelper.audioFocusListener)
                this.audioHelper.hasFocus = false
            } catch (e: Throwable) {
                LogUtils2.errorLog("SeriesF-SeriesAudioHelper", "", e)
            }
        }

        AccountDelegate.removeListener(this.playerEventListener)

        // Each component is checked and released individually; components that are not
        // LifecycleListener are skipped.
        for (entry in LordeRexApi.getInstance().docker.getComponents().entries) {
            val listener = entry.value
            if (listener is LifecycleListener) {
                listener.onRelease()
            }
        }
    }

    override fun startPage(episodeModel: VideoEpisode?, longSeriesFragment: Class<*>) {
    }

    /**
     * Marks the page as not resumed, so privacy changes arriving now wait for attachView.
     */
    override fun bindPanel(activityHolder: ViewBundle?) {
        resumed = false
        session?.viewController?.reset()
    }

    override fun loadMedia(videoDetailModel: VideoDetailModel) {
    }

    override fun unbindLayer(activityHolder: ViewBundle?) {
    }

    /**
     * Always reports the player as not ready.
     */
    override fun isPlayerReady(): Boolean {
        return false
    }

    /**
     * Pauses other audio, takes music focus, and mutes the player until openVideo unmutes it.
     * After 500 ms ResetTrackFocusTask runs on the main thread.
     */
    override fun preloadVideo(episodeModel: VideoEpisode?, holder: ActivityHolder?) {
        this.audioHelper.pauseAudio()
        session?.activityHolder?.activity?.let { activity ->
            try {
                this.audioHelper.focusChangeCallback = this.audioFocusListener
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // STREAM_MUSIC, AUDIOFOCUS_GAIN
                audioManager.requestAudioFocus(this.audioHelper.audioFocusListener, 3, 1)
                // Runs only if requestAudioFocus did not throw, since both calls sit in the same
                // try block.
                Handler(Looper.getMainLooper()).postDelayed(ResetTrackFocusTask(this.audioHelper), 500L)
            } catch (e: Throwable) {
                LogUtils2.errorLog("SeriesF-SeriesAudioHelper", "", e)
            }
        }
        session?.controls?.setMuted(true)
    }

    override fun setPlaybackSource(episode: VideoEpisode?, isForeground: Boolean, holder: ActivityHolder?) {
    }

    /**
     * Attaches default assets to the activity when one exists; the resources passed in are
     * returned unchanged.
     */
    override fun getWrappedResources(resources: Resources?, activityHolder: ViewBundle?): Resources? {
        activityHolder?.activityHolder?.activity?.let { activity ->
            AppUtils.attachAssetsDefault(activity, null as AssetManager?, 1)
        }
        return resources
    }

    override fun setFullscreenFor(isFullscreen: Boolean, activity: Activity?) {
    }

    /**
     * Marks the page resumed, pauses helper audio, hides the Polaris widget, and runs any age
     * check deferred while the page was not resumed.
     */
    override fun attachView(activityHolder: ViewBundle?) {
        resumed = true
        this.audioHelper.pauseAudio()
        ServiceLocator.getService(ISeriesPolarisService::class.java).hideWidget()
        if (pendingAdultCheck) {
            pendingAdultCheck = false
            checkAdultContent()
        }
        val activity = activityHolder?.activityHolder?.activity
        val queue = ActivityTaskManager.getInstance().getQueue(activity)
        // The view controller is dismissed only when the activity has a task queue that is not
        // running; with no queue it is left as is.
        if (queue != null && !queue.isRunning()) {
            session?.viewController?.dismiss()
        }
    }

    /**
     * End of a drag: fades back in the views hidden by setSpeed, starts the guide slide, and on a
     * single-episode series tells the user there is nothing more to swipe to.
     */
    override fun detachLayer(activityHolder: ViewBundle?) {
        if (reportPending) {
            reportPending = false
            activityHolder?.viewProvider?.customViews?.let { views ->
                val list = ArrayList<View>()
                views.catalogView?.let { list.add(it) }
                views.infoPanel?.let { list.add(it) }
                views.seekBar?.let { list.add(it) }
                (views.layerManager as? View)?.let { list.add(it) }
                views.immersiveView?.let { list.add(it) }
                if (list.isNotEmpty()) AppUtils.buildConfig(FadeInQuickBlock(list)).start()
            }
        }
        this.guideHelper.startSlideAnimation()
        // An unknown count becomes -1, so the toast appears only when the count is exactly 1.
        val episodes = activityHolder?.dataProvider?.mediaInfo?.episodeCount ?: -1
        if (episodes == 1) {
            ToastUtils.showTextToast(
                if (dragOffset > 0.0f) {
                    BaseApplication.getAppContext().getString(R.string.drama_already_first_episode)
                } else {
                    BaseApplication.getAppContext().getString(R.string.drama_already_last_episode)
                }
            )
        }
    }

    override fun stopPlayback() {
    }

    override fun attachLayer(viewBundle: ViewBundle?) {
        // Paired with BusProvider.unregister in onRelease; the @Subscriber methods below receive
        // events only between the two.
        BusProvider.register(this)
        BusProvider.post(SeriesEvent(SeriesEvent.Action.ENTER, null))
        ServiceLocator.getService(ISeriesPolarisService::class.java).onCreate()
        session?.let { holder ->
            holder.activityHolder?.activity?.let { activity ->
                ServiceLocator.getService(IAlveNixLiteService::class.java).bindSeriesPolaris(
                    activity,
                    PolarisEnableBlock(holder, {
                        session?.viewController?.reset()
                    }),
                    PolarisDismissBlock(null),
                    PolarisHideBlock(holder, {
                        PolarisHelper.INSTANCE.showPolarisView(session, PolarisScene.RedPackClose)
                        showNewUserGuide()
                        session?.viewController?.dismiss()
                    }),
                )
            }
        }
        AccountDelegate.addListener(playerEventListener)
        // Screenshots are blocked only when the config's forbid type is 1, the series scene is
        // marked as forbidden, and a bundle was passed.
        val screenshotConfig = SsConfigManager.getValue("v454_screenshot_forbid", ScreenshotForbidModel()) as ScreenshotForbidModel
        if (screenshotConfig.getForbidType() == 1 && ScreenshotForbidConfig.shouldForbidScreenshot("series") && viewBundle != null) {
            // Block screenshots and screen recording
            viewBundle.activityHolder?.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun releasePlayer() {
    }

    /**
     * Reporting and animation are separate. The event is sent only on a real state change, while
     * the cover fade and Polaris update below run on every call.
     */
    override fun setImmersive(isImmersive: Boolean, activity: Activity?) {
        if (this.immersive != isImmersive) {
            this.immersive = isImmersive
            val recorder = session?.activityHolder?.extra as? PageRecorder
            if (recorder != null) {
                val episodeModel = session?.dataProvider?.extra as? VideoEpisode
                // Missing values are sent as empty strings and a missing episode order as 0, so
                // the report always carries every key.
                val safeVid = episodeModel?.id ?: ""
                val safeSeriesId = episodeModel?.name ?: ""
                val tabName = recorder.extraInfo["tab_name"]?.toString() ?: ""
                val categoryName = recorder.extraInfo["category_name"]?.toString() ?: ""
                val moduleName = recorder.extraInfo["module_name"]?.toString() ?: ""
                val rank = recorder.extraInfo["rank"]?.toString() ?: ""
                val pageType = recorder.extraInfo["page_type"]?.toString() ?: ""
                val playType = if (isImmersive) "immersive" else "no_immersive"
                val index = episodeModel?.duration?.toInt() ?: 0
                ReportManager.onReport(
                    "video_play_immersive",
                    Params().apply {
                        put("video_id", safeVid)
                        put("series_id", safeSeriesId)
                        put("tab_name", tabName)
                        put("category_name", categoryName)
                        put("module_name", moduleName)
                        put("rank", rank)
                        put("page_type", pageType)
                        put("play_type", playType)
                        put("order", index)
                    }
                )
            }
        }
        if (isImmersive) {
            session?.viewController?.coverView?.let { view ->
                if (view.visibility != View.GONE) {
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                        interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        addListener(FadeListener(view, true))
                        duration = 300L
                        start()
                    }
                }
            }
            // During a Polaris drag, entering immersive mode marks the widget as showing.
            if (ServiceLocator.getService(ISeriesPolarisView::class.java).isDragging()) {
                ServiceLocator.getService(ISeriesPolarisView::class.java).setShowing(true)
            }
        } else {
            session?.viewController?.coverView?.let { view ->
                if (view.visibility != View.VISIBLE) {
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                        interpolator = CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
                        addListener(FadeListener(view, false))
                        duration = 300L
                        start()
                    }
                }
            }
            // Leaving immersive mode always requests Polaris for the quit-immersive scene.
            PolarisHelper.INSTANCE.showPolarisView(session, PolarisScene.QuitImmersive)
        }
    }

    /**
     * Bus callback active between attachLayer and onRelease; each task-list update asks Polaris to
     * refresh for that scene.
     */
    @Subscriber
    fun taskListUpdate(event: TaskListUpdateEvent) {
        LogUtils2.infoLog("SeriesF-StatusListener", "task list update")
        PolarisHelper.INSTANCE.showPolarisView(session, PolarisScene.TaskListUpdate)
    }

    override fun handleError(holder: ViewBundle?, error: Throwable, retryAction: () -> Unit) {
        // An ErrorCodeException keeps its own code even when offline. For other errors, being
        // offline wins first, so an RpcException while offline maps to 100000002. An IOException
        // while online maps to 100000001.
        val errorCode = when (error) {
            is ErrorCodeException -> error.code
            else -> {
                if (NetworkUtils.isNetworkUnavailable(BaseApplication.getAppContext())) {
                    100000002
                } else if (error is RpcException) {
                    error.code
                } else if (error is ServiceException) {
                    error.code
                } else if (error is IOException) {
                    100000001
                } else {
                    100000000
                }
            }
        }
        // For removed content, the load-fail view's text is replaced and its retry button gets a
        // listener that opens the main page instead of retrying.
        if (errorCode == BookApiERR.BOOK_FULLLY_REMOVE.value && holder != null) {
            holder.activityHolder?.activity?.let { activity ->
                val failMessage = BaseApplication.getAppContext().getString(R.string.drama_loading_erro1_removed)
                val retryText = BaseApplication.getAppContext().getString(R.string.drama_loading_erro1_removed_button)
                activity.findViewById<TextView?>(R.id.load_fail_tip)?.text = failMessage
                activity.findViewById<TextView?>(R.id.load_fail_retry_content)?.text = retryText
                activity.findViewById<View?>(R.id.load_fail_retry_button)?.setOnClickListener(RetryClickListener(activity))
            }
        }
        // An age-restricted error shows the adult-content toast and closes the activity;
        // retryAction is not used in either branch.
        if (errorCode == BookApiERR.AGE_ILLEGAL.value && holder != null) {
            holder.activityHolder?.activity?.let { activity ->
                ToastUtils.showResToast(R.string.drama_status_adultcontent_cannotread_toast)
                activity.finish()
            }
        }
    }

    /**
     * Resets the per-gesture state before a new drag so setSpeed recomputes panel scrollability
     * and may fade the overlay again.
     */
    override fun prepare() {
        dragOffset = 0.0f
        reportPending = false
        scrollHandled = false
        canScrollPanel = false
    }

    /**
     * The only place session is assigned. It is stored even when locale wrapping returns null, in
     * which case no context and task are returned.
     */
    override fun createWrapper(
        base: Context?,
        activityHolder: ViewBundle?
    ): Pair<Context, Runnable>? {
        session = activityHolder
        val ctx = LocaleUtils.wrapContext(base)
        val task = ActivityHideTask(activityHolder)
        return if (ctx != null) Pair<Context, Runnable>(ctx, task) else null
    }

    override fun onPageHidden(activity: Activity) {
    }

    override fun unbindPanel(holder: ViewBundle?) {
    }

    override fun playWith(
        episodeModel: VideoEpisode?,
        holder: ActivityHolder?,
        isDownloaded: Boolean
    ) {
    }

    /**
     * Before the guide has been shown, the new page's views are captured into the guide helper;
     * showNewUserGuide needs parentContainer from here to display anything.
     */
    override fun <T> recycleHolder(holder: AbsRecyclerViewHolder<T>?, viewBundle: ViewBundle?) {
        val prefs = SeriesStorage.seriesPrefs.value as SharedPreferences
        if (!prefs.getBoolean("has_show_new_user_guide", false)) {
            session?.viewProvider?.customViews?.let {
                guideHelper.parentContainer = holder?.itemView as? ViewGroup
                guideHelper.contentView = it.container
                guideHelper.extraView = it.rootView
                guideHelper.footerView = it.catalogView
                guideHelper.badgeView = it.immersiveView
            }
        }
        PolarisHelper.INSTANCE.showPolarisView(session, PolarisScene.OnPageSelect)
    }

    override fun wrapAssets(assetManager: AssetManager?, activityHolder: ViewBundle?): AssetManager? {
        if (assetManager != null && activityHolder != null) {
            activityHolder.activityHolder?.activity?.let { activity ->
                AppUtils.attachAssets(activity, assetManager)
            }
        }
        return assetManager
    }

    /**
     * The flag is written before the display conditions are checked, so a call that fails them
     * still marks the guide as shown and later calls skip it.
     */
    fun showNewUserGuide() {
        val prefs = SeriesStorage.seriesPrefs.value as SharedPreferences
        if (!prefs.getBoolean("has_show_new_user_guide", false)) {
            val shelfPrefs = SeriesStorage.seriesPrefs.value as SharedPreferences
            shelfPrefs.edit().putBoolean("has_show_new_user_guide", true).apply()
            // The guide is added only with no coin dialog, a view controller that is not ready,
            // and a container captured by recycleHolder.
            if (!PolarisHelper.coinDialogShowing &&
                session?.viewController?.isReady() != true &&
                guideHelper.parentContainer != null
            ) {
                // Inflated without a parent and then added to the container, so it sits on top of
                // the current page.
                guideHelper.guideView = LayoutInflater.from(guideHelper.parentContainer!!.context).inflate(R.layout.layout_series_new_user_guide, null as ViewGroup?)
                guideHelper.guideView?.findViewById<TopDragArrowView>(R.id.drag_arrow_view)?.setLineSize(guideHelper.shadowOffset)
                guideHelper.parentContainer!!.addView(guideHelper.guideView)
                guideHelper.guideView?.post(SpringDismissTask(guideHelper))
            }
        }
    }

    override fun recordTiming(vid: String, duration: Long) {
    }

    /**
     * Only the two listed task keys trigger a Polaris refresh; other completed tasks are only
     * logged.
     */
    @Subscriber
    fun onTaskDone(taskDoneEvent: TaskKey) {
        LogUtils2.infoLog("taskDoneEvent, taskKey= %s, taskId= %s", taskDoneEvent.taskKey, taskDoneEvent.taskIndex)
        if (taskDoneEvent.taskKey == "drama_small_task_cash" || taskDoneEvent.taskKey == "first_watch_5min") {
            PolarisHelper.INSTANCE.showPolarisView(session, PolarisScene.TaskDone)
        }
    }

    /**
     * Returned by createWrapper together with the wrapped context; when run, it reapplies the app
     * locale to the activity if one is still present.
     */
    class ActivityHideTask(private val viewBundle: ViewBundle?) : Runnable {
        override fun run() {
            viewBundle?.activityHolder?.activity?.let { AppUtils.fixAppLocale(it) }
        }
    }

    /**
     * Installed by handleError for removed content; a click opens the main page with argument "2"
     * and closes this activity.
     */
    class RetryClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(view: View) {
            AppNavigator.openMainPage(activity, "2")
            activity.finish()
        }
    }
}
