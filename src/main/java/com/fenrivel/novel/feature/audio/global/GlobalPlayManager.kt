package com.fenrivel.novel.feature.audio.global

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.player.callback.AppUtils.getParentPage
import app.network.NetworkUtils
import app.play.manager.PlayManager as AudioPlayManager
import player.intercept.PlayInterceptors as PlayInterceptorManager
import audio.player.prepare.PrepareManagerProxy
import app.player.sdk.base.api.PlayerSdk
import app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener
import app.lifecycle2.AppLifecycleMonitor as ForegroundStateMonitor
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.player.api.CollectionUtils.PlayerUtils as ImageUtils
import app.image.LogUtils
import app.image.TaggedLogger
import app.image.lifecycle.SimpleActivityLifecycleCallbacks as ActivityLifecycleCallbacks
import reader.audio.AudioEventListener
import reader.audio.AudioPlayer
import reader.audio.AudioPlayerView
import reader.audio.AudioSdkListener
import app.audio.manager.AudioConfigManager
import app.audio.manager.AudioDataManager
import app.audio.manager.AudioPlayStateHolder
import app.audio.report.AudioPlayReporter
import app.audio.event.EventManager
import app.audio.livecatalog.AutoSwitchListener
import app.audio.livecatalog.CheckRemainingTtsTask
import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.audio.livecatalog.PhoneCallListener
import app.audio.livecatalog.PlayerViewFadeListener
import app.audio.livecatalog.PlayerViewResizeListener
import reader.audio.util.AudioUtils
import app.audio.launcher.AudioPlayerLauncher
import app.audio.launch.AudioLauncher
import app.audio.model.AudioBookInfo
import app.audio.playinfo.cache.RequestArgsMapper as PreloadAudioFunction
import app.audio.playinfo.cache.PreloadErrorConsumer
import app.audio.playinfo.cache.CacheRequestConsumer as PreloadSuccessConsumer
import app.audio.playinfo.cache.TtsPlayPreloadManager
import app.audio.playback.AudioSdkManager
import app.audio.player.listener.AudioTimeManager
import app.audio.monitor.MonitorStage
import app.audio.monitor.PlayChainTraceMonitor
import app.book.data.BookDataRepository as CatalogRepository
import app.settings.ssconfig.SsConfigManager
import app.config.model.OptEnableConfig as AbReversalConfig
import app.config.model.AppReportVariantConfig
import app.config.model.ConfigItemD
import app.config.model.ExtraConfigModel
import app.config.model.OptEnableConfig2
import app.config.model.VersionConfig
import app.book.model.BookCategory
import app.book.model.BookKind
import app.bookhistory.BookHistoryRepository
import app.book.db.Book
import app.activity.ActivityRecordManager
import app.widget.scheme.ServiceLocator
import app.account.AccountDelegate
import app.account.ReadInfoRecorder
import app.account.AccountManager2 as UserManager
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.db.DBManager
import com.fenrivel.novel.feature.audio.impl.NotificationImpl
import com.fenrivel.novel.feature.audio.page.AudioPlayActivity
import com.fenrivel.novel.feature.bookreader.INovelReader
import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.series.ISeries
import com.fenrivel.novel.pages.main.MainFragmentActivity
import com.xs.fm.player.sdk.component.service.FMPlayService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Queue
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

/**
 * Implements AudioPlayer. The internal constructor is reached through the companion's lazy
 * instance, so every getInstance() caller shares one manager and all of the fields below.
 */
class GlobalPlayManager internal constructor() : AudioPlayer {
    @JvmField
    var playerLayout: GlobalPlayerControlLayout? = null
    @JvmField
    var pendingEntrance: String = ""
    /**
     * True from the moment K adds the layout to a content view until w() removes it.
     * collapsePlayerView does nothing while this is false.
     */
    private var isAttached = false
    @JvmField
    var isManagerActive = false
    /**
     * Guards the registrations in the listener form of tryPlay: phone, headset receiver,
     * foreground, activity callbacks and account. Repeated plays therefore do not register them
     * again.
     */
    private var isPhoneListenerInit = false

    @Volatile
    internal var tryPlayRequest: TryPlayRequest? = null
    @JvmField
    var pendingRelatedChapterId: String? = null  // 待切换的关联小说章节ID
    /**
     * onReaderOpen sets this and onReaderPause clears it for the reader tag. onPlayerClick passes
     * reader ids to the audio page only while it is true.
     */
    private var hasReaderBook = false // 是否从阅读器进入的
    /**
     * F sets this on a first (non-retry) catalog request. onProgressChanged treats progress as
     * valid only while this is true and isRetryRequest is false.
     */
    private var isFirstRequest = false
    var isRetryRequest = false
    /**
     * Once true, onActivityResumed and attachActivity pass canExpand = false to K, so the expanded
     * view is offered only while the main activity alone has been resumed. onReaderOpen also sets
     * it.
     */
    private var hasResumedNonMain = false // 是否已经resume过非MainFragmentActivity的页面

    /**
     * Marks a restored last-played book that the user has not started yet. tryShowAudioPlayerView
     * sets it after its own tryPlay call. The listener form of tryPlay clears it, and clears the
     * continue-listen record first if it was set.
     */
    var isTryPlaying: Boolean = false
    /**
     * Each tryPlay overwrites this. onPlayClick disposes it before H reruns the cached attempt, so
     * the older response cannot call J afterwards.
     */
    private var playDisposable: Disposable? = null  //尝试播放的请求

    @JvmField
    var isRequesting: Boolean = false

    /**
     * Both onItemChanged (player side) and onReaderChapterChanged (reader side) write this, so it
     * holds whichever changed last. onPlayerClick sends it as the reader chapter.
     */
    private var currentChapterId = ""  //当前章节Id

    /**
     * onReaderChapterChanged sets this and onReaderPause clears it. When state 303 is reported, it
     * is compared with the player's chapter to mark the reader chapter.
     */
    private var readerChapterId = ""
    /**
     * onReaderOpen sets this and onReaderPause clears it. onPlayerStart stores it as the book that
     * listen time is credited to, so listen time goes to "" when playback starts outside the
     * reader.
     */
    private var readerBookId = ""
    @JvmField
    var readerChapterIndex = -1
    /**
     * The two fields below are updated together in onItemChanged. The reports use lastChapterId
     * only while the SDK's current book still equals currentBookId; otherwise they send "".
     */
    private var currentBookId: String = ""
    private var lastChapterId: String = ""

    /**
     * A value of -1 means no starting position yet. The first progress callback stores its
     * position here, and onPlayerStart puts -1 back when the SDK reports progress -1.
     */
    var progressStart: Int = -1  // 开始播放的位置

    /**
     * 监听进度日志上报
     */
    interface PlayProgressListener {
        /**
         * onProgressChanged calls this on every progress callback once the position has moved far
         * enough past progressStart, not just the first time.
         */
        fun onProgressValid(bookId: String)
    }

    var progressListener: PlayProgressListener? = null

    /**
     * Hides the cached request while playStatus is 2. For any other status it returns the field as
     * it is, including after exit, which sets playStatus to 0 but leaves the field alone.
     */
    fun getTryPlayRequest(): TryPlayRequest? {
        if (playStatus == 2) {
            return null
        }
        return tryPlayRequest
    }

    /** The reader's TTS button: the pending play request (if any) starts playing by itself. */
    override fun setAutoPlay(autoPlay: Boolean) {
        // Does nothing when no request is cached. The changed flag takes effect when H replays the
        // request.
        tryPlayRequest?.autoPlay = autoPlay
    }

    /**
     * Created on first use. Only tryPlay's one-time registration uses it, and only on API levels
     * 23 to 30.
     */
    private val phoneCallListener: PhoneCallListener by lazy { PhoneCallListener(this) }

    /**
     * Pauses only for ACTION_AUDIO_BECOMING_NOISY while audio is playing. ACTION_HEADSET_PLUG is
     * also in tryPlay's filter, but this receiver does nothing with it.
     */
    private val mHeadsetStateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY && AudioSdkManager.isPlaying()) {
                AudioSdkManager.pause()
            }
        }
    }

    /**
     * When the app goes to the background, reports the current schedule state and switches the
     * event scene to "background". onActivityResumed later restores the scene that was active
     * before.
     */
    private var backgroundListener: ForegroundStateListener =
        object : ForegroundStateListener {
            override fun onEnterBackground() {
                // Skips both the report and the scene change when the SDK has no current book.
                if (TextUtils.isEmpty(AudioSdkManager.getCurrentBookId())) {
                    return
                }
                // If the SDK moved to another book after onItemChanged stored lastChapterId, that
                // stale id is replaced by "". For example, if currentBookId is "A" and the SDK now
                // plays "B", "" is sent.
                val lastChapterId = if (AudioSdkManager.getCurrentBookId() == currentBookId) this@GlobalPlayManager.lastChapterId else ""
                AudioPlayReporter.reportAppScheduleState(
                    AudioSdkManager.getCurrentBookId(), AudioSdkManager.getCurrentChapterId(), lastChapterId,
                    playerLayout?.getPlayEntrance(), playerLayout?.getPlaySource(),
                    null, EventManager.instance.getPageRecorder(), true)

                // 进入后台状态
                EventManager.instance.updateScene("background")
            }

            override fun onEnterForeground() {
            }
        }

    private var activityCallbacks: ActivityLifecycleCallbacks =
        object : ActivityLifecycleCallbacks() {
            override fun onActivityPaused(activity: Activity) {
                // Detaches the layout on every pause so the next resumed activity can add it. A
                // view can have only one parent.
                w()
            }

            override fun onActivityResumed(activity: Activity) {
                // A sticky flag: it turns true at the first resumed activity that is not
                // MainFragmentActivity and stays true.
                if (!hasResumedNonMain && activity !is MainFragmentActivity) {
                    hasResumedNonMain = true
                }

                // Moves the layout into the resumed activity; K decides whether that activity may
                // show it. Example: main activity, then a detail page, then main again gives
                // canExpand true, false, false.
                K(activity, !hasResumedNonMain)

                if (TextUtils.isEmpty(AudioSdkManager.getCurrentBookId())) {
                    return
                }
                val lastChapterId = if (AudioSdkManager.getCurrentBookId() == currentBookId) this@GlobalPlayManager.lastChapterId else ""
                AudioPlayReporter.reportAppScheduleState(
                    AudioSdkManager.getCurrentBookId(), AudioSdkManager.getCurrentChapterId(), lastChapterId,
                    playerLayout?.getPlayEntrance(), playerLayout?.getPlaySource(),
                    null, EventManager.instance.getPageRecorder(), true, readerBookId, readerChapterId, isReaderActivity(activity))

                val eventManager = EventManager.instance
                // The background case is checked first, so coming back from the background
                // restores the scene that was active before, even on the play page or reader.
                if (eventManager.currentScene == "background") {
                    eventManager.updateScene(eventManager.lastScene)
                } else if (activity is AudioPlayActivity) {
                    eventManager.updateScene("playpage")
                } else if (activity is AbsActivity && activity.getPageTag() == "Reader_Activity") {
                    eventManager.updateScene("reader")
                } else {
                    eventManager.updateScene("window_player")
                }
            }
        }

    /**
     * Any account change ends playback and resets the floating view through exit() on the shared
     * instance.
     */
    private val accountListener = object : AccountDelegate.AccountListener {
        override fun onAccountChanged() {
            getInstance().exit()
        }
    }

    /**
     * 是否是阅读器页面
     */
    private fun isReaderActivity(activity: Activity?): Boolean {
        // Matches on the page tag string rather than the class, so any AbsActivity reporting
        // "Reader_Activity" counts.
        return activity is AbsActivity && activity.getPageTag() == "Reader_Activity"
    }

    /**
     * J registers this with AudioSdkManager. The short overrides at the bottom send the SDK's
     * alternate callback names to the handlers above.
     */
    private var playerEventListener: AudioSdkListener = object : AudioSdkListener {
        override fun onRenderStart() {
            logger.log(4, "onRenderStart")
            val monitor = PlayChainTraceMonitor.getInstance()
            val stage = MonitorStage.STATE_ENGINE_RENDER_START
            // Locks the monitor so that reading currentEvent and recording the render stage
            // against it happen as one step. No stage is recorded when currentEvent is empty.
            synchronized(monitor) {
                LogUtils.i("PlayChainTraceMonitor", "endMonitor, event = " + monitor.currentEvent)
                if (monitor.currentEvent.isNotEmpty()) {
                    monitor.recordStage(monitor.currentEvent, stage, 3)
                }
            }

            // Trace of the check: when the top activity is not an AbsActivity, or allows audio,
            // playback continues unless it is a series activity. An AbsActivity that disallows
            // audio always gets the pause.
            val top = ActivityRecordManager.getInstance().getTopActivity()
            if (top !is AbsActivity || top.allowAudioPlay()) {
                if (!ServiceLocator.getApi(ISeries::class.java).isSeriesActivity(top)) return
            }
            AudioSdkManager.pause()
        }

        override fun onFetchAudioInfo(audioPlayInfo: AudioEventListener.AudioPlayInfo) {
            logger.log(4, "onFetchAudioInfo playInfo:${audioPlayInfo.toneId}")
            // 音频链接返回
            PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STATE_REQUEST_DATA_GETBACK)

            // Cache hits leave tone tracking alone. A freshly fetched tone moves the current tone
            // into previousTone, becomes currentTone, and ends any tone switch in progress.
            if (!audioPlayInfo.fromCache) {
                val playStateHolder = AudioPlayStateHolder.getInstance()
                val toneId = audioPlayInfo.toneId
                playStateHolder.previousTone = playStateHolder.currentTone
                playStateHolder.currentTone = toneId
                playStateHolder.isToneSwitching = false
            }
        }

        override fun onBookChanged(newBookId: String, mode: Int) {
        }

        override fun onPlayFailed(bookId: String, chapterId: String, errCode: Int, continueError: Boolean) {
        }

        override fun onPlayerOver() {
            val audioDataManager = AudioDataManager.getInstance()
            // The stored listen progress goes into the non-background schedule report sent below.
            val listenProgress = audioDataManager.getProgress(
                AudioSdkManager.getCurrentBookId(),
                AudioSdkManager.getCurrentChapterId()
            )
            logger.log(4, "onPlayerOver:$listenProgress")

            val lastChapterId = if (AudioSdkManager.getCurrentBookId() == currentBookId) this@GlobalPlayManager.lastChapterId else ""
            AudioPlayReporter.reportAppScheduleState(
                AudioSdkManager.getCurrentBookId(), AudioSdkManager.getCurrentChapterId(), lastChapterId,
                playerLayout?.getPlayEntrance(), playerLayout?.getPlaySource(),
                listenProgress, EventManager.instance.getPageRecorder(), false)

            val audioTimeManager = AudioTimeManager.getInstance()
            // The elapsed time is computed before the lock, but it is added only while
            // startElapsedTime is positive. Setting it to -1 keeps a second release from counting
            // the same span twice. Example: start 5000, now 65000 adds 60000 for the stored book.
            val duration = SystemClock.elapsedRealtime() - audioTimeManager.startElapsedTime
            synchronized(audioTimeManager) {
                if (audioTimeManager.startElapsedTime > 0L) {
                    ReadInfoRecorder.getInstance().addListenTime(audioTimeManager.bookId, duration)
                    audioTimeManager.startElapsedTime = -1L
                }
            }
        }

        override fun onPrepared() {
            logger.log(4, "onPrepared")
            PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STAGE_ENGINE_PREPARED)
        }

        override fun onPrepare() {
            logger.log(4, "onPrepare")
            PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STAGE_ENGINE_PREPARE)
        }

        override fun onInterrupt(isInterrupted: Boolean) {
            AudioSdkManager.updatePlayState()
        }

        override fun onProgressChanged(bookId: String, chapterId: String, resId: Int, progress: Int, duration: Int) {
            // Returning on zero duration avoids dividing by it, both for the view fraction and for
            // the recorded ratio.
            if (duration == 0) return

            getPlayerView()?.setProgress(progress.toFloat() / duration)

            val index = AudioDataManager.getInstance().getChapterIndex(chapterId)
            val relatedNovelId = AudioDataManager.getInstance().getRelatedNovelId(bookId)

            // Stays null for non-live audio. For live audio it is the related novel's catalog size
            // when relatedNovelInfo belongs to this book and has a catalog, and 0 otherwise.
            var relatedNovelCatalogSize: Int? = null
            if (AudioDataManager.getInstance().isLiveAudio()) {
                val novelCatalog = AudioDataManager.getInstance().relatedNovelInfo
                relatedNovelCatalogSize =
                    if (novelCatalog != null && bookId == novelCatalog.bookId && novelCatalog.catalogs != null) novelCatalog.catalogs.size else 0
            }
            GlobalPlayInfoRecorder.getInstance().recordPlayProgress(
                bookId,
                chapterId,
                index,
                progress.toFloat() / duration,
                progress,
                relatedNovelId,
                AudioDataManager.getInstance().relatedNovelInfo?.coverUrl,
                AudioDataManager.getInstance().getGenre(),
                AudioDataManager.getInstance().getRelatedNovelBookId(),
                relatedNovelCatalogSize
            )

            // Keeps the first position seen after a reset as the reference for the validity check
            // below.
            if (progressStart == -1) {
                progressStart = progress
            }

            var progressValid = false
            if (!TextUtils.isEmpty(bookId) && isFirstRequest && !isRetryRequest) {
                // Half the remaining span after the start, clamped to between 10000 and 30000.
                // Example: duration 120000, start 0 gives temp 60000 and real 30000, so progress
                // is valid from 30000. Duration 15000 gives real 10000.
                val tempInterval = (duration - progressStart) / 2
                val realInterval = max(10000, min(30000, tempInterval))
                logger.log(4, "isProgressValid, tempInterval = $tempInterval, realInterval = $realInterval,isValid:${progress - realInterval >= progressStart}")
                progressValid = progress - realInterval >= progressStart
            }

            if (progressValid) {
                progressListener?.onProgressValid(bookId)
            }
        }

        override fun onError(errCode: Int, errMsg: String) {
            // Moves the view to state 301 before building the audio_fail report.
            getPlayerView()?.setCurrentState(301)
            logger.log(4, "onError:$errCode, $errMsg")
            val bId = AudioSdkManager.getCurrentBookId()
            val cId = AudioSdkManager.getCurrentChapterId()
            val tone = AudioSdkManager.getCurrentTone()
            val playType = EventManager.instance.playType
            val pageRecorder = EventManager.instance.getPageRecorder()
            val params = Params()
            if (pageRecorder != null) {
                params.putAll(pageRecorder.extraInfo)
            }
            params.put("book_id", bId)
            params.put("group_id", cId)
            params.put("play_entrance", "reader")
            params.put("tone", tone)
            val speed = AudioConfigManager.getInstance().getBookConfig(bId).getSpeed()
            // The book's speed is looked up in AudioConfigManager.toneIds. When it is not found,
            // the report falls back to speedNames[2].
            val speedIndex = AudioConfigManager.toneIds.indexOf(speed)
            params.put("speed", if (speedIndex >= 0) AudioConfigManager.speedNames[speedIndex] else AudioConfigManager.speedNames[2])
            params.put("earphone_status", EventManager.instance.getEarphoneStatus())
            params.put("play_type", playType)
            params.put("fail_reason", errCode)
            ReportManager.onReport("audio_fail", params)

            // An error under the "audio_control" entrance sets the notification's error flag; the
            // 303 branch of onUiStateChanged clears it again.
            if (playerLayout?.getPlayEntrance() == "audio_control") {
                NotificationImpl.hasPlayError = true
            }
        }

        override fun onCompletion() {
            logger.log(4, "onCompletion")
            getPlayerView()?.setProgress(1.0F)
            // Only live audio continues past a completed chapter, and only when a book info is
            // loaded.
            if (AudioDataManager.getInstance().isLiveAudio()) {
                val playInfo = AudioDataManager.getInstance().getBookInfo() ?: return
                val currentChapterId = AudioSdkManager.getCurrentChapterId()
                val bookId = AudioSdkManager.getCurrentBookId()
                val catalogs = AudioDataManager.getInstance().getCatalogs(bookId)
                // Acts only when the finished chapter is the last entry of the current catalog.
                // The check for remaining text to read then decides what happens next.
                if (catalogs.isNotEmpty() && catalogs[catalogs.size - 1]?.chapterId == currentChapterId) {
                    LogUtils.i("Audio-Live", "onCompletion > is final chapter, checkHasRemainingTtsContent!")
                    val checkTtsTask = CheckRemainingTtsTask(playInfo, this@GlobalPlayManager, currentChapterId)
                    val novelChapterCatalog = AudioDataManager.getInstance().getRelatedNovelCatalogs()
                    // With no related novel catalog loaded yet, G fetches it first and runs the
                    // task from its callback. Otherwise the task runs at once.
                    if (novelChapterCatalog.isNullOrEmpty()) {
                        G(AudioDataManager.getInstance().getRelatedNovelBookId(), AutoSwitchListener(checkTtsTask))
                    } else {
                        checkTtsTask.invoke()
                    }
                }
            }
        }

        override fun onPlayerStart() {
            logger.log(4, "onPlayerStart")
            PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STAGE_ENGINE_START_PLAY)
            var bookId = AudioSdkManager.getCurrentBookId()
            var chapterId = AudioSdkManager.getCurrentChapterId()
            val audioPlayInfo = AudioDataManager.getInstance()
                .getAudioPlayInfo(bookId, chapterId, AudioUtils.getToneId(bookId))
            // For an audiobook, the reader sync service gets the related novel's book id, and its
            // item id when there is one, instead of the audio ids.
            if (audioPlayInfo != null && audioPlayInfo.isAudioBook) {
                // 听书关联的小说
                bookId = audioPlayInfo.relatedNovelBookId
                val relatedNovelItemId = audioPlayInfo.relatedNovelItemId
                if (relatedNovelItemId != null) {
                    chapterId = relatedNovelItemId
                }
            }
            ServiceLocator.getApi(IAudioSyncService::class.java)
                .onAudioPlayStart(bookId, chapterId, AudioDataManager.getInstance().getGenre())
            val audioTimeManager = AudioTimeManager.getInstance()
            // Listen time started here is credited to the reader's book id. onPlayerOver adds it
            // to ReadInfoRecorder.
            audioTimeManager.bookId = readerBookId
            audioTimeManager.startElapsedTime = SystemClock.elapsedRealtime()

            // An SDK progress of -1 means the start position is unknown, so the next progress
            // callback stores a new progressStart.
            if (AudioSdkManager.getCurrentProgress() == -1) {
                progressStart = -1
            }
        }

        override fun onPlayerResume() {
            AudioSdkManager.updatePlayState()
        }

        override fun onItemChanged(lastChapterId: String?, currentChapterId: String?) {
            logger.log(4, "onItemChanged currentChapterId:$currentChapterId")
            // With a book loaded, the previous chapter's saved progress is reset to 0 and the new
            // chapter id is stored. onChapterStart passes null as the last chapter, so it skips
            // the reset.
            val rawBookId = AudioSdkManager.getCurrentBookId()
            if (!TextUtils.isEmpty(rawBookId)) {
                currentBookId = rawBookId
                if (lastChapterId != null) {
                    this@GlobalPlayManager.lastChapterId = lastChapterId
                    AudioDataManager.getInstance().saveProgress(rawBookId, lastChapterId, 0.0F)
                }
                this@GlobalPlayManager.currentChapterId = currentChapterId ?: ""
            }
            // A null chapter still updates the stored ids above but leaves the view's titles
            // unchanged.
            if (currentChapterId == null) {
                return
            }

            getPlayerView()?.let {
                val bookName = AudioDataManager.getInstance().getBookName()
                val chapterName = AudioDataManager.getInstance().getBookInfo()
                    ?.findCatalog(currentChapterId)?.catalogName ?: ""
                it.setBookInfo(bookName, chapterName)
            }
        }

        override fun onHitMdlCache(bookId: String, chapterId: String, schemaVer: String, hitSize: Long) {
            logger.log(4, "onHitMdlCache playInfo cid:$chapterId hitSize:$hitSize")
            // Records whether the preload cache supplied any bytes: "1" for a positive hit size,
            // "0" otherwise.
            PlayChainTraceMonitor.getInstance().putExtra("has_hit_preload", if (hitSize > 0L) "1" else "0")
        }

        override fun onUiStateChanged(state: Int) {
            logger.log(4, "onUiStateChanged:$state")
            getPlayerView()?.setCurrentState(state)

            // State 303 is the only UI state that starts listen-time tracking and sends the
            // audio_play report.
            if (state == 303) {
                // These values are copied into locals before the reporting work below begins.
                val activity = ActivityRecordManager.getInstance().getTopActivity()
                val lastChapterId = if (AudioSdkManager.getCurrentBookId() == currentBookId) this@GlobalPlayManager.lastChapterId else ""
                val localRawBookId = AudioSdkManager.getCurrentBookId()
                val localChapterId = AudioSdkManager.getCurrentChapterId()
                val localRightTabName = playerLayout?.getPlayEntrance()
                val localPlaySource = playerLayout?.getPlaySource()
                val localPageRecorder = EventManager.instance.getPageRecorder()

                val localReaderBookId = readerBookId
                val localReaderChapterId = readerChapterId
                val isReaderActivity = isReaderActivity(activity)

                EventManager.instance.playStartTime = SystemClock.elapsedRealtime()
                val audioTimeManager = AudioTimeManager.getInstance()
                val relatedNovelBookId = AudioDataManager.getInstance().getRelatedNovelBookId()
                LogUtils.i("AudioTimeManager",
                    "startCalculateLastListenTime, newRelatedNovelId: $relatedNovelBookId, currentListenBookId: ${audioTimeManager.currentListenBookId}")
                // Switching to a different related book clears the stored and accumulated listen
                // time. Resuming the same book keeps it accumulating.
                if (audioTimeManager.currentListenBookId != relatedNovelBookId) {
                    // 换书后重置累计听书时长
                    audioTimeManager.sp.edit().remove("last_audio_book_play_time").apply()
                    audioTimeManager.accumulatedListenTime = 0L
                }
                audioTimeManager.currentListenBookId = relatedNovelBookId
                audioTimeManager.listenStartTime = System.currentTimeMillis()

                // Marks the reader book only when the player's book matches the open reader's book
                // and the top activity is the reader. The chapter is marked only when that also
                // matches.
                if (localRawBookId == localReaderBookId && isReaderActivity) {
                    EventManager.instance.markReaderBook()
                    if (localChapterId == localReaderChapterId) {
                        EventManager.instance.markReaderChapter()
                    }
                }

                // Starts from the page recorder's extra info but drops detail_type from it.
                val params = Params()
                if (localPageRecorder != null) {
                    params.putAll(localPageRecorder.extraInfo)
                    params.remove("detail_type")
                }

                // 所有前端位置统一为1开始
                params.put("book_id", localRawBookId)
                params.put("group_id", localChapterId)
                // Converts the zero-based chapter index to one-based, so the first chapter is sent
                // as order 1.
                params.put("order", AudioDataManager.getInstance().getChapterIndex(localChapterId) + 1)
                // last_chapter is added only when a previous chapter id is known for this same
                // book.
                if (!lastChapterId.isNullOrEmpty()) {
                    params.put("last_chapter", AudioDataManager.getInstance().getChapterIndex(lastChapterId) + 1)
                }
                params.put("genre", AudioDataManager.getInstance().getGenre())
                params.put("play_entrance", localRightTabName)
                params.put("play_from", localPlaySource)
                params.put("tone", AudioPlayStateHolder.getInstance().currentTone)
                val speed = AudioConfigManager.getInstance().getBookConfig(localRawBookId).getSpeed()
                val speedIndex = AudioConfigManager.toneIds.indexOf(speed)
                params.put("speed", if (speedIndex >= 0) AudioConfigManager.speedNames[speedIndex] else AudioConfigManager.speedNames[2])
                params.put("earphone_status", EventManager.instance.getEarphoneStatus())
                params.put("play_type", EventManager.instance.playType)

                // Lets the UG reporter append its own fields for the book before the event goes
                // out.
                ServiceLocator.getApi(IUg::class.java)
                    .getUgReporter().appendReportParams(localRawBookId, params)
                ReportManager.onReport("audio_play", params)

                AudioDataManager.getInstance().onPlayStarted(AudioSdkManager.getCurrentBookId(), AudioSdkManager.getCurrentChapterId())
                // Successful playback clears the error flag set in onError for the audio_control
                // entrance.
                NotificationImpl.hasPlayError = false
            }
        }

        override fun onBufferStart() {
        }

        override fun onBufferEnd() {
        }

        override fun onPlayStateChanged(from: Int, to: Int) {
        }

        override fun onPlayerPaused() {
        }

        override fun onExit() {
        }

        override fun onBufferingUpdate(percent: Int) {
        }

        override fun onPlayerStop() {
        }

        // The listener interface's names, handed on to the callbacks above.
        override fun onPlayerInit() {
        }

        override fun onPlayerDestroy() = onExit()

        override fun onChapterLoaded(str: String?, str2: String?, i: Int, z2: Boolean) {
        }

        override fun onPlayerHide() {
        }

        // Gaining audio focus is passed on as "not interrupted", and losing it as "interrupted".
        override fun onAudioFocusChanged(z2: Boolean) = onInterrupt(!z2)

        override fun onSpeedChanged(i: Int) {
        }

        override fun onPlayerShow() {
        }

        override fun onPlayStart() = onPlayerStart()

        override fun onPlayInfoChanged(audioPlayInfo: AudioEventListener.AudioPlayInfo?) {
        }

        override fun onChapterChanged(str: String?, i: Int) {
        }

        override fun onPlayPause() = onPlayerPaused()

        // This short form carries no ids, so the current SDK ids fill them in and resId is 0.
        override fun onProgressChanged(i: Int, i1: Int) =
            onProgressChanged(AudioSdkManager.getCurrentBookId(), AudioSdkManager.getCurrentChapterId(), 0, i, i1)

        override fun onPlayComplete() = onCompletion()

        override fun onPlayStop() = onPlayerStop()

        override fun onLoading() = onBufferStart()

        override fun onChapterInfoLoaded(str: String?, str2: String?, i2: Int, i3: Int, i4: Int) {
        }

        override fun onReleased() = onPlayerOver()

        // Passes null as the last chapter, so onItemChanged saves no zero progress for the
        // previous chapter.
        override fun onChapterStart(bookId: String?, chapterId: String?) = onItemChanged(null, chapterId)

        override fun onListenTimeReport(str: String?, str2: String?, str3: String?, j: Long) {
        }

        override fun onPlayStateChanged(i2: Int) = onUiStateChanged(i2)
    }

    /**
     * Sets the floating view's state. Going through getPlayerView builds the layout first if it
     * does not exist yet.
     */
    fun D(state: Int) {
        getPlayerView()?.setCurrentState(state)
    }

    companion object {
        @JvmField
        val logger = TaggedLogger("Audio-" + "GlobalPlayManager")

        @JvmField
        var playStatus = 0  // 0未播放  1尝试播放  2正常播放

        @get:JvmName("sharedInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalPlayManager()
        }

        @JvmStatic
        fun getInstance(): GlobalPlayManager {
            return instance
        }

        // trySwitchToTts under the name the Java callers give the defaults form (bit 2: autoPlay
        // false, bit 4: progress 0).
        @JvmStatic
        @JvmName("trySwitchToTts\$default")
        fun trySwitchToTtsDefault(manager: GlobalPlayManager, audioChapterId: String, autoPlay: Boolean, progress: Float, mask: Int): Boolean =
            manager.trySwitchToTts(audioChapterId, if (mask and 2 != 0) false else autoPlay, if (mask and 4 != 0) 0f else progress)
    }

    /**
     * Switches from the current audio book to the matching chapter of its related novel and starts
     * it through E. It returns true only when a chapter was found in the related catalog and E was
     * called. With autoPlay, it targets the chapter after the one matching audioChapterId.
     */
    fun trySwitchToTts(
        audioChapterId: String,
        autoPlay: Boolean = false,
        progress: Float = 0f
    ): Boolean {
        var switched = false
        val playInfo = AudioDataManager.getInstance().getBookInfo()
        if (playInfo != null) {
            var relatedNovelChapterId: String? = null
            val currentPlayInfo = AudioDataManager.getInstance().getBookInfo()
            if (currentPlayInfo != null) {
                // The play info's own link to a novel item is tried first. The catalog position is
                // used only when that link is empty.
                var playInfoId = currentPlayInfo.getPlayInfo(audioChapterId, 0)?.relatedNovelItemId
                if (!playInfoId.isNullOrEmpty() && autoPlay) {
                    // 自动播放：取关联小说目录中的下一章
                    val targetChapterId = playInfoId
                    playInfoId = null
                    var hasFind = false
                    // Uses a labelled run so that return@out leaves the whole forEachIndexed loop.
                    // Example: related catalog [n1, n2, n3] with target n2 gives n3. With target
                    // n3, or a target missing from the catalog, playInfoId stays null.
                    run out@{
                        AudioDataManager.getInstance().getRelatedNovelCatalogs()?.forEachIndexed { index, catalog ->
                            if (hasFind) {
                                playInfoId = catalog.chapterId
                                LogUtils.i("Audio-Live", "findRelatedNovelChapterId > index:$index chapterId:$playInfoId")
                                return@out
                            }
                            if (catalog.chapterId == targetChapterId) {
                                hasFind = true
                            }
                        }
                    }
                } else if (playInfoId.isNullOrEmpty()) {
                    // 按听书章节的位置找到关联小说的章节
                    var index = -1
                    for ((i, catalog) in currentPlayInfo.catalogs.withIndex()) {
                        if (audioChapterId == catalog.chapterId) {
                            index = if (autoPlay) i + 1 else i
                            break
                        }
                    }
                    // Index -1, or an auto-play index past the end, makes get throw
                    // IndexOutOfBoundsException. That is caught here and treated as no chapter.
                    playInfoId = try {
                        AudioDataManager.getInstance().getRelatedNovelCatalogs()?.get(index)?.chapterId
                    } catch (e: IndexOutOfBoundsException) {
                        LogUtils.i("Audio-Live", "trySwitchToTts err > $e")
                        null
                    }
                    LogUtils.i("Audio-Live", "findRelatedNovelChapterId from index -> index:$index chapterId:$playInfoId")
                }

                // Accepts the chosen id only if it is actually in the related catalog. This also
                // checks an id taken straight from the play info when autoPlay is off.
                val hasFound = !playInfoId.isNullOrEmpty() &&
                    AudioDataManager.getInstance().getRelatedNovelCatalogs()?.any { it.chapterId == playInfoId } == true
                if (hasFound) {
                    relatedNovelChapterId = playInfoId
                }
                LogUtils.i("Audio-Live", "findRelatedNovelChapterId > chapterId:$relatedNovelChapterId")
            }

            val novelBookId = AudioDataManager.getInstance().getRelatedNovelBookId()
            if (!relatedNovelChapterId.isNullOrEmpty()) {
                val novelCategory = BookCategory.NOVEL
                // The play info is linked to the novel before playing, and the same info is saved
                // as the last played book afterwards.
                playInfo.setRelatedNovel(novelBookId, novelCategory.value)

                AudioDataManager.getInstance().getRelatedNovelCatalogs()?.let { list ->
                    AudioDataManager.getInstance().setRelatedNovelCatalogs(novelBookId, list)
                }
                // Uses the novel's stored tone when it is positive, and -1 otherwise.
                val toneId = AudioUtils.getToneId(novelBookId)
                E(
                    novelBookId,
                    novelCategory.value,
                    null,
                    relatedNovelChapterId,
                    if (toneId > 0) toneId else -1,
                    progress
                )
                GlobalPlayInfoRecorder.getInstance().saveLastPlayBook(playInfo)
                // Only an auto-play switch records the chapter for a pending switch.
                if (autoPlay) {
                    pendingRelatedChapterId = relatedNovelChapterId
                }
                switched = true
            } else {
                LogUtils.i("Audio-Live", "trySwitchToTts fail > novelBookId=$novelBookId")
            }
        }
        return switched
    }

    /**
     * Starts playback of chapterId with the book's configured speed, then turns off auto-switch
     * and saves the tone for the book. Live audio needs relatedNovelId: without it this reports
     * and then throws, so callers must handle the exception.
     */
    fun E(
        bookId: String,
        genre: Int?,
        relatedNovelId: String?,
        chapterId: String?,
        toneId: Int,
        progress: Float
    ) {
        val isLiveAudio = genre != null && genre == BookCategory.LIVE_AUDIO.value
        if (isLiveAudio && relatedNovelId.isNullOrEmpty()) {
            val throwable =
                IllegalArgumentException("playAudio err! is isLiveAudio but relatedNovelId is null")
            LogUtils.reportException(throwable, Int.MAX_VALUE)
            throw throwable
        }

        // An empty or null chapter only logs an error. Nothing is played or saved.
        if (!chapterId.isNullOrEmpty()) {
            LogUtils.i("Audio-Live", "playAudio > bookId:$bookId chapterId=$chapterId isLiveAudio=$isLiveAudio relatedNovelId=$relatedNovelId toneId=$toneId")
            val speed = AudioConfigManager.getInstance().getBookConfig(bookId).getSpeed()
            AudioSdkManager.startPlay(bookId, genre, chapterId, toneId, progress, speed)

            // These run after startPlay has been called, so the saved tone is the one just asked
            // for.
            AudioConfigManager.getInstance().setAutoSwitch(bookId, false)
            AudioConfigManager.getInstance().saveTone(bookId, toneId, isLiveAudio)
        } else {
            LogUtils.e("Audio-Live", "playAudio err > bookId:$bookId chapterId=$chapterId")
        }
    }

    /**
     * Loads bookId's catalog, stores it as the related novel catalog, and gives chapterId to the
     * listener on the main thread. Errors are only logged, and the listener is not called.
     */
    fun F(
        bookId: String,
        chapterId: String,
        listener: AudioPlayer.CatalogListener?,
        isRetry: Boolean
    ) {
        val result = JSONObject()
        val data = JSONObject()
        val requestStart = System.currentTimeMillis()
        // These flags feed the progress validity check in onProgressChanged: only a first request,
        // with no retry flag set, can produce valid progress.
        if (isRetry) {
            isRetryRequest = true
        } else {
            isFirstRequest = true
        }
        data.putOpt("isRetry", if (isRetry) "1" else "0")
        // The catalog is stored inside map on the io thread, so it is already saved when the
        // main-thread subscriber calls the listener.
        CatalogRepository.getInstance().requestCatalog(bookId)
            .map { catalogs ->
                AudioDataManager.getInstance().setRelatedNovelCatalogs(bookId, catalogs)
                chapterId
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ readyChapterId ->
                logger.log(4, "requestBookCatalog > bookId:$bookId cost:${System.currentTimeMillis() - requestStart} $data $result")
                listener?.onCatalogReady(readyChapterId)
            }, { t ->
                LogUtils.e("Audio-Live", "requestBookCatalog err > bookId:$bookId cost:${System.currentTimeMillis() - requestStart} $data $result ${t.message}")
            })
    }

    /** G under the name the audio data manager calls it by. */
    fun requestRelatedCatalog(relatedNovelBookId: String, listener: AudioPlayer.CatalogListener?) = G(relatedNovelBookId, listener)

    /** G for the auto-switch listener: its task runs once the related catalog is loaded. */
    fun G(relatedNovelBookId: String, listener: AutoSwitchListener) =
        G(relatedNovelBookId, AudioPlayer.CatalogListener { listener.callback.invoke() })

    /**
     * The listener gets the first chapter id of the loaded catalog, or "" when the catalog is
     * empty. On failure only a log line is written.
     */
    fun G(relatedNovelBookId: String, listener: AudioPlayer.CatalogListener?) {
        LogUtils.i("Audio-Live", "requestRelatedNovelCatalog > relatedNovelBookId:$relatedNovelBookId")
        CatalogRepository.getInstance().requestCatalog(relatedNovelBookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ catalogs ->
                AudioDataManager.getInstance().setRelatedNovelCatalogs(relatedNovelBookId, catalogs)
                listener?.onCatalogReady(catalogs.firstOrNull()?.chapterId ?: "")
            }, { t ->
                LogUtils.e("Audio-Live", "requestRelatedNovelCatalog err > relatedNovelBookId:$relatedNovelBookId ${t.message}")
            })
    }

    /**
     * 按缓存的请求继续播放
     */
    fun H() {
        val request = tryPlayRequest ?: return
        if (request.isPlayFromContinueListen) {
            EventManager.instance.continueListenPage = x()
            PlayChainTraceMonitor.getInstance().startMonitor("click_continue_listen")
            val bookId = request.bookId
            val chapterId = request.chapterId
            val genre = AudioDataManager.getInstance().getGenre()
            val params = Params()
            params.put("popup_type", "recent_listen_popup")
            params.put("book_id", bookId)
            params.put("group_id", chapterId)
            params.put("genre", genre)
            params.put("clicked_content", "listen")
            ReportManager.onReport("popup_click", params)
            request.autoPlay = true
        }
        tryPlay(
            request.bookId, request.chapterId, request.progress, request.coverUrl,
            request.autoPlay, request.listener, request.isPlayFromContinueListen
        )
    }

    /**
     * 把播放器放回控制器布局
     */
    fun I() {
        val layout = y()
        if (layout != null && layout.isDetached) {
            layout.isDetached = false

            // Removing it first is required because addView throws when the child already has a
            // parent.
            val parent = layout.playerView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(layout.playerView)
            }

            layout.addView(layout.playerView, layout.getControlLayoutParams())
        }
    }

    /**
     * Runs on the main thread once play info arrives. It saves the requested progress, registers
     * the SDK listener, and then either seeks within the same book, chapter and tone while they
     * are playing or paused, or starts that item fresh.
     */
    fun J(
        bookId: String,
        type: Int,
        chapterId: String,
        progress: Float,
        coverUrl: String?,
        isAutoPlay: Boolean,
        playFromSwitch: Boolean
    ) {
        ReportManager.onReport("try_play", Params())
        logger.log(4, "tryPlay > bookId=$bookId chapterId=$chapterId progress=$progress autoPlay=$isAutoPlay coverUrl=$coverUrl")
        // The seek and start branches below read the position back through getProgress after this
        // save.
        AudioDataManager.getInstance().saveProgress(bookId, chapterId, progress)
        EventManager.instance.updatePlayType("manual_play")
        AudioSdkManager.addListener(playerEventListener)
        val toneId = AudioUtils.getToneId(bookId)
        // All four conditions must hold. A different tone for the same chapter, or a stopped
        // player, takes the startPlay branch.
        if (AudioSdkManager.getCurrentChapterId() == chapterId
            && AudioSdkManager.getCurrentBookId() == bookId
            && AudioSdkManager.getCurrentTone() == toneId
            && (AudioSdkManager.isPlaying() || AudioSdkManager.isPaused())
        ) {
            AudioSdkManager.seekTo(
                AudioDataManager.getInstance().getSeekPosition(
                    bookId, chapterId, toneId, AudioDataManager.getInstance().getProgress(bookId, chapterId)
                )
            )
            // A paused player resumes only for auto-play. A playing one just shows state 303.
            // Without auto-play, a paused player stays paused after the seek.
            if (AudioSdkManager.isPaused() && isAutoPlay) {
                AudioSdkManager.resume()
            } else if (isAutoPlay) {
                getInstance().D(303)
            }
        } else {
            val listenProgress = AudioDataManager.getInstance().getProgress(bookId, chapterId)
            val speed = AudioConfigManager.getInstance().getBookConfig(bookId).getSpeed()
            AudioSdkManager.startPlay(bookId, type, chapterId, toneId, listenProgress, speed, isAutoPlay)

            // The SDK's auto-play interceptor is added to the shared interceptor list under its
            // lock. The add happens on every fresh start.
            val interceptor = AudioSdkManager.autoPlayInterceptor
            val interceptors = PlayInterceptorManager.interceptors
            synchronized(interceptors) {
                interceptors.add(interceptor)
            }
        }
        // For a new item that does not come from a switch, the bar is shown almost empty (0.001)
        // before real progress arrives.
        if (!AudioUtils.isCurrentAudio(bookId, chapterId) && !playFromSwitch) {
            getPlayerView()?.setProgress(0.001F)
        }
        val cell = getPlayerView()
        if (cell != null) {
            ImageUtils.loadImage(cell.coverView, coverUrl)
        }
    }

    /**
     * 在Activity中添加播放器控制器
     */
    fun K(activity: Activity, canExpand: Boolean) {
        val isSparkActivity = activity.javaClass.name == "com.bytedance.hybrid.spark.page.SparkActivity"
        if (!(isSparkActivity || (activity is AbsActivity && activity.isShowGlobalPlayer()))) {
            return
        }

        if (!isManagerActive) {
            return
        }

        // Order matters. I() puts a detached player view back into the layout, and w() pulls the
        // layout out of its old activity, so addView below does not hit a view that still has a
        // parent.
        I()
        w()

        // 加到content容器，设定为MATCH_PARENT
        val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView.addView(y(), params)

        // Expansion needs both group 1 of the continue_listen_popup_v410 config and canExpand from
        // the caller.
        y()?.let { layout ->
            val viewExpandConfig =
                SsConfigManager.getSettings("continue_listen_popup_v410", ExtraConfigModel()) as ExtraConfigModel
            layout.setGlobalViewExpand(viewExpandConfig.getGroup() == 1 && canExpand)
        }

        isAttached = true

        // A one-shot layout listener: it removes itself first, then positions the player view once
        // sizes are known.
        y()?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                y()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                val layout = y()
                if (layout != null && !layout.isDetached) {
                    // A drag position saved by takePlayerView is used once and then cleared. Both
                    // coordinates must be non-zero; for example x 0 and y 400 skips the restore
                    // and falls through to the checks below.
                    val dragPosition = layout.dragPosition
                    if (dragPosition != null) {
                        val dragX = dragPosition.x
                        val dragY = layout.dragPosition?.y
                        layout.dragPosition = null
                        if (dragX != 0F && dragY != 0F) {
                            layout.playerView.x = dragX ?: 0F
                            layout.playerView.y = dragY ?: 0F
                            layout.adjustPosition(activity)
                            updatePlayerViewColor(1, ContextCompat.getColor(activity, ebooks.reader.mytopia.R.color.light_C1_64))
                            return
                        }
                    }

                    // Otherwise the view's current position is kept when both coordinates are
                    // non-zero. A view at x or y 0 gets the default layout params instead.
                    // adjustPosition then runs for the activity in both cases.
                    val originalX = layout.playerView.x
                    val originalY = layout.playerView.y
                    if (originalX != 0F && originalY != 0F) {
                        layout.playerView.x = originalX
                        layout.playerView.y = originalY
                        layout.adjustPosition(activity)
                    } else {
                        layout.playerView.layoutParams = layout.getDefaultLayoutParams()
                        layout.adjustPosition(activity)
                    }
                }
                // Reached on every path except the drag restore, which applies the same colour
                // before it returns. A detached layout still gets the colour here.
                updatePlayerViewColor(1, ContextCompat.getColor(activity, ebooks.reader.mytopia.R.color.light_C1_64))
            }
        })
    }

    /**
     * Records a listen in the history repository, then inserts a Book row for the current user
     * only when none exists. Empty fields are skipped, so a call with only a book id inserts a
     * bare row. Errors are only logged.
     */
    fun L(
        bookId: String,
        bookName: String,
        author: String?,
        coverUrl: String?,
        language: String,
        genre: Int,
        creationStatus: String?,
        thumbUrl: String,
        serialCount: String
    ) {
        // The map step runs on the io scheduler after the history record, so the database query
        // and insert stay off the main thread.
        BookHistoryRepository.getInstance().recordRead(bookId, BookKind.LISTEN)
            .subscribeOn(Schedulers.io())
            .map {
                if (DBManager.queryBook(UserManager.getInstance().getUserId(), bookId) == null) {
                    val book = Book(bookId)
                    if (!author.isNullOrEmpty()) {
                        book.author = author
                    }
                    if (!coverUrl.isNullOrEmpty()) {
                        book.coverUrl = coverUrl
                    }
                    if (bookName.isNotEmpty()) {
                        book.bookName = bookName
                    }
                    if (language.isNotEmpty()) {
                        book.language = language
                    }
                    val bookCategory = BookCategory.LIVE_AUDIO
                    if (genre == bookCategory.value) {
                        book.genre = bookCategory.value
                    }
                    if (!creationStatus.isNullOrEmpty()) {
                        // isFinish is true only when creationStatus is exactly "0".
                        book.isFinish = "0" == creationStatus
                    }
                    // A non-empty thumbUrl replaces a coverUrl set just above.
                    if (thumbUrl.isNotEmpty()) {
                        book.coverUrl = thumbUrl
                    }
                    if (serialCount.isNotEmpty()) {
                        book.serialCount = serialCount
                    }
                    DBManager.insertBook(UserManager.getInstance().getUserId(), book)
                }
            }
            .subscribe({ }, { t ->
                LogUtils.e("Audio-Live", "addListenHistory err > bookId:$bookId ${t.message}")
            })
    }

    /**
     * Tears playback down and resets the floating player. The sync service is told first. The SDK
     * player is stopped and cleared only when PlayerSdk.config is set, every registered listener
     * gets onExit, and the layout is detached and its view reset. Persisted records are cleared,
     * the exit time is saved, and playStatus goes back to 0.
     */
    override fun exit() {
        ServiceLocator.getApi(IAudioSyncService::class.java).onAudioExit()
        NotificationImpl.needShowNotification = false
        //音频服务已初始化才允许执行退出操作
        if (PlayerSdk.config != null) {
            AudioSdkManager.logger.log(4, "exit")
            (AudioPlayManager.getInstance() as AudioPlayManager).stop()
            val playManager = AudioPlayManager.getInstance() as AudioPlayManager
            playManager.getCurrentPlayer()?.release()
            playManager.playerListener = null
            PrepareManagerProxy.prepareManager.release()
            playManager.currentBookId = null
            playManager.currentChapterId = null
            playManager.currentIndex = 0
            playManager.speedPercent = 100
            playManager.startPosition = 0L
            playManager.duration = 0L
            playManager.playList = null
            playManager.isPreparing = false
            FMPlayService.updateService()
        }
        val listenerHolder = AudioSdkManager.listenerHolder
        // Each listener list is iterated under its own lock so that a concurrent add or remove
        // cannot change it during the loop.
        synchronized(listenerHolder.eventListeners) {
            for (listener in listenerHolder.eventListeners) {
                listener.onExit()
            }
        }
        synchronized(listenerHolder.sdkListeners) {
            for (listener in listenerHolder.sdkListeners) {
                listener.onExit()
            }
        }
        isManagerActive = false
        // w() detaches the layout from its activity, then I() puts any detached player view back
        // into the layout.
        w()
        I()

        getPlayerView()?.setProgress(0.001F)

        // 清除拖动位置
        val layout = y()
        if (layout != null) {
            layout.playerView.x = layout.initX
            layout.playerView.y = layout.containerHeight - layout.viewHeight
            layout.dragPosition = null
        }
        ActivityRecordManager.getInstance().setRecordActivity(null)
        GlobalPlayInfoRecorder.getInstance().reset()

        // Forgets the last live audio id, so hasLastPlayLiveAudio returns false afterwards, and
        // stores when the exit happened.
        GlobalPlayInfoRecorder.getInstance().sp.edit().remove("key_last_play_live_audio_id").apply()
        GlobalPlayInfoRecorder.getInstance().sp.edit().putLong("key_audio_exit_time", System.currentTimeMillis()).apply()

        playStatus = 0
    }

    override fun resetPlayRecord() {
        GlobalPlayInfoRecorder.getInstance().reset()
    }

    /**
     * Preloads the reader chapter's audio only when every gate passes: ab_reversal_2023 is
     * enabled, nothing is playing or loading in an active player, the network is up, and the last
     * play day value is between 0 and 3.
     */
    override fun preRequestInReader(bookId: String, chapterId: String, index: Int, chapterChangedTime: Int) {
        AudioPlayerLauncher.ensureInit(BaseApplication.getInstance())
        val abConfig = SsConfigManager.getValue("ab_reversal_2023", AbReversalConfig()) as AbReversalConfig
        val canPreRequestInReader: Boolean
        if (abConfig.isEnable()) {
            if (getInstance().isManagerActive && (AudioSdkManager.isPlaying() || AudioSdkManager.isLoading())) {
                LogUtils.e("TtsPlayPreloadManager", "can't pre request cause audio is playing or loading")
                canPreRequestInReader = false
            } else if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
                LogUtils.e("TtsPlayPreloadManager", "can't pre request cause network is unavailable")
                canPreRequestInReader = false
            } else {
                val lastAudioPlayCompareDay = AudioTimeManager.getInstance().getLastPlayCompareDay()
                LogUtils.i("TtsPlayPreloadManager", "lastAudioPlayCompareDay: $lastAudioPlayCompareDay")
                // Example: a value of 2 passes, while 4 or a negative value stops the preload.
                if (lastAudioPlayCompareDay < 0 || lastAudioPlayCompareDay >= 4) {
                    LogUtils.e("TtsPlayPreloadManager", "can't pre request cause last play audio 3 days ago")
                    canPreRequestInReader = false
                } else {
                    val preloadGrayEnable = (SsConfigManager.getValue("fizzo_quality_reversal_2024", OptEnableConfig2()) as OptEnableConfig2).isEnable()
                    var preloadEnable = false
                    if (preloadGrayEnable) {
                        val preRequestConfigModel = SsConfigManager.getValue("reader_tts_preload_2_v448", ConfigItemD())
                            as ConfigItemD
                        preloadEnable = (preRequestConfigModel.getGroup() == 1)
                    }
                    LogUtils.i("TtsPlayPreloadManager", "preloadEnable: $preloadEnable, chapterChangedTime: $chapterChangedTime")
                    // When the preload config is off, only the first chapter of a reading session
                    // (chapterChangedTime 0) with an inactive player is preloaded. Example:
                    // chapterChangedTime 1 with the config off gives false.
                    canPreRequestInReader = preloadEnable || (!getInstance().isManagerActive && chapterChangedTime == 0)
                }
            }
        } else {
            canPreRequestInReader = false
        }
        if (!canPreRequestInReader) {
            LogUtils.e("TtsPlayPreloadManager", "can't pre request audio in reader!")
        } else {
            // Cancels any earlier preload before starting a reader-type one: book info, then play
            // info through the mapper, with results handled on the main thread.
            TtsPlayPreloadManager.cancel()
            TtsPlayPreloadManager.preloadType = "reader"
            GlobalPlayInfoRecorder.getInstance().requestBookInfo(bookId, true)
                .flatMap(PreloadAudioFunction(bookId, chapterId, index))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PreloadSuccessConsumer(chapterChangedTime), PreloadErrorConsumer(bookId, chapterId, chapterChangedTime))
        }
    }

    /**
     * 阅读器开启时标记状态
     */
    override fun onReaderOpen(theme: Int, bookId: String) {
        // Marks the reader as the entry point, themes the existing view, and stops the expanded
        // view from being offered. A reader opened on the book that is playing is marked at once.
        hasReaderBook = true
        readerBookId = bookId
        val layout = playerLayout
        if (layout != null) {
            layout.playerView.theme = theme
        }
        hasResumedNonMain = true
        if (AudioSdkManager.isPlaying() && bookId == AudioSdkManager.getCurrentBookId()) {
            EventManager.instance.markReaderBook()
        }
    }

    /**
     * A layout built later by y() picks up the saved entrance through pendingEntrance.
     */
    override fun setPlayEntrance(entrance: String) {
        // 布局未创建时先记录，创建后再设置
        if (playerLayout == null) {
            pendingEntrance = entrance
        } else {
            playerLayout?.setPlayEntrance(entrance)
        }
    }

    override fun getCurrentTone(): Int {
        return AudioPlayStateHolder.getInstance().currentTone
    }

    /**
     * Animates the expanded player back to its collapsed width while fading out the expanded
     * content, over 300 ms. isExpanded drops at once, and isCollapsing blocks a second animation
     * while one is running.
     */
    override fun collapsePlayerView() {
        if (!isAttached) return

        val layout = y()
        if (layout != null && layout.isExpanded) {
            layout.isExpanded = false
            val playerView = layout.playerView
            if (!playerView.isCollapsing) {
                playerView.isCollapsing = true
                val animationSet = AnimatorSet().setDuration(300L)
                val widthAnimator = ValueAnimator.ofInt(playerView.width, playerView.collapsedWidth)
                widthAnimator.addUpdateListener(PlayerViewResizeListener(playerView))
                widthAnimator.interpolator = playerView.interpolator
                val alphaAnimator = ObjectAnimator.ofFloat(playerView.expandContent, View.ALPHA, 1.0F, 0.0F)
                alphaAnimator.interpolator = playerView.interpolator
                animationSet.play(widthAnimator).with(alphaAnimator)
                animationSet.addListener(PlayerViewFadeListener(playerView))
                animationSet.start()
            }
        }
    }

    override fun hasLastPlayLiveAudio(): Boolean {
        // True when exit has not cleared the stored id and it is non-empty.
        val lastPlayLiveAudioId: CharSequence? = GlobalPlayInfoRecorder.getInstance().sp.getString("key_last_play_live_audio_id", null)
        return !lastPlayLiveAudioId.isNullOrEmpty()
    }

    override fun cancelPreload() {
        TtsPlayPreloadManager.cancel()
    }

    /**
     * 载入上次听过的书籍
     */
    override fun tryShowAudioPlayerView(activity: Activity?) {
        if (activity == null) {
            return
        }
        val lastPlayBookId = GlobalPlayInfoRecorder.getInstance().sp.getString("key_last_play_book_id", "") ?: return
        logger.log(4, "tryShowAudioPlayerView, lastPlayBook: $lastPlayBookId")
        val recorder = GlobalPlayInfoRecorder.getInstance()
        val novelGenre = BookCategory.NOVEL.value
        val sp = recorder.sp
        val bookId = sp.getString("key_last_play_book_id", "") ?: ""
        val bookName = sp.getString("key_last_play_book_name", "") ?: ""
        val author = sp.getString("key_last_play_book_author", "") ?: ""
        val coverUrl = sp.getString("key_last_play_book_cover_url", "") ?: ""
        val language = sp.getString("key_last_play_book_language", "") ?: ""
        // A missing genre (-1) falls back to the novel genre.
        val savedGenre = sp.getInt("key_last_play_book_genre", -1)
        val genre = if (savedGenre != -1) savedGenre else novelGenre
        val lastPlayBookInfo = AudioBookInfo(bookId, bookName, author, coverUrl, language)
        lastPlayBookInfo.genre = genre
        GlobalPlayInfoRecorder.getInstance().requestBookInfo(lastPlayBookId)
            .map { playRecord -> playRecord.chapterId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chapterId ->
                tryPlay(
                    lastPlayBookInfo.bookId, chapterId,
                    AudioDataManager.getInstance().getProgress(lastPlayBookInfo.bookId, chapterId),
                    lastPlayBookInfo.coverUrl, false, null, true
                )
                // Must come after tryPlay, which clears isTryPlaying. Here the view is attached
                // with canExpand true whatever the resume history.
                isTryPlaying = true
                K(activity, true)
            }, { t ->
                logger.log(4, "tryShowAudioPlayerView err > ${t.message}")
            })
    }

    override fun setPlaySource(source: String) {
        playerLayout?.setPlaySource(source)
    }

    /**
     * 从控制器布局中取出全局播放器视图
     */
    override fun takePlayerView(): AudioPlayerView? {
        var view: GlobalPlayerView? = null
        if (isManagerActive) {
            val layout = y()
            if (layout != null) {
                layout.isDetached = true
                // Only saves a position when none is pending, so a second take keeps the first
                // position for K to restore.
                if (layout.dragPosition == null) {
                    layout.dragPosition = GlobalPlayerControlLayout.DragPosition().also {
                        it.x = layout.playerView.x
                    }
                    layout.dragPosition?.y = layout.playerView.y
                }
                val parent = layout.playerView.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(layout.playerView)
                }
                layout.playerView.translationX = 0.0F
                layout.playerView.translationY = 0.0F
                view = layout.playerView
            }
        }
        return view
    }

    /**
     * 设置播放器颜色
     */
    override fun updatePlayerViewColor(theme: Int, color: Int) {
        val cell = getPlayerView() ?: return
        cell.theme = theme
        // Theme 5 uses the dark_C1 resource for progress. Every other theme asks the reader's
        // theme colours.
        if (theme == 5) {
            cell.progressView?.setProgressColor(ContextCompat.getColor(cell.context, ebooks.reader.mytopia.R.color.dark_C1))
        } else {
            cell.progressView?.setProgressColor(ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getProgressColor(theme))
        }

        cell.playIcon?.let { iconView ->
            val resolvedColor = ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getPlayIconColor(theme)
            // mutate() gives this icon its own drawable state, so the tint does not reach other
            // users of the same drawable.
            val drawable = iconView.drawable.mutate()
            DrawableCompat.setTint(drawable, resolvedColor)
            iconView.setImageDrawable(drawable)
        }

        cell.pauseIcon?.let { iconView ->
            val resolvedColor = ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getSubColor(theme)
            val drawable = iconView.drawable.mutate()
            DrawableCompat.setTint(drawable, resolvedColor)
            iconView.setImageDrawable(drawable)
        }

        cell.progressView?.setBackgroundProgressColor(ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getSubColor(theme))
        cell.contentLayout?.let { contentLayout ->
            val shadowParam = contentLayout.getShadowParam()
            shadowParam.shadowColor = ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getShadowColor(theme)
            contentLayout.updateShadowParam(shadowParam)
        }

        // 背景样式
        ContextCompat.getDrawable(
            cell.context,
            ebooks.reader.mytopia.audio.R.drawable.bg_audio_play_float_white
        )?.let { bgDrawable ->
            val tintedDrawable = DrawableCompat.wrap(bgDrawable.mutate())
            val defaultConfig = VersionConfig()
            // Before the AB settings are ready, the default config is used. Its group then decides
            // which background colour is applied.
            val darkModeConfig = (if (SsConfigManager.isAbReady) {
                SsConfigManager.getValue("reader_night_mode_test_v452", defaultConfig, true, false)
            } else {
                defaultConfig
            }) as VersionConfig
            val group = darkModeConfig.getGroup()
            // Only groups 1 and 2 use the fixed casual_tts colour per theme. Any other group uses
            // the reader theme's background colour.
            val bgColor = if (group != 1 && group != 2) {
                ServiceLocator.getApi(INovelReader::class.java).getReaderThemeColors().getBackgroundColor(theme)
            } else {
                cell.context.resources.getColor(when (theme) {
                    2 -> ebooks.reader.mytopia.R.color.casual_tts_Yellow
                    3 -> ebooks.reader.mytopia.R.color.casual_tts_Green
                    4 -> ebooks.reader.mytopia.R.color.casual_tts_Blue
                    5 -> ebooks.reader.mytopia.R.color.casual_tts_Dark
                    else -> ebooks.reader.mytopia.R.color.casual_tts_Light
                })
            }
            DrawableCompat.setTint(tintedDrawable, bgColor)
            cell.background = tintedDrawable
        }

        // 加载样式
        val resId = when (theme) {
            2 -> ebooks.reader.mytopia.audio.R.drawable.progress_loading_yellow
            3 -> ebooks.reader.mytopia.audio.R.drawable.progress_loading_green
            4 -> ebooks.reader.mytopia.audio.R.drawable.progress_loading_blue
            5 -> ebooks.reader.mytopia.audio.R.drawable.progress_loading_dark
            else -> ebooks.reader.mytopia.audio.R.drawable.progress_loading_white
        }
        val loadingDrawable = ResourcesCompat.getDrawable(cell.resources, resId, null)
        val rotateDrawable = AutoRotateDrawable(loadingDrawable, 1000)
        cell.loadingView?.setImageDrawable(rotateDrawable)
    }

    /**
     * Just sets the flag. Unlike tryPlay, it registers nothing and starts nothing.
     */
    override fun setActive(active: Boolean) {
        this.isManagerActive = active
    }

    override fun pause() {
        AudioSdkManager.pause()
    }

    /** tryPlay under the name the catalog list calls it by. */
    fun play(
        bookId: String,
        chapterId: String,
        progress: Float,
        coverUrl: String?,
        isAutoPlay: Boolean,
        listener: AudioPlayer.CatalogListener?,
        isPlayFromContinueListen: Boolean
    ) = tryPlay(bookId, chapterId, progress, coverUrl, isAutoPlay, listener, isPlayFromContinueListen)

    /**
     * @param bookId                  书籍ID
     * @param chapterId               章节ID
     * @param progress                播放进度
     * @param coverUrl                图片URL
     * @param isAutoPlay              是否自动播放
     * @param listener                目录就绪的回调监听
     * @param isPlayFromContinueListen 是否来自继续播放弹窗
     */
    override fun tryPlay(
        bookId: String,
        chapterId: String,
        progress: Float,
        coverUrl: String?,
        isAutoPlay: Boolean,
        listener: AudioPlayer.CatalogListener?,
        isPlayFromContinueListen: Boolean
    ) {
        AudioPlayerLauncher.ensureInit(BaseApplication.getInstance())
        isManagerActive = true

        TtsPlayPreloadManager.cancel()

        // A restored book being replaced by a real play request also clears the continue-listen
        // record.
        if (isTryPlaying) {
            GlobalPlayInfoRecorder.getInstance().clearContinueListen()
        }
        isTryPlaying = false

        // Stops the current audio first unless the requested book and chapter are already the
        // current audio.
        if (!AudioUtils.isCurrentAudio(bookId, chapterId)) {
            logger.log(4, "tryPlay > stop before audio, beforeBid:$bookId beforeChapterId:$chapterId")
            AudioSdkManager.stop()
        }

        // Auto-play shows state 302 while play info is loading.
        if (isAutoPlay) D(302)

        val cell = getPlayerView()
        if (cell != null) {
            ImageUtils.loadImage(cell.coverView, coverUrl)
        }
        if (!isPhoneListenerInit) {
            isPhoneListenerInit = true

            //Android 12 之前初始化电话监听
            val sdkInt = Build.VERSION.SDK_INT
            // The call-state listener is registered only on API levels 23 to 30. Newer levels skip
            // it.
            if (sdkInt < Build.VERSION_CODES.S && sdkInt >= Build.VERSION_CODES.M) {
                val telephonyManager = BaseApplication.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                logger.log(4, "do initPhoneCallListener phoneCallListener:$phoneCallListener")
                telephonyManager.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE)
            }

            // Any failure to register the headset receiver is swallowed, and registration
            // continues with the listeners below.
            try {
                val filter = IntentFilter()
                filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                filter.addAction(Intent.ACTION_HEADSET_PLUG)
                BaseApplication.getContext().registerReceiver(mHeadsetStateChangeReceiver, filter)
            } catch (e: Throwable) {
            }
            ForegroundStateMonitor.instance.addListener(backgroundListener)

            BaseApplication.getInstance()
                .registerActivityLifecycleCallbacks(activityCallbacks)

            AccountDelegate.instance.addListener(accountListener)
        }
        // Replaces any earlier cached attempt. getTryPlayRequest hides it once playStatus becomes
        // 2.
        tryPlayRequest = TryPlayRequest(bookId, chapterId, progress, coverUrl, isAutoPlay, listener, isPlayFromContinueListen)
        playStatus = 1
        val toneId = AudioUtils.getToneId(bookId)

        // With group 1 (playOptNew), the listener gets the chapter below from a known or cached
        // catalog without waiting for play info. Otherwise it is called after J runs.
        val playOptNew = (SsConfigManager.getSettings("tts_play_opt_v410", AppReportVariantConfig()) as AppReportVariantConfig).getGroup() == 1
        PlayChainTraceMonitor.getInstance().addStage(MonitorStage.STATE_START_REQUEST_DATA_BEFORE_START)
        playDisposable = AudioDataManager.getInstance().requestStartPlayInfo(bookId, chapterId, toneId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { playInfo ->
                    J(bookId, playInfo.genre, chapterId, progress, coverUrl, isAutoPlay, false)
                    if (!playOptNew) {
                        listener?.onCatalogReady(chapterId)
                    }
                },
                { t ->
                    logger.log(4, "tryPlay err > bookId=$bookId, ${t.message}")
                    D(301)
                })

        // Under playOptNew, a book with neither a stored nor a cached catalog gets no catalog
        // callback from this method.
        if (playOptNew) {
            if (AudioDataManager.getInstance().hasCatalog(bookId)) {
                listener?.onCatalogReady(chapterId)
            } else {
                val catalogs = CatalogRepository.getInstance().getCachedCatalog(bookId)
                if (catalogs.isNotEmpty()) {
                    AudioDataManager.getInstance().setRelatedNovelCatalogs(bookId, catalogs)
                    listener?.onCatalogReady(chapterId)
                }
            }
        }

        // Only auto-play asks for the notification and refreshes the play service.
        if (isAutoPlay) {
            NotificationImpl.needShowNotification = true
            FMPlayService.updateService()
        }
    }

    /**
     * 阅读器章节变化
     */
    override fun onReaderChapterChanged(readerChapterId: String, readerChapterIndex: Int) {
        this.currentChapterId = readerChapterId
        this.readerChapterId = readerChapterId
        this.readerChapterIndex = readerChapterIndex
        if (AudioSdkManager.isPlaying()) {
            if (readerChapterId == AudioSdkManager.getCurrentChapterId()) {
                EventManager.instance.markReaderChapter()
            } else {
                EventManager.instance.resetReaderChapter()
            }
        }
    }

    /**
     * Reader-tagged pauses reset the view theme to 0 and clear the reader ids and reader flag, and
     * cancel the reader preload. Every pause, whatever the tag, stores the pause time.
     */
    override fun onReaderPause(readerTag: String) {
        if (readerTag == "Reader_Activity") {
            val layout = playerLayout
            if (layout != null) {
                layout.playerView.theme = 0
            }
            readerBookId = ""
            currentChapterId = ""
            readerChapterId = ""
            hasReaderBook = false
            TtsPlayPreloadManager.cancel()
        }
        GlobalPlayInfoRecorder.getInstance().sp.edit().putLong("key_reader_pause_time", System.currentTimeMillis()).apply()
    }

    /**
     * Starts a history preload of the queued books unless a queue or cache request from an earlier
     * run is still live. In that case it returns and leaves the queue alone.
     */
    override fun preloadHistory(bookQueue: Queue<Pair<String, String>>) {
        val dbDisposable = TtsPlayPreloadManager.queueDisposable
        if (dbDisposable != null && !dbDisposable.isDisposed) {
            LogUtils.e("TtsPlayPreloadManager", "dbDisposable is not disposed, reuse it!")
            return
        }

        val requestDisposable = TtsPlayPreloadManager.cacheDisposable
        if (requestDisposable != null && !requestDisposable.isDisposed) {
            LogUtils.e("TtsPlayPreloadManager", "requestDisposable is not disposed, reuse it!")
            return
        }
        AudioPlayerLauncher.ensureInit(BaseApplication.getInstance())
        // Resets the cancel flag and index before preloading so the run starts at the head of the
        // queue.
        TtsPlayPreloadManager.cancelled = false
        TtsPlayPreloadManager.preloadIndex = 0
        TtsPlayPreloadManager.preloadType = "history"
        TtsPlayPreloadManager.preloadBooks(bookQueue)
    }

    override fun isActive(): Boolean {
        return isManagerActive
    }

    // AudioPlayer's names, handed on to the members above.
    override fun release() = exit()

    override fun resume() = AudioSdkManager.resume()

    override fun stop() = AudioSdkManager.stop()

    override fun isPlaying(): Boolean = AudioSdkManager.isPlaying()

    override fun getPlayState(): Int = AudioSdkManager.getPlayState()

    /**
     * Ignores chapterIndex and the progress argument. It plays with the stored progress and
     * auto-play on, with no cover and no listener.
     */
    override fun playChapter(bookId: String, chapterId: String, chapterIndex: Int, progress: Int) =
        tryPlay(bookId, chapterId, AudioDataManager.getInstance().getProgress(bookId, chapterId), null, true, null, false)

    override fun seekToSection(sectionId: Int, chapterId: String) {
    }

    override fun updateCover(coverUrl: String?) {
        val cell = getPlayerView() ?: return
        ImageUtils.loadImage(cell.coverView, coverUrl)
    }

    /**
     * Uses the same canExpand rule as onActivityResumed.
     */
    override fun attachActivity(activity: Activity) = K(activity, !hasResumedNonMain)

    override fun setCreationStatus(creationStatus: String?) {
    }

    override fun updateProgress(i: Int, i1: Int) {
        // Skips the update when the total is zero, so no division by zero reaches the view.
        if (i1 != 0) getPlayerView()?.setProgress(i.toFloat() / i1)
    }

    override fun setCanGotoReader(canGotoReader: Boolean) {
    }

    override fun hidePlayerView() = collapsePlayerView()

    /**
     * Only bookId, chapterId and progress are used. The play always auto-starts with no cover or
     * listener.
     */
    override fun openPlayer(
        bookId: String,
        bookName: String?,
        progress: Float,
        chapterId: String,
        showControllerView: Boolean,
        autoSwitchCallback: AudioPlayer.AutoSwitchCallback?,
        showFestivalAudioPlayerBanner: Boolean
    ) = tryPlay(bookId, chapterId, progress, null, true, null, false)

    override fun setToneId(bookId: String, toneId: Int) =
        AudioConfigManager.getInstance().saveTone(bookId, toneId, AudioDataManager.getInstance().isLiveAudio())

    override fun preloadPlayInfo(playinfoId: String?) {
    }

    override fun setPlayQueue(configs: Queue<Pair<String, String>>) = preloadHistory(configs)

    override fun isPlayerShowing(): Boolean = isActive()

    // The names the play-info and continue-listen consumers use.
    var tryPlaying: Boolean
        get() = isTryPlaying
        @JvmName("assignTryPlaying")
        set(value) {
            isTryPlaying = value
        }

    var isFetchingCatalog: Boolean
        get() = isRequesting
        set(value) {
            isRequesting = value
        }

    /** Whether the play service is up, so a fetched catalog need not start it again. */
    val hasStartedService: Boolean
        get() = FMPlayService.isRunning()

    /**
     * tryPlay for a switch callback: the play info goes through PlayInfoConsumer, which records
     * history and progress, starts playback and hands the catalog to callback; a failure goes to
     * TryPlayErrorConsumer.
     */
    fun tryPlay(
        bookId: String,
        chapterId: String,
        progress: Float,
        coverUrl: String?,
        addHistory: Boolean,
        callback: app.audio.callback.AutoSwitchCallback,
        forceRefreshCatalog: Boolean
    ) {
        AudioPlayerLauncher.ensureInit(BaseApplication.getInstance())
        isManagerActive = true
        playStatus = 1
        playDisposable = AudioDataManager.getInstance().requestStartPlayInfo(bookId, chapterId, AudioUtils.getToneId(bookId), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PlayInfoConsumer(bookId, chapterId, progress, this, coverUrl, addHistory, forceRefreshCatalog, callback),
                TryPlayErrorConsumer(bookId, this, callback)
            )
    }

    /** L under the name the play info consumer calls it by. */
    fun addToListenHistory(
        bookId: String, bookName: String, author: String?, coverUrl: String?, language: String,
        genre: Int, creationStatus: String?, thumbUrl: String, serialCount: String
    ) = L(bookId, bookName, author, coverUrl, language, genre, creationStatus, thumbUrl, serialCount)

    /**
     * Fetches the book info and catalog of bookId. The success consumer updates the playing book
     * and stores the catalog; either outcome goes to callback and is reported with its duration.
     * chapterId's cached play info is checked against the fetched catalog version.
     */
    fun fetchRemoteCatalogList(
        bookId: String,
        chapterId: String,
        callback: app.audio.callback.AutoSwitchCallback?,
        isRetry: Boolean
    ) {
        val metric = JSONObject()
        val category = JSONObject()
        val startTime = System.currentTimeMillis()
        // Only the first request marks the fetch as running; its success consumer clears it.
        if (!isRetry) {
            isFetchingCatalog = true
        }
        category.putOpt("isRetry", if (isRetry) "1" else "0")
        // Fetches on the io scheduler and maps the result there, then delivers both outcomes on
        // the main thread.
        CatalogRepository.getInstance().fetchRemoteCatalogData(bookId)
            .map(CacheVersionMapper(bookId, chapterId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CatalogRequestSuccessConsumer(isRetry, this, bookId, callback, metric, startTime, category),
                CatalogRequestErrorConsumer(isRetry, callback, bookId, metric, startTime, category)
            )
    }

    /** fetchRemoteCatalogList under the name the retry listener calls it by. */
    fun requestPlayData(
        bookId: String,
        chapterId: String,
        callback: app.audio.callback.AutoSwitchCallback?,
        isRetry: Boolean
    ) = fetchRemoteCatalogList(bookId, chapterId, callback, isRetry)

    /**
     * Fetches the book info and catalog of bookId for a tone switch: CatalogFetchSuccessConsumer
     * caches and stores the catalog and hands it to callback, a failure goes to callback as a
     * catalog error. The playing book and the fetch flags are left as they are.
     */
    fun requestCatalog(bookId: String, callback: app.audio.callback.AutoSwitchCallback?) {
        // Runs on the io scheduler and delivers the result on the main thread, leaving
        // isFetchingCatalog and playDisposable unchanged.
        CatalogRepository.getInstance().fetchRemoteCatalogData(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CatalogFetchSuccessConsumer(bookId, callback), CatalogFetchErrorConsumer(bookId, callback))
    }

    /** E under the names the tone switch calls it by. */
    fun playAudio(bookId: String, genre: Int?, relatedNovelId: String?, chapterId: String?, toneId: Int, progress: Float) =
        E(bookId, genre, relatedNovelId, chapterId, toneId, progress)

    /**
     * Identical to playAudio: both forward every argument to E.
     */
    fun startPlay(bookId: String, genre: Int?, relatedNovelId: String?, chapterId: String?, toneId: Int, progress: Float) =
        E(bookId, genre, relatedNovelId, chapterId, toneId, progress)

    val globalPlayerView: GlobalPlayerView?
        get() = getPlayerView()

    fun attachToActivity(activity: Activity, canExpand: Boolean) = K(activity, canExpand)

    fun reportEntrance(entrance: String) = setPlayEntrance(entrance)

    /** J under the name the play-info consumer calls it by. */
    fun tryPlay(
        bookId: String,
        type: Int,
        chapterId: String,
        progress: Float,
        coverUrl: String?,
        isAutoPlay: Boolean,
        playFromSwitch: Boolean
    ) = J(bookId, type, chapterId, progress, coverUrl, isAutoPlay, playFromSwitch)

    /**
     * Clears isAttached first, then takes the layout out of whatever parent it has. A layout that
     * is missing or has no parent is left as it is.
     */
    fun w() {
        isAttached = false
        val layout = playerLayout
        if (layout != null) {
            val parent = layout.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(playerLayout)
            }
        }
    }

    /**
     * Builds the page recorder for continue-listen reports. It starts from the current activity's
     * parent page or a new one, adds the main activity's tab name when none is set, and always
     * sets module_name.
     */
    fun x(): PageRecorder {
        val activity = ActivityRecordManager.getInstance().getCurrentActivity()
        var pageRecorder = getParentPage(activity)
        if (pageRecorder == null) {
            pageRecorder = PageRecorder()
        }
        if (pageRecorder.extraInfo["tab_name"] == null && activity is MainFragmentActivity) {
            val tabName = activity.getCurrentTabName()
            pageRecorder.extraInfo["tab_name"] = tabName
        }
        pageRecorder.extraInfo["module_name"] = "recent_listen_popup"
        return pageRecorder
    }

    /**
     * Creates the layout on demand. When C() succeeds, the entrance saved before the layout
     * existed is applied straight away.
     */
    fun y(): GlobalPlayerControlLayout? {
        if (playerLayout == null) {
            C()
            if (playerLayout != null) {
                setPlayEntrance(pendingEntrance)
            }
        }
        return playerLayout
    }

    override fun getPlayerView(): GlobalPlayerView? {
        val parent = y()
        return parent?.getGlobalPlayerView()
    }

    /**
     * 创建播放器布局并设置点击事件
     */
    fun C() {
        playerLayout = GlobalPlayerControlLayout(BaseApplication.getContext())
        // playerLayout is assigned just above, so the nested y() call returns it without entering
        // C() again.
        getPlayerView()?.setClickHandler(object : GlobalPlayerView.ClickHandler {
            override fun onPlayClick() {
                // With status 0 (the state exit leaves), a tap replays the cached request through
                // H.
                if (playStatus == 0) {
                    H()
                    return
                }
                when (AudioSdkManager.getUiState()) {
                    // UI state 101: a restored, not yet started book is reported and recorded in
                    // history, and its continue-listen record is cleared. A pending attempt is
                    // then restarted through H; otherwise playback resumes.
                    101 -> {
                        EventManager.instance.updatePlayType("manual_play")
                        PlayChainTraceMonitor.getInstance().startMonitor("click_global_play_duration")
                        if (isTryPlaying) {
                            EventManager.instance.continueListenPage = x()
                            val bookId = AudioSdkManager.getCurrentBookId()
                            val chapterId = AudioSdkManager.getCurrentChapterId()
                            val genre = AudioDataManager.getInstance().getGenre()
                            val param = Params()
                            param.put("popup_type", "recent_listen_popup")
                            param.put("book_id", bookId)
                            param.put("group_id", chapterId)
                            param.put("genre", genre)
                            param.put("clicked_content", "listen")
                            ReportManager.onReport("popup_click", param)
                            PlayChainTraceMonitor.getInstance().startMonitor("click_continue_listen")
                            // For live audio, history is recorded against the related novel's book
                            // rather than the audio book.
                            val listenBookId = if (AudioDataManager.getInstance().isLiveAudio()) {
                                AudioDataManager.getInstance().getRelatedNovelBookId()
                            } else {
                                AudioSdkManager.getCurrentBookId()
                            }
                            if (!TextUtils.isEmpty(listenBookId)) {
                                // Passes empty fields, so L records history and inserts at most a
                                // bare book row.
                                L(listenBookId, "", "", "", "", 0, "", "", "")
                            }
                            GlobalPlayInfoRecorder.getInstance().clearContinueListen()
                        }
                        // Disposes the in-flight play info request before H starts a new one, so
                        // only the new response calls J.
                        if (isTryPlaying && playStatus == 1) {
                            playDisposable?.dispose()
                            H()
                        } else {
                            // Asks for the notification only when the player is neither playing
                            // nor paused before the resume.
                            if (!AudioSdkManager.isPlaying() && !AudioSdkManager.isPaused()) {
                                NotificationImpl.needShowNotification = true
                            }
                            AudioSdkManager.resume()
                        }
                        val param = Params()
                        param.put("book_id", AudioSdkManager.getCurrentBookId())
                        param.put("group_id", AudioSdkManager.getCurrentChapterId())
                        param.put("clicked_content", "play")
                        param.put("position", playerLayout?.getPlayEntrance())
                        ReportManager.onReport("click_window_player", param)
                    }
                    103 -> {
                        AudioSdkManager.pause()
                        val param = Params()
                        param.put("book_id", AudioSdkManager.getCurrentBookId())
                        param.put("group_id", AudioSdkManager.getCurrentChapterId())
                        param.put("clicked_content", "pause")
                        param.put("position", playerLayout?.getPlayEntrance())
                        ReportManager.onReport("click_window_player", param)
                    }
                    else -> {
                        // Any other state plays the current book if there is one. Without a book,
                        // the tap does nothing.
                        if (!TextUtils.isEmpty(AudioSdkManager.getCurrentBookId())) {
                            EventManager.instance.updatePlayType("manual_play")
                            PlayChainTraceMonitor.getInstance().startMonitor("click_global_play_duration")
                            AudioSdkManager.play()
                        }
                    }
                }
            }

            // Opens the full audio page. The book comes from the cached attempt until playStatus
            // reaches 2. The reader ids are passed only when entry was from the reader, and the
            // page also gets the layout theme as a flag.
            override fun onPlayerClick() {
                val readerBookId: String
                val readerChapterId: String
                if (hasReaderBook) { // 从阅读器进入的
                    readerBookId = this@GlobalPlayManager.readerBookId
                    readerChapterId = currentChapterId
                } else {
                    readerBookId = ""
                    readerChapterId = ""
                }
                var currentBookId = AudioSdkManager.getCurrentBookId()
                var currentChapterId = AudioSdkManager.getCurrentChapterId()

                // 尝试播放时取请求中的书籍
                if (playStatus != 2) {
                    val cachedRequest = tryPlayRequest
                    if (cachedRequest != null) {
                        currentBookId = cachedRequest.bookId
                        currentChapterId = cachedRequest.chapterId
                    }
                }

                if (isTryPlaying) {
                    EventManager.instance.continueListenPage = x()
                    val genre = AudioDataManager.getInstance().getGenre()
                    val param = Params()
                    param.put("popup_type", "recent_listen_popup")
                    param.put("book_id", currentBookId)
                    param.put("group_id", currentChapterId)
                    param.put("genre", genre)
                    param.put("clicked_content", "listen")
                    ReportManager.onReport("popup_click", param)
                    PlayChainTraceMonitor.getInstance().startMonitor("click_continue_listen")
                }

                val pageRecorder = getParentPage(ActivityRecordManager.getInstance().getCurrentActivity())
                    ?: PageRecorder()
                val rightTabName = playerLayout?.getPlayEntrance()
                val isTryPlay = isTryPlaying
                val listenProgress = AudioDataManager.getInstance().getProgress(currentBookId, currentChapterId)
                // A missing layout counts as theme 0. Only theme 5 sets the last flag.
                val theme: Any = playerLayout?.getTheme() ?: 0
                AudioLauncher.openAudioPage(
                    BaseApplication.getContext(),
                    currentBookId,
                    currentChapterId,
                    pageRecorder,
                    readerBookId,
                    readerChapterId,
                    rightTabName,
                    isTryPlay,
                    listenProgress,
                    theme == 5
                )

                // This report always uses the SDK's ids, even when the page was opened for the
                // cached attempt.
                val param = Params()
                param.put("book_id", AudioSdkManager.getCurrentBookId())
                param.put("group_id", AudioSdkManager.getCurrentChapterId())
                param.put("clicked_content", "player")
                param.put("position", playerLayout?.getPlayEntrance())
                ReportManager.onReport("click_window_player", param)
            }

            // Reports closing of a restored book first, using the cached attempt's ids while
            // playStatus is not 2. It then calls exit() and reports the window close.
            override fun onCloseClick() {
                if (isTryPlaying) {
                    isTryPlaying = false
                    var currentBookId = AudioSdkManager.getCurrentBookId()
                    var currentChapterId = AudioSdkManager.getCurrentChapterId()
                    if (playStatus != 2) {
                        val cachedRequest = tryPlayRequest
                        if (cachedRequest != null) {
                            currentBookId = cachedRequest.bookId
                            currentChapterId = cachedRequest.chapterId
                        }
                    }
                    val genre = AudioDataManager.getInstance().getGenre()
                    val param = Params()
                    param.put("popup_type", "recent_listen_popup")
                    param.put("book_id", currentBookId)
                    param.put("group_id", currentChapterId)
                    param.put("genre", genre)
                    param.put("clicked_content", "close")
                    ReportManager.onReport("popup_click", param)
                }

                exit()
                val param = Params()
                param.put("book_id", AudioSdkManager.getCurrentBookId())
                param.put("group_id", AudioSdkManager.getCurrentChapterId())
                param.put("clicked_content", "close")
                param.put("position", playerLayout?.getPlayEntrance())
                ReportManager.onReport("click_window_player", param)
            }

            // Always reports a continue-listen click, then opens the audio page for the cached or
            // current book with that book's stored progress.
            override fun onContinueListenClick() {
                var currentBookId = AudioSdkManager.getCurrentBookId()
                var currentChapterId = AudioSdkManager.getCurrentChapterId()

                // 尝试播放时取请求中的书籍
                if (playStatus != 2) {
                    val cachedRequest = tryPlayRequest
                    if (cachedRequest != null) {
                        currentBookId = cachedRequest.bookId
                        currentChapterId = cachedRequest.chapterId
                    }
                }

                EventManager.instance.continueListenPage = x()
                val genre = AudioDataManager.getInstance().getGenre()
                val param = Params()
                param.put("popup_type", "recent_listen_popup")
                param.put("book_id", currentBookId)
                param.put("group_id", currentChapterId)
                param.put("genre", genre)
                param.put("clicked_content", "listen")
                ReportManager.onReport("popup_click", param)
                PlayChainTraceMonitor.getInstance().startMonitor("click_continue_listen")

                val pageRecorder = getParentPage(ActivityRecordManager.getInstance().getCurrentActivity())
                    ?: PageRecorder()
                AudioLauncher.openAudioPage(
                    BaseApplication.getContext(),
                    currentBookId,
                    currentChapterId,
                    pageRecorder,
                    playerLayout?.getPlayEntrance(),
                    true,
                    AudioDataManager.getInstance().getProgress(currentBookId, currentChapterId)
                )
            }

            // The view's names for the clicks, handed on to the handlers above.
            override fun onToggleClick() = onPlayClick()

            override fun onCoverClick() = onPlayerClick()

            override fun onBookInfoClick() = onContinueListenClick()
        })
    }

    /**
     * A snapshot of one play attempt, used so H can replay it. autoPlay is the only mutable field
     * because setAutoPlay and H change it on the cached copy.
     */
    data class TryPlayRequest(
        val bookId: String,
        val chapterId: String,
        val progress: Float,
        val coverUrl: String?,
        var autoPlay: Boolean,
        val listener: AudioPlayer.CatalogListener?,
        val isPlayFromContinueListen: Boolean
    )
}
