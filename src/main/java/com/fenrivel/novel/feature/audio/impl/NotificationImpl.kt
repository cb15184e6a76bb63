/*
 * Provides the player SDK's audio notification and handles its button clicks. Being an object, it
 * registers one BroadcastReceiver for six actions the first time it is accessed. buildNotification
 * attaches PendingIntents from getIntent that carry those same actions, so each button press comes
 * back to onReceive. Both sides take the chapter from GlobalPlayManager's pending try-play request
 * when there is one, and otherwise from AudioSdkManager's current item, which keeps the enabled or
 * greyed icons consistent with what a click does. Covers load asynchronously and are cached by
 * URL, and isEnabled combines remote config with a flag that the close action clears.
 */
package com.fenrivel.novel.feature.audio.impl

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import analytics.event.Params
import app.report2.ReportManager
import app.image.ImageLoaderUtils
import app.image.LogUtils2
import app.audio.event.EventManager
import app.audio.manager.AudioDataManager
import app.audio.mediasession.NotificationBitmapConsumer
import app.audio.model.AudioSeekEvent
import app.audio.monitor.PlayChainTraceMonitor
import app.audio.playback.AudioSdkManager
import app.settings.ssconfig.SsConfigManager
import app.novel.biz.ssconfig.model.AudioNotificationV425Model
import app.player.sdk.base.api.PlayerSdk
import app.player.sdk.base.api.notification.IAudioNotification
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager
import com.fenrivel.novel.feature.audio.page.AudioPlayActivity
import com.xs.fm.player.sdk.component.service.FMPlayService
import ebooks.reader.mytopia.R
import ebooks.reader.mytopia.audio.R as AudioR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object NotificationImpl : IAudioNotification {
    @JvmField
    var cachedBitmap: Bitmap? = null
    /**
     * URL whose cover load was last started; buildNotification compares the current URL against it
     * to decide whether to reload.
     */
    private var cachedCoverUrl: String? = null
    /**
     * The pending cover load, disposed before a new one starts so that only the latest URL's load
     * stays subscribed.
     */
    private var coverDisposable: Disposable? = null
    var isShowing = false
    /** Set when playing from the audio control entrance failed, cleared when playback starts. */
    @JvmField
    var hasPlayError = false
    /**
     * Cleared by the close action and writable through needShowNotification; isEnabled returns
     * false while it is false.
     */
    private var notificationEnabled = true

    /** notificationEnabled for the global player, which turns it on when playing and off on exit. */
    var needShowNotification: Boolean
        get() = notificationEnabled
        set(value) {
            notificationEnabled = value
        }

    /**
     * Shown while no cover matches the current URL; it is decoded once on first use, without
     * locking.
     */
    private val placeholderBitmap by lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(
            BaseApplication.getContext().resources,
            R.drawable.icon_book_place_holder
        )
    }

    // Handles the clicks on the notification's buttons.
    private val receiver = object : BroadcastReceiver() {
        // Runs for each broadcast of a registered action. clickedContent stays empty for unknown
        // actions and for toggle states other than 101 and 103, and an empty value skips the click
        // report at the end.
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils2.i("NotificationImpl", "onReceive action: " + intent.action)
            val request = GlobalPlayManager.getInstance().getTryPlayRequest()
            // The pending try-play request's chapter wins over the SDK's current item, which is
            // the same rule buildNotification uses to pick the previous and next icons.
            val currentChapterId = request?.chapterId ?: AudioSdkManager.getCurrentItemId()
            var clickedContent = ""
            when (intent.action) {
                "com.fenrivel.novel.feature.audio.notification.play.close" -> {
                    // Close reports the click first, then turns the notification off so that
                    // isEnabled returns false, stops playback and stops the play service.
                    ReportManager.reportEvent("close_audio_control", Params())
                    notificationEnabled = false
                    AudioSdkManager.stop()
                    BaseApplication.getContext()
                    PlayerSdk.config
                    FMPlayService.stopService()
                }
                "com.fenrivel.novel.feature.audio.notification.play.toggle" -> {
                    GlobalPlayManager.getInstance().setPlayEntrance("audio_control")
                    // Only states 101 and 103 act; in any other state a toggle click does nothing
                    // and is not reported.
                    when (AudioSdkManager.getPlayState()) {
                        101 -> {
                            EventManager.getInstance().setStartType("manual_play")
                            PlayChainTraceMonitor.getInstance().startTrace("click_play_button_duration")
                            // A pending request with nothing played yet is replayed through
                            // tryPlay. Otherwise playback is resumed.
                            if (GlobalPlayManager.playStatus != 2 && request != null) {
                                GlobalPlayManager.getInstance().tryPlay(
                                    request.bookId,
                                    request.chapterId,
                                    request.progress,
                                    request.coverUrl,
                                    true,
                                    request.listener,
                                    request.isPlayFromContinueListen
                                )
                            } else {
                                AudioSdkManager.resume()
                            }
                            clickedContent = "play"
                        }
                        103 -> {
                            AudioSdkManager.pause()
                            clickedContent = "pause"
                        }
                    }
                }
                "com.fenrivel.novel.feature.audio.notification.play.backward" -> {
                    // Rewinds by 15000, clamped at 0: from 9000 the seek goes to 0, and from 40000
                    // it goes to 25000. The clamped position is also posted on the bus with the
                    // current book id, or with an empty id when no book is loaded.
                    val position = (AudioSdkManager.getPosition() - 15000).coerceAtLeast(0)
                    AudioSdkManager.seekTo(position.toLong())
                    val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
                    BusProvider.post(AudioSeekEvent(bookId, position))
                    clickedContent = "fast_backward_15s"
                }
                "com.fenrivel.novel.feature.audio.notification.play.next" -> {
                    // Next runs only if the current book has a chapter after currentChapterId and
                    // the chapter code is not 1001, the same condition that picks the enabled next
                    // icon in buildNotification.
                    val chapterCode =
                        AudioDataManager.getInstance().getCurrentBookInfo()?.getChapterCode(currentChapterId)
                    val dataManager = AudioDataManager.getInstance()
                    val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
                    if (!TextUtils.isEmpty(dataManager.getNextChapterId(bookId, currentChapterId)) &&
                        (chapterCode == null || chapterCode != 1001)
                    ) {
                        PlayChainTraceMonitor.getInstance().startTrace("click_change_chapter_duration")
                        // With a pending request, the next chapter is resolved from the request's
                        // own book and chapter and played from 0 through tryPlay; without a
                        // request, the SDK advances on its own.
                        if (request != null) {
                            val nextChapterId =
                                AudioDataManager.getInstance().getNextChapterId(request.bookId, request.chapterId) ?: ""
                            if (!TextUtils.isEmpty(nextChapterId)) {
                                GlobalPlayManager.getInstance().tryPlay(
                                    request.bookId,
                                    nextChapterId,
                                    0f,
                                    request.coverUrl,
                                    true,
                                    request.listener,
                                    false
                                )
                            }
                        } else {
                            AudioSdkManager.playNextChapter()
                        }
                    }
                    // This is set even when the guard above skipped the action, so every next
                    // click is reported.
                    clickedContent = "next"
                }
                "com.fenrivel.novel.feature.audio.notification.play.prev" -> {
                    val dataManager = AudioDataManager.getInstance()
                    val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
                    // Unlike next, previous is gated only on a previous chapter id existing; the
                    // chapter code is not checked.
                    if (!TextUtils.isEmpty(dataManager.getPrevChapterId(bookId, currentChapterId))) {
                        PlayChainTraceMonitor.getInstance().startTrace("click_change_chapter_duration")
                        if (request != null) {
                            val prevChapterId =
                                AudioDataManager.getInstance().getPrevChapterId(request.bookId, request.chapterId) ?: ""
                            if (!TextUtils.isEmpty(prevChapterId)) {
                                GlobalPlayManager.getInstance().tryPlay(
                                    request.bookId,
                                    prevChapterId,
                                    0f,
                                    request.coverUrl,
                                    true,
                                    request.listener,
                                    false
                                )
                            }
                        } else {
                            AudioSdkManager.playPrevChapter()
                        }
                    }
                    // Reported as "pre" whether or not a chapter change happened.
                    clickedContent = "pre"
                }
                "com.fenrivel.novel.feature.audio.notification.play.forward" -> {
                    // Adds 15000 to the position, so 20000 becomes 35000; coerceAtLeast only
                    // bounds the result from below.
                    val position = (AudioSdkManager.getPosition() + 15000).coerceAtLeast(0)
                    AudioSdkManager.seekTo(position.toLong())
                    val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
                    BusProvider.post(AudioSeekEvent(bookId, position))
                    clickedContent = "fast_forward_15s"
                }
            }
            // The report reads the book and chapter ids from AudioSdkManager, not from the pending
            // request used above.
            if (!TextUtils.isEmpty(clickedContent)) {
                val bookId = AudioSdkManager.getCurrentBookId()
                val chapterId = AudioSdkManager.getCurrentItemId()
                val params = Params()
                params.put("book_id", bookId)
                params.put("group_id", chapterId)
                params.put("clicked_content", clickedContent)
                ReportManager.reportEvent("click_audio_control", params)
            }
        }
    }

    /**
     * Runs once, on first access of the object; the receiver is registered on the application
     * context, so it is not tied to any activity's lifetime.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.toggle")
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.close")
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.prev")
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.next")
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.backward")
        filter.addAction("com.fenrivel.novel.feature.audio.notification.play.forward")
        BaseApplication.getContext().registerReceiver(receiver, filter)
    }

    /**
     * The channel name comes from a string resource, so it follows the app's locale.
     */
    override fun getChannelName(): String {
        return BaseApplication.getContext().getString(R.string.notification_audio)
    }

    override fun buildNotification(context: Context, builder: NotificationCompat.Builder): Notification {
        // The config is read on every build, so a config change takes effect the next time the
        // notification is built.
        val config = SsConfigManager.getValue("audio_notification_v425", AudioNotificationV425Model())
        val audioMode = config.group

        // 1. 封面获取
        val coverUrl = AudioDataManager.getInstance().bookInfo?.coverUrl
        // 封面URL变化时，重新加载封面；否则复用缓存的Bitmap
        if (!coverUrl.isNullOrEmpty() && coverUrl != cachedCoverUrl) {
            cachedCoverUrl = coverUrl
            cachedBitmap = null
            coverDisposable?.dispose()
            coverDisposable = ImageLoaderUtils.loadBitmap(cachedCoverUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationBitmapConsumer<Any>(context))
        }
        // The cached bitmap is used only while it is set and belongs to the current URL. Right
        // after a URL change it was cleared above, so the placeholder shows until the load fills
        // it in. A null coverUrl with an older cached URL also shows the placeholder.
        val currentBitmap = if (cachedBitmap != null && coverUrl == cachedCoverUrl) cachedBitmap else placeholderBitmap

        // 2. 播放参数
        val request = GlobalPlayManager.getInstance().getTryPlayRequest()
        // Uses the same request-first chapter rule as onReceive, so the icons match what a click
        // will do.
        val currentChapterId = request?.chapterId ?: AudioSdkManager.getCurrentItemId()

        // 3. MediaStyle
        val mediaStyle = MediaStyle()
            .setShowActionsInCompactView(0, 1, 2)

        // Config group 2 swaps previous and next for 15-second backward and forward. Actions are
        // added in a fixed order because setShowActionsInCompactView(0, 1, 2) shows only the first
        // three added, so close appears only in the expanded view.
        val isSeriesBook = audioMode == 2

        // 5. 按钮逻辑
        // Action 1: 通常是 Previous 或 Backward
        if (isSeriesBook) {
            builder.addAction(
                AudioR.drawable.icon_audio_notification_backward,
                "play backward",
                getIntent("com.fenrivel.novel.feature.audio.notification.play.backward")
            )
        } else {
            val dataManager = AudioDataManager.getInstance()
            val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
            // The previous button is always attached. Only its icon shows whether a previous
            // chapter exists, and onReceive applies the same check when the button is clicked.
            val prevId = dataManager.getPrevChapterId(bookId, currentChapterId)
            val iconRes =
                if (!TextUtils.isEmpty(prevId)) AudioR.drawable.icon_audio_notification_previous else AudioR.drawable.icon_audio_notification_no_previous
            builder.addAction(
                iconRes,
                "play pre",
                getIntent("com.fenrivel.novel.feature.audio.notification.play.prev")
            )
        }

        // Action 2: 播放/暂停
        val isPlaying = AudioSdkManager.isPlaying()
        // The icon reflects isPlaying at build time and changes only when the notification is
        // built again.
        builder.addAction(
            if (isPlaying) AudioR.drawable.icon_audio_notification_pause else AudioR.drawable.icon_audio_notification_play,
            "play",
            getIntent("com.fenrivel.novel.feature.audio.notification.play.toggle")
        )

        // Action 3: 通常是 Next 或 Forward
        if (isSeriesBook) {
            builder.addAction(
                AudioR.drawable.icon_audio_notification_forward,
                "play forward",
                getIntent("com.fenrivel.novel.feature.audio.notification.play.forward")
            )
        } else {
            val chapterCode =
                AudioDataManager.getInstance().getCurrentBookInfo()?.getChapterCode(currentChapterId)
            val dataManager = AudioDataManager.getInstance()
            val bookId = AudioDataManager.getInstance().getCurrentBookInfo()?.bookId ?: ""
            val nextId = dataManager.getNextChapterId(bookId, currentChapterId)
            val iconRes =
                if (!TextUtils.isEmpty(nextId) &&
                    (chapterCode == null || chapterCode != 1001)
                ) AudioR.drawable.icon_audio_notification_next
                else AudioR.drawable.icon_audio_notification_no_next
            builder.addAction(
                iconRes,
                "play next",
                getIntent("com.fenrivel.novel.feature.audio.notification.play.next")
            )
        }

        // Action 4: 关闭
        builder.addAction(
            AudioR.drawable.icon_audio_notification_close,
            "close",
            getIntent("com.fenrivel.novel.feature.audio.notification.play.close")
        )

        // 6. Content 设置
        builder.setContentTitle(AudioDataManager.getInstance().getBookName())
        // When no catalog entry matches the chapter, the content text is set to null.
        val catalog = AudioDataManager.getInstance().getCurrentBookInfo()?.findCatalog(currentChapterId)
        builder.setContentText(catalog?.catalogName)

        // 7. 通用配置
        builder.setAutoCancel(false)
            .setStyle(mediaStyle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(AudioR.drawable.icon_audio_notification_logo)
            .setLargeIcon(currentBitmap)
            .setContentIntent(
                PendingIntent.getActivity(
                    BaseApplication.getContext(), 1,
                    Intent(
                        BaseApplication.getContext(),
                        AudioPlayActivity::class.java
                    ).apply {
                        // The extras carry the current book id, the chapter chosen by the same
                        // request-first rule as the buttons, and the entrance markers.
                        putExtra("bookId", AudioDataManager.getInstance().getCurrentBookInfo()?.bookId)
                        putExtra("is_from_notification", true)
                        putExtra("enter_from", EventManager.getInstance().getEnterFrom())
                        putExtra(
                            "chapterId",
                            GlobalPlayManager.getInstance().getTryPlayRequest()?.chapterId
                                ?: AudioSdkManager.getCurrentItemId()
                        )
                        putExtra("play_entrance", "audio_control")
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
            .setDeleteIntent(getIntent("com.fenrivel.novel.feature.audio.notification.play.close"))
            .setProgress(0, 0, true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        val notification: Notification = builder.build()
        return notification
    }

    // 上报方法
    override fun reportEvent(eventName: String) {
        // isServiceForeground is added only when FMPlayService is found among the running
        // services. If the lookup throws, the event is reported without it.
        val params = Params()
        var runningService = try {
            val activityManager = BaseApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getRunningServices(Int.MAX_VALUE)
                .withIndex()
                .find { it.value.service.className == FMPlayService::class.java.name }
                ?.value
        } catch (e: Exception) {
            null
        }
        runningService?.let {
            params.put("isServiceForeground", it.foreground)
        }
        ReportManager.reportEvent(
            eventName,
            params
        )
    }

    override fun isEnabled(): Boolean {
        val config = SsConfigManager.getValue("audio_notification_v425", AudioNotificationV425Model())
        // True only when the config group is above 0 and the flag is set. Group 0 disables the
        // notification regardless of the flag, and after a close click it stays off until
        // needShowNotification is set to true again.
        return config.group > 0 && notificationEnabled
    }

    /**
     * All buttons share request code 1 and differ only by action. Because the action takes part in
     * intent matching, each action keeps its own PendingIntent, and FLAG_UPDATE_CURRENT reuses it.
     * The broadcast reaches the receiver from init through its action filter.
     */
    fun getIntent(action: String): PendingIntent {
        val intent = Intent()
        intent.action = action
        // FLAG_IMMUTABLE is only available from API 23 (M), so older versions use
        // FLAG_UPDATE_CURRENT alone; the content intent makes the same choice.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(BaseApplication.getContext(), 1, intent, flags)
    }

    /**
     * Fixed channel id; the channel's name, description, importance and badge setting come from
     * the other overrides.
     */
    override fun getChannelId(): String {
        return "audio_notify_channel"
    }

    override fun showBadge(): Boolean {
        return false
    }

    override fun getImportance(): Int {
        return 0
    }

    override fun getChannelDescription(): String {
        return "show audio notification"
    }

}
