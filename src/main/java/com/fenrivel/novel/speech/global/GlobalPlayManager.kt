/*
 * Keeps one app-wide audiobook playback session and the floating mini-player overlay that follows
 * the user from screen to screen. playChapter is the entry point: on its first call it registers
 * the phone-state listener, the headset broadcast receiver, the app foreground/background listener
 * and the activity lifecycle callbacks, then either binds a new AudioPlayer to the SDK's play
 * manager or seeks and resumes the session it already has. loadCatalogAndPlay fetches the chapter
 * catalog first when the cached one is missing, empty or for another book. After that first call,
 * each resumed activity gets the overlay added to its content view and each paused one has it
 * removed, while playerCallback turns engine events into bar progress, saved progress and
 * analytics events. closePlayer unbinds the player, saves its position and resets the overlay.
 */
package com.fenrivel.novel.speech.global

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.math.MathUtils

import com.facebook.drawee.drawable.AutoRotateDrawable
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.speech.HeadsetReceiver
import com.fenrivel.novel.speech.page.AudioPlayActivity

import dev.novel.app.audio.MediaSessionCallback
import dev.novel.app.audio.PlaySessionReporter
import dev.novel.app.audio.PlayStatsTracker
import dev.novel.app.audio.catalog.ChapterList
import dev.novel.app.audio.core.SpeechConfig
import dev.novel.app.audio.core.SpeedSettings
import dev.novel.app.audio.core.ToneSettings
import dev.novel.app.audio.core.TtsManager
import dev.novel.app.audio.global.PlayProgressManager
import dev.novel.app.audio.global.PlayerClickHandler
import dev.novel.app.audio.monitor.stage.UiState
import dev.novel.app.audio.monitor.stage.UiStateTracker
import dev.novel.app.data.api.BookApiClient
import dev.novel.base.app.lifecycle.PlayerEventListener
import dev.novel.base.app.lifecycle.PlayerHost
import analytics.event.Params as EventParams
import app.report2.ReportManager as Analytics
import dev.novel.base.util.Logger
import dev.novel.base.util.callback.ActivityCallbacks
import dev.speech.sdk.audio.SpeechSdk
import dev.speech.sdk.audio.player.AudioPlayer
import dev.speech.sdk.audio.player.ChapterSwitchHandler
import dev.speech.sdk.audio.player.PlayerCallback
import dev.speech.sdk.audio.player.engine.tts.TtsEngineHolder
import dev.speech.sdk.audio.player.model.PlayInfo
import dev.speech.sdk.common.log.AudioLog
import dev.widget.lib.image.util.ApiServiceLocator

import ebooks.reader.mytopia.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Singleton reached through instance; the private constructor leaves the lazy holder in the
 * companion as the only creator, so the init block runs once.
 */
class GlobalPlayManager private constructor() {
    /**
     * Overlay holding the floating player view; null until getOrCreateControlLayout first runs,
     * and only that method assigns it.
     */
    var controlLayout: GlobalPlayerControlLayout? = null
        private set

    /**
     * Builds the overlay on first use with the application context, so it does not hold any one
     * activity. Reading playerView also goes through here, so any access to the player view
     * creates the layout.
     */
    fun getOrCreateControlLayout(): GlobalPlayerControlLayout? {
        // 第一次使用时创建控制层
        if (controlLayout == null) {
            controlLayout = GlobalPlayerControlLayout(BaseApplication.getContext())
            // controlLayout is already assigned at this point, so the playerView getter re-enters
            // getOrCreateControlLayout and gets the new layout back instead of creating another.
            playerView?.setClickHandler(PlayerClickHandler(this))
            if (controlLayout != null) {
                // Applies an entrance that setPlayEntrance stored while no layout existed.
                setPlayEntrance(pendingPlayEntrance)
            }
        }
        return controlLayout
    }

    /**
     * Computed on every read, not stored, so each access goes through getOrCreateControlLayout.
     */
    val playerView: GlobalPlayerView?
        get() = getOrCreateControlLayout()?.globalPlayerView

    private var isViewAttached = false
    /**
     * True only between a ringing or off-hook event that paused active playback and the next idle
     * event.
     */
    private var pausedByCall = false
    private var isStarted = false
    private var receiversRegistered = false

    /**
     * Player this manager created most recently; playChapter compares it with the play manager's
     * current player to choose between rebinding and just seeking.
     */
    private var currentSession: AudioPlayer? = null

    /**
     * Auto-next handler this manager registered; kept so the previous one is removed before a new
     * one is added and only one stays in the play manager's list.
     */
    private var switchHandler: ChapterSwitchHandler? = null

    private var entrance: String = ""

    /**
     * Puts the player view back into the overlay after a drag moved it elsewhere. It does nothing
     * unless isDragging is set; the view is first detached from whatever parent holds it, since a
     * view can have only one parent, then re-added with its stored width and height.
     */
    fun restoreControlLayout() {
        val localView = getOrCreateControlLayout() ?: return
        if (!localView.isDragging) return
        localView.isDragging = false
        val parent = localView.globalPlayerView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(localView.globalPlayerView)
        }
        localView.addView(
            localView.globalPlayerView,
            FrameLayout.LayoutParams(localView.globalPlayerView.widthValue, localView.globalPlayerView.heightValue)
        )
    }

    /**
     * Restyles the player for a theme state. States 1 to 5 pick the white, yellow, green, blue and
     * black variants of the background, progress track and loading spinner, and any other value
     * falls back to the white ones. State 5 tints the toggle and close icons with the full color,
     * other states with a reduced alpha.
     */
    fun applyStateTint(state: Int, tintColor: Int) {
        playerView?.apply {
            // 1. 设置外部 tint 逻辑
            this.toggleTint = tintColor
            this.theme = state

            // 2. Icon tint
            if (state == 5) {
                toggleView?.let { iv ->
                    val d = iv.drawable
                    DrawableCompat.setTint(d, tintColor)
                    iv.setImageDrawable(d)
                }
                closeView?.let { iv ->
                    val d = iv.drawable
                    DrawableCompat.setTint(d, tintColor)
                    iv.setImageDrawable(d)
                }
                // In state 5 the foreground progress is a translucent white; every other state
                // uses plain white.
                progressView?.setProgressColor(ContextCompat.getColor(context, R.color.color_99FFFFFF))
            } else {
                toggleView?.let { iv ->
                    val alpha = 255.0 * 0.4f.toDouble()
                    val clampedAlpha = MathUtils.clamp(Math.ceil(alpha).toInt(), 0, 255)
                    val usedTint = if (clampedAlpha == 255) {
                        tintColor
                    } else {
                        ColorUtils.setAlphaComponent(tintColor, clampedAlpha)
                    }
                    val d = iv.drawable
                    DrawableCompat.setTint(d, usedTint)
                    iv.setImageDrawable(d)
                }
                closeView?.let { iv ->
                    val alpha = 255.0 * 0.4f.toDouble()
                    // Same computation as for the toggle icon, giving the same alpha of 103.
                    val clampedAlpha = MathUtils.clamp(Math.ceil(alpha).toInt(), 0, 255)
                    val usedTint = if (clampedAlpha == 255) {
                        tintColor
                    } else {
                        ColorUtils.setAlphaComponent(tintColor, clampedAlpha)
                    }
                    val d = iv.drawable
                    DrawableCompat.setTint(d, usedTint)
                    iv.setImageDrawable(d)
                }
                progressView?.setProgressColor(ContextCompat.getColor(context, R.color.white))
            }

            // 3. 设置进度条颜色
            progressView?.let { pv ->
                val c = context
                // Track color behind the progress, per state; unmatched states share state 1's
                // grey.
                val colorRes = when (state) {
                    1 -> R.color.color_FFACACAC
                    2 -> R.color.color_FFAB9D84
                    3 -> R.color.color_FF97A090
                    4 -> R.color.color_FF98A1AA
                    5 -> R.color.color_FF707070
                    else -> R.color.color_FFACACAC
                }
                pv.setBackgroundProgressColor(ContextCompat.getColor(c, colorRes))
            }

            // 4. 设置背景
            controlBg?.let { background ->
                val bgRes = when (state) {
                    1 -> R.drawable.bg_audio_play_float_white
                    2 -> R.drawable.bg_audio_play_float_yellow
                    3 -> R.drawable.bg_audio_play_float_green
                    4 -> R.drawable.bg_audio_play_float_blue
                    5 -> R.drawable.bg_audio_play_float_black
                    else -> R.drawable.bg_audio_play_float_white
                }
                background.setBackgroundResource(bgRes)
            }
            val d = ResourcesCompat.getDrawable(
                resources, when (state) {
                    1 -> R.drawable.progress_loading_tts_global_white
                    2 -> R.drawable.progress_loading_tts_global_yellow
                    3 -> R.drawable.progress_loading_tts_global_green
                    4 -> R.drawable.progress_loading_tts_global_blue
                    5 -> R.drawable.progress_loading_tts_global_black
                    else -> R.drawable.progress_loading_tts_global_white
                }, null
            )
            // Wraps the per-state loading drawable so it spins, one turn per 1000 ms interval.
            val drawable = AutoRotateDrawable(d, 1000)
            loadingView?.setImageDrawable(drawable)
        }
    }

    /**
     * Pauses playback when a call rings or is answered and remembers that it did so; playChapter
     * registers it only on Android M and later.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String) {
            logger.log(Log.INFO, "onCallStateChanged:$state")
            when (state) {
                TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                    // pausedByCall is set only when audio was actually playing, so a call during
                    // paused playback leaves it false.
                    if (SpeechSdk.getAudioPlayManager().currentPlayer?.isPlaying() == true) {
                        logger.log(Log.INFO, "current playing, trigger pause")
                        SpeechSdk.getAudioPlayManager().pause()
                        pausedByCall = true
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    // When the call ends, playback stays paused; the flag is only logged here and
                    // then cleared.
                    if (pausedByCall && SpeechSdk.getAudioPlayManager().currentPlayer?.isPaused() == true) {
                        logger.log(Log.INFO, "phone call end, trigger resume but do nothing")
                    }
                    pausedByCall = false
                }
            }
        }
    }

    /**
     * Registered for noisy-audio and headset-plug broadcasts during playChapter's one-time setup.
     */
    private val headsetReceiver: BroadcastReceiver = HeadsetStateChangeReceiver()

    /**
     * Entrance held until the overlay exists; getOrCreateControlLayout copies it across.
     */
    private var pendingPlayEntrance: String = ""

    /**
     * Sends the entrance straight to the overlay when it exists, or stores it for
     * getOrCreateControlLayout.
     */
    fun setPlayEntrance(entrance: String) {
        // 控制层还没创建时先暂存
        val layout = controlLayout
        if (layout == null) {
            pendingPlayEntrance = entrance
        } else {
            layout.playEntrance = entrance
        }
    }

    /**
     * Told when loadCatalogAndPlay's catalog is ready, from cache or network, or when its fetch
     * fails; the success call comes after playChapter has already run.
     */
    interface LoadCallback {
        fun onCatalogLoaded(bookId: String)
        fun onCatalogError(bookId: String, e: Throwable)
    }

    /**
     * Tears down playback and resets the overlay. With a bound player it stops it, marks it
     * detached and not started, saves its book, chapter, catalog index and position, releases the
     * TTS engine, clears the current player and tells state listeners and components to release.
     * The overlay steps below run whether or not a player was bound.
     */
    fun closePlayer() {
        if (SpeechSdk.getAudioPlayManager().currentPlayer != null) {
            // 退出播放：解绑当前播放器并释放引擎
            val manager = SpeechSdk.getAudioPlayManager()
            AudioLog.info("AudioCore-AudioPlayManager", "exit")
            if (manager.currentPlayer != null) {
                manager.stop()
                val player = manager.currentPlayer
                player.attached = false
                player.started = false
                // Saved before currentPlayer is cleared, while the player's fields are still
                // reachable, so a later session can read the position back.
                SpeechSdk.speechConfig.save(player.bookId, player.chapterId, player.catalogIndex, player.lastPosition)
            }
            TtsEngineHolder.engine.release()
            manager.currentPlayer = null
            for (listener in manager.playerStateListeners) {
                listener.onRelease()
            }
            for (component in manager.components.values) {
                component.release()
            }
        }
        removeFromParent()
        // Runs after removal so a view left mid-drag goes back inside the overlay, which the next
        // attach reuses.
        restoreControlLayout()

        playerView?.setProgress(0F)

        val localView = getOrCreateControlLayout()
        localView?.let {
            // Parks the player at the overlay's start margin, marginBottom above the screen
            // bottom; touchPoint is cleared so the next attach does not restore an old drag spot.
            it.globalPlayerView.x = it.marginStart.toFloat()
            it.globalPlayerView.y = it.screenHeight - it.marginBottom.toFloat()
            it.touchPoint = null
        }

        // playChapter writes true to this flag; false here marks playback as closed.
        PlayProgressManager.instance.sharedPreferences.edit()
            .putBoolean("key_audio_play_closed_flag", false)
            .apply()
        isViewAttached = false
    }

    /**
     * Detaches the overlay from its current parent, if any, keeping the instance for the next
     * attach.
     */
    fun removeFromParent() {
        val layout = controlLayout ?: return
        val parent = layout.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(controlLayout)
        }
    }


    /**
     * Adds the overlay over the activity's content and positions the player once layout has
     * finished. Only AbsActivity pages that allow the player get it, and only while the play
     * manager has a current player.
     */
    fun attachToActivity(activity: Activity) {
        // 仅对 AbsActivity 且应添加的页面生效
        if (activity !is AbsActivity || !activity.shouldShowGlobalPlayer()) return

        // 有播放器实例时才添加控制层
        if (SpeechSdk.getAudioPlayManager().currentPlayer == null) return

        // 先把播放器视图放回控制层
        restoreControlLayout()

        // 先移除旧的父容器，防止重复添加
        removeFromParent()

        // android.R.id.content holds the activity's layout; MATCH_PARENT lets the overlay cover it
        // so the player can sit anywhere on screen.
        val container = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The same overlay instance is added each time; the removeFromParent call above keeps it
        // from being added while it still has a parent.
        container.addView(getOrCreateControlLayout(), lp)
        isViewAttached = true
        // Coordinates are only reliable after layout, hence this listener; it removes itself on
        // its first call so positioning runs once per attach.
        getOrCreateControlLayout()?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                getOrCreateControlLayout()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                getOrCreateControlLayout()?.let { localView ->
                    if (!localView.isDragging) {

                        // ① 优先使用记录的位置（用户上次拖动）
                        val tp = localView.touchPoint
                        // Priority: the saved drag point, then the view's current non-zero
                        // coordinates, then the default layout params; each path clamps the view
                        // into the activity's visible area.
                        if (tp != null) {
                            val targetX = tp.x
                            val targetY = localView.touchPoint?.y
                            localView.touchPoint = null

                            // A zero in either coordinate counts as no saved point and falls
                            // through to the next option; the point has already been cleared
                            // either way.
                            if (targetX != 0f && targetY != 0f) {
                                localView.globalPlayerView.x = targetX ?: 0f
                                localView.globalPlayerView.y = targetY ?: 0f
                                localView.clampToVisibleArea(activity)
                                applyStateTint(
                                    1,
                                    ContextCompat.getColor(activity, R.color.theme_text_skwhite)
                                )
                                // Returns early because the tint was just applied; the other paths
                                // get it after the block.
                                return
                            }
                        }

                        // ② 使用已有坐标（视图已经被用户或系统放置过）
                        val currX = localView.globalPlayerView.x
                        val currY = localView.globalPlayerView.y
                        if (currX != 0f && currY != 0f) {
                            localView.globalPlayerView.x = currX
                            localView.globalPlayerView.y = currY
                            localView.clampToVisibleArea(activity)
                        } else {
                            // ③ 最后用默认布局
                            val defaultLayout = localView.buildLayoutParams()
                            // Default placement from the overlay's own layout params, used while
                            // the view still has a zero coordinate.
                            localView.globalPlayerView.layoutParams = defaultLayout
                            localView.clampToVisibleArea(activity)
                        }
                    }
                }
                // Always theme state 1 with the theme's white text color, whatever the page.
                applyStateTint(
                    1,
                    ContextCompat.getColor(activity, R.color.theme_text_skwhite)
                )
            }
        })
    }


    /**
     * Load catalog (if necessary) then start playback.
     */
    fun loadCatalogAndPlay(
        bookId: String,
        chapterId: String,
        progress: Float,
        entrance: String?,
        loadCallback: LoadCallback?,
        resetOffset: Boolean,
    ) {
        val existing: ChapterList? = TtsManager.instance.chapterList
        // A cached catalog counts only if it belongs to this book and has chapters; otherwise it
        // is fetched.
        val hasCatalog = if (existing != null && bookId == existing.bookId) {
            !ApiServiceLocator.isEmpty(existing.chapters)
        } else {
            false
        }

        if (hasCatalog) {
            playChapter(bookId, chapterId, progress, entrance, resetOffset)
            loadCallback?.onCatalogLoaded(bookId)
            return
        }

        // The fetch runs on the IO scheduler and its result is handled on the main thread, where
        // playChapter and the view updates take place.
        BookApiClient.instance
            .fetchCatalogFromBook(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { chapters ->
                val manager = TtsManager.instance
                // Fetched chapters go into TtsManager's current chapterList when one exists;
                // playback starts either way.
                if (chapters != null) {
                    manager.chapterList?.let { list ->
                        list.chapters = chapters
                    }
                }
                playChapter(bookId, chapterId, progress, entrance, resetOffset)
                loadCallback?.onCatalogLoaded(bookId)
                logger.log(Log.INFO, "fetchRemoteCatalogList success: $chapters")
            }, CatalogErrorHandler(loadCallback, bookId))
    }


    // Core playback API
    fun playChapter(
        bookId: String,
        chapterId: String,
        progress: Float,
        entrance: String?,
        isReset: Boolean,
    ) {
        // one-shot init
        if (!receiversRegistered) {
            // The flag is set before any registration, so a failure below is not retried on later
            // calls; receiver registration swallows its own errors.
            receiversRegistered = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val tm =
                    BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                logger.log(Log.INFO, "do initPhoneCallListener phoneCallListener:$phoneStateListener")
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
            try {
                val intentFilter = IntentFilter()
                intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
                }
                BaseApplication.getContext().registerReceiver(headsetReceiver, intentFilter)
            } catch (e: Throwable) {
            }
            // From here the activity callbacks add and remove the overlay on each resume and
            // pause; before the first playChapter call nothing attaches it automatically.
            PlayerHost.dispatcher.addListener(playbackCallback)
            BaseApplication.getApplication()
                .registerActivityLifecycleCallbacks(activityCallbacks)
        }

        // book progress update
        PlayProgressManager.instance.sharedPreferences.edit()
            .putBoolean("key_audio_play_closed_flag", true)
            .apply()
        // Progress is saved and stored in TtsManager before the engine is touched, so the seek
        // branch below reads the value just passed in.
        PlayProgressManager.instance.saveProgress(bookId, chapterId, progress, entrance)
        TtsManager.instance.setProgress(bookId, chapterId, progress)

        // analytics
        PlayStatsTracker.instance.updatePlayType("manual_play")
        // Play type and entrance are set to manual_play and reader on every call, whatever
        // entrance argument was passed.
        PlayStatsTracker.instance.updateEntrance("reader")


        // engine
        val offset = SpeechSdk.speechConfig.getCatalogIndex(bookId, chapterId)

        // A new AudioPlayer is built when there is no session, the play manager holds a different
        // player, the book, chapter or catalog index changed, or the session is neither playing
        // nor paused. Otherwise the existing player is kept. Example: the same book and chapter
        // while paused goes to the else branch, which seeks and resumes.
        if (currentSession == null || SpeechSdk.getAudioPlayManager().currentPlayer != currentSession || currentSession?.chapterId != chapterId || currentSession?.bookId != bookId || currentSession?.catalogIndex != offset || (currentSession?.isPlaying() != true && currentSession?.isPaused() != true)) {
            currentSession = AudioPlayer.create(bookId, chapterId)
            SpeechSdk.getAudioPlayManager().setPlayerCallback(playerCallback)

            // 绑定新的播放器，解绑旧的
            val manager = SpeechSdk.getAudioPlayManager()
            val newPlayer = currentSession
            // If create gave null, the old player's cached items are cleared and it is unbound,
            // leaving the manager with no current player.
            if (newPlayer == null) {
                val oldPlayer = manager.currentPlayer
                if (oldPlayer != null) {
                    oldPlayer.dataSource.cache.items.clear()
                    oldPlayer.attached = false
                }
                manager.currentPlayer = null
            } else {
                val oldPlayer = manager.currentPlayer
                // Binding the same instance again is only logged, so listeners are not told of a
                // change that did not happen.
                if (oldPlayer === newPlayer) {
                    AudioLog.debug("AudioCore-AudioPlayManager", "context have binded (" + newPlayer.bookId + ")")
                } else {
                    if (oldPlayer != null) {
                        // The old player is stopped before the switch, then detached, marked not
                        // started and its book, chapter, catalog index and position saved.
                        manager.stop()
                    }
                    val previousPlayer = manager.currentPlayer
                    manager.currentPlayer = newPlayer
                    if (previousPlayer != null) {
                        previousPlayer.attached = false
                        previousPlayer.started = false
                        SpeechSdk.speechConfig.save(
                            previousPlayer.bookId,
                            previousPlayer.chapterId,
                            previousPlayer.catalogIndex,
                            previousPlayer.lastPosition
                        )
                    }
                    manager.currentPlayer.attached = true
                    // Listeners receive the old and new player; the old one is null on the first
                    // bind.
                    for (listener in manager.playerStateListeners) {
                        listener.onPlayerChanged(previousPlayer, manager.currentPlayer)
                    }
                }
            }

            playerView?.setProgress(0F)

            // reset start offset
            if (isReset) SpeechSdk.getAudioPlayManager().setStartOffset(-1)

            // auto-next handler
            switchHandler?.let { SpeechSdk.getAudioPlayManager().chapterSwitchHandlers.remove(it) }
            // Called by the play manager when a chapter ends. It returns false when there is no
            // session chapter, the current chapter is playable, the status is 1003 or any value
            // not listed, or no next chapter is found; status 1001 returns true without switching,
            // and 1002 searches ahead for the next playable chapter.
            val handler = object : ChapterSwitchHandler {
                override fun onAutoSwitch(): Boolean {
                    UiStateTracker.startTiming("click_change_chapter_duration")
                    PlayStatsTracker.instance.updatePlayType("auto_play")
                    val cur = currentSession?.chapterId ?: return false
                    if (TtsManager.instance.findChapterList()?.isPlayable(cur) == true) return false
                    val status = TtsManager.instance.findChapterList()?.getChapterStatus(cur)
                    when (status) {
                        1003 -> return false
                        1002 -> {
                            var nextId: String? = null
                            TtsManager.instance.findChapterList()?.let { list ->
                                nextId = ""
                                val idx = list.indexOf(cur)
                                if (idx >= 0 && idx != list.chapters.size - 1) {
                                    // Looks at no more than 19 chapters past the current one.
                                    // Example: idx 5 in 100 chapters gives last = min(99, 24) =
                                    // 24, scanning 6..24; a current chapter at the end of the list
                                    // or missing from it skips the scan.
                                    val last = minOf(list.chapters.size - 1, idx + 20 - 1)
                                    for (i in (idx + 1)..last) {
                                        if (!list.isPlayable(list.chapters[i].chapterId)) continue
                                        nextId = list.chapters[i].chapterId
                                        break
                                    }
                                }
                            }
                            // nextId stays null or empty when there is no list or no playable
                            // chapter in range, and the handler returns false.
                            if (TextUtils.isEmpty(nextId)) return false
                            val engine = SpeechSdk.getAudioPlayManager()
                            val cp = engine.currentPlayer
                            // Switches only when the target differs from the player's chapter, yet
                            // returns true in both cases; chapterSwitcher receives the old id then
                            // the new one.
                            if (cp != null && !TextUtils.equals(nextId, cp.chapterId)) {
                                engine.currentPlayer.switchTo(nextId, -1)
                                engine.chapterSwitcher.onChapterChanged(
                                    engine.currentPlayer.chapterId,
                                    nextId
                                )
                            }
                            return true
                        }

                        1001 -> return true
                    }
                    return false
                }
            }
            switchHandler = handler
            SpeechSdk.getAudioPlayManager().chapterSwitchHandlers.add(handler)
        } else {
            currentSession?.let {
                // Existing session: seeks to the position TtsManager derives from the catalog
                // index and the progress stored above, then resumes only if paused; a playing
                // session keeps playing from the new spot.
                SpeechSdk.getAudioPlayManager().seekTo(
                    TtsManager.instance.seekBy(
                        bookId,
                        chapterId,
                        offset.toInt(),
                        TtsManager.instance.getProgress(bookId, chapterId)
                    ).toLong()
                )
                if (it.isPaused()) SpeechSdk.getAudioPlayManager().resume()
            }
        }

        playerView?.let {
            ApiServiceLocator.loadImage(it.bookCover, entrance)
        }
    }

    /**
     * With a player bound, going to the background reports play duration and marks the entrance as
     * background; coming to the foreground does nothing here, since onActivityResumed handles the
     * return.
     */
    private val playbackCallback = object : PlayerEventListener {
        override fun onAppForeground() {
        }

        override fun onAppBackground() {
            if (SpeechSdk.getAudioPlayManager().currentPlayer != null) {
                PlaySessionReporter.reportPlayDuration(
                    currentSession?.bookId,
                    currentSession?.chapterId,
                    controlLayout?.playEntrance,
                    null,
                    PlayStatsTracker.instance.getChannelInfo(),
                    true
                )
                PlayStatsTracker.instance.updateEntrance("background")
            }
        }
    }

    /**
     * Moves the overlay with the visible activity: removed when one pauses, added to the next one
     * that resumes.
     */
    private val activityCallbacks: ActivityCallbacks = object : ActivityCallbacks {
        override fun onActivityPaused(activity: Activity) {
            removeFromParent()
        }

        override fun onActivityResumed(activity: Activity) {
            attachToActivity(activity)
            // With a player bound, resume reports duration and picks the entrance again: a pending
            // background entrance restores the stored one, otherwise the play page, the reader
            // page and any other page give playpage, reader and window_player.
            if (SpeechSdk.getAudioPlayManager().currentPlayer != null) {
                PlaySessionReporter.reportPlayDuration(
                    currentSession?.bookId,
                    currentSession?.chapterId,
                    controlLayout?.playEntrance,
                    null,
                    PlayStatsTracker.instance.getChannelInfo(),
                    true
                )

                val a = PlayStatsTracker.instance
                if (a.pendingEntrance == "background") {
                    a.updateEntrance(a.entrance)
                } else if (activity is AudioPlayActivity) {
                    a.updateEntrance("playpage")
                } else if (activity is AbsActivity && activity.getPageName() == "Reader_Activity") {
                    a.updateEntrance("reader")
                } else {
                    a.updateEntrance("window_player")
                }
            }
        }
    }

    /**
     * Engine events, installed on the play manager by playChapter each time a new session is
     * bound.
     */
    private val playerCallback: PlayerCallback? = object : PlayerCallback {
        override fun onRenderStart() {
            logger.log(Log.INFO, "onRenderStart")
            UiStateTracker.onStageEnd(UiState.STATE_ENGINE_RENDER_START)
        }

        override fun onCompletion() {
            logger.log(Log.INFO, "onCompletion")
            playerView?.setProgress(1F)
        }

        // Reports the final duration with the chapter's saved progress and false as the last flag,
        // where the lifecycle reports pass true.
        override fun onPlayerOver() {
            val cId = TtsManager.instance.getProgress(
                currentSession?.bookId,
                currentSession?.chapterId
            )
            logger.log(Log.INFO, "onPlayerOver:$cId")

            PlaySessionReporter.reportPlayDuration(
                currentSession?.bookId,
                currentSession?.chapterId,
                controlLayout?.playEntrance,
                cId,
                PlayStatsTracker.instance.getChannelInfo(),
                false
            )

        }

        // Sends an audio_fail event with book, chapter, entrance, tone, speed name, earphone
        // status, play type and the error code, added on top of any channel parameters.
        override fun onError(err: Int) {
            logger.log(Log.INFO, "onError:$err")
            val bookId = currentSession?.bookId
            val chapterId = currentSession?.chapterId
            val positionInBook = currentSession?.catalogIndex?.toInt() ?: 0

            val playEntrance = PlayStatsTracker.instance.playType

            val bean = PlayStatsTracker.instance.getChannelInfo()
            val params = EventParams()
            if (bean != null) {
                params.putAll(bean.extraParams)
            }
            params.put("book_id", bookId)
            params.put("group_id", chapterId)
            params.put("play_entrance", controlLayout?.playEntrance)
            params.put("tone", ToneSettings.instance.currentToneId)
            // speed
            val index = SpeedSettings.speedIds.indexOf(SpeedSettings.instance.getSpeedConfig(bookId).speedId)
            // An unknown speed id gives index -1 and falls back to speedNames[2]; the same rule is
            // used for audio_play.
            params.put(
                "speed",
                if (index >= 0) {
                    SpeedSettings.speedNames[index]
                } else {
                    SpeedSettings.speedNames[2]
                }
            )
            params.put(
                "earphone_status",
                PlayStatsTracker.instance.getEarphoneStatus()
            )
            params.put("play_type", playEntrance)
            params.put("fail_reason", err)
            Analytics.report(
                "audio_fail",
                params
            )
        }

        override fun onFetchAudioInfo(
            newChapter: Boolean,
            info: PlayInfo?
        ) {
            logger.log(Log.INFO, "onFetchAudioInfo playInfo:${info?.toneId}")
            UiStateTracker.onStage(UiState.STATE_REQUEST_DATA_GETBACK)

            // Tone ids rotate only for info that was not cached: current becomes previous, the
            // info's tone becomes current and userSelected is cleared.
            if (info != null && !info.isCached) {
                val tone = ToneSettings.instance
                tone.previousToneId = tone.currentToneId
                tone.currentToneId = info.toneId.toInt()
                tone.userSelected = false
            }
        }

        override fun onUiStateChanged(state: Int) {
            logger.log(Log.INFO, "onUiStateChanged:$state")
            playerView?.setCurrentState(state)
            // State 103 stamps playStartTime and sends an audio_play event; detail_type from the
            // channel parameters is removed before the other fields are added.
            if (state == 103) {
                val bookId = currentSession?.bookId
                val chapterId = currentSession?.chapterId
                val playEntrance = controlLayout?.playEntrance
                val bean = PlayStatsTracker.instance.getChannelInfo()

                PlayStatsTracker.instance.playStartTime = SystemClock.elapsedRealtime()

                val params = EventParams()
                if (bean != null) {
                    params.putAll(bean.extraParams)
                    if (params.map.containsKey("detail_type")) {
                        params.map.remove("detail_type")
                    }
                }
                params.put("book_id", bookId)
                params.put("group_id", chapterId)
                params.put("play_entrance", playEntrance)

                params.put(
                    "tone",
                    ToneSettings.instance.currentToneId
                )
                // speed
                val index = SpeedSettings.speedIds.indexOf(SpeedSettings.instance.getSpeedConfig(bookId).speedId)

                params.put(
                    "speed",
                    index.let {
                        if (it >= 0) {
                            SpeedSettings.speedNames[it]
                        } else {
                            SpeedSettings.speedNames[2]
                        }
                    })
                params.put(
                    "earphone_status",
                    PlayStatsTracker.instance.getEarphoneStatus()
                )
                params.put(
                    "play_type",
                    PlayStatsTracker.instance.playType
                )

                Analytics.report(
                    "audio_play",
                    params
                )
            }
        }

        override fun onProgressUpdate(
            info: PlayInfo,
            current: Int,
            duration: Int
        ) {
            // Guards the division, since a zero duration would give NaN or infinity. Example:
            // current 30000 and duration 120000 give 0.25 for the bar.
            if (duration == 0) return
            playerView?.setProgress(current.toFloat() / duration)
            // Saved progress uses the same ratio with a null entrance, so the latest position
            // survives a close or crash.
            PlayProgressManager.instance.saveProgress(
                info.bookId, info.chapterId,
                current.toFloat() / duration,
                null
            )
        }

        // Replaces the media session on each start: releases the old one, builds a new one on
        // HeadsetReceiver with a broadcast PendingIntent, enables media-button and
        // transport-control handling, runs its callbacks on the main thread and activates it.
        override fun onPlayerStart() {
            logger.log(Log.INFO, "onPlayerStart")
            UiStateTracker.onStage(UiState.STAGE_ENGINE_START_PLAY)

            val info = BaseApplication.getContext()

            HeadsetReceiver.mediaSession?.release()
            val broadcastReceiver =
                ComponentName(
                    HeadsetReceiver::class.java.`package`.name,
                    HeadsetReceiver::class.java.name
                )
            val intent = Intent(
                BaseApplication.getContext(),
                HeadsetReceiver::class.java
            )
            // The request code follows uptime, so successive starts normally get separate
            // PendingIntents, and FLAG_UPDATE_CURRENT refreshes any match.
            val pendingIntent = PendingIntent.getBroadcast(
                info,
                SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            HeadsetReceiver.mediaSession =
                MediaSessionCompat(
                    info,
                    "Audio",
                    broadcastReceiver,
                    pendingIntent
                )
            HeadsetReceiver.mediaSession?.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )


            HeadsetReceiver.mediaSession?.setCallback(
                MediaSessionCallback()
                , Handler(Looper.getMainLooper())
            )
            if (HeadsetReceiver.mediaSession?.isActive == false) {
                HeadsetReceiver.logger.log(Log.INFO, "active media session")
                HeadsetReceiver.mediaSession?.setActive(true)
            }
        }

        // On a chapter change the previous chapter's progress is reset to 0; without a session
        // nothing happens.
        override fun onItemChanged(
            oldIndex: String?,
            newIndex: String?
        ) {
            logger.log(Log.INFO, "onItemChanged currentChapterId:$newIndex")
            val bookId = currentSession?.bookId
            if (bookId == null) return
            if (oldIndex != null) {
                TtsManager.instance.setProgress(bookId, oldIndex, 0f)
            }
        }
    }


    companion object {

        /**
         * SYNCHRONIZED lazy ensures concurrent first accesses construct only one manager.
         */
        private val instanceLazy: Lazy<GlobalPlayManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalPlayManager() }

        val instance: GlobalPlayManager
            get() = instanceLazy.value

        /**
         * Shared logger, also used by HeadsetStateChangeReceiver.
         */
        val logger: Logger = Logger("Audio-GlobalPlayManager", 3)
    }

    /**
     * Installs a fresh SpeechConfig on the SDK when the singleton is built, before any save or
     * getCatalogIndex call made through this manager.
     */
    init {
        SpeechSdk.speechConfig = SpeechConfig()
    }

    /**
     * Error consumer for the catalog fetch: logs the failure and passes it on with the book id;
     * playback is not started on this path.
     */
    private class CatalogErrorHandler(
        private val callback: LoadCallback?,
        private val bookId: String
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logger.log(Log.ERROR, "fetchRemoteCatalogList failed: $t")
            if (callback != null) {
                callback.onCatalogError(bookId, t)
            }
        }
    }
}
