/*
 * Builds one PlayerConfig that uses the book play strategy and the app's config, event, log,
 * notification and media session singletons, then saves it in PlayerSettings. It then sets up the
 * play service, the state holder, play listeners, activity lifecycle tracking and the video engine
 * from that config. Later steps read PlayerSettings.appConfig, not the local config, so the
 * assignment to PlayerSettings must stay ahead of them. The launched flag makes the body run at
 * most once per process, whether entry is through ensureInit or launch.
 */
package app.audio.launcher

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.audio.config.AlwaysEnabledConfig
import app.audio.config.AudioConfigProvider
import app.audio.config.PlayAddressCacheConfig
import app.audio.config.PlayPrepareConfig
import app.audio.config.PlayPreloadConfig
import app.audio.mediasession.LogDelegate
import app.audio.mediasession.MediaSessionImpl
import app.audio.mediasession.PlayEventImpl
import player.audio.strategy.BookPlayStrategy
import app.channel.ChannelChecker
import app.image.TaggedLogger
import app.player.callback.appContext
import app.player.callback.ready
import app.player.callback.videoShopLogger
import app.player.util.ProcessUtils
import app.reader.player.PlayerProvider
import app.settings.ssconfig.SsConfigManager
import app.config.model.OptEnableConfig
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.fenrivel.novel.feature.audio.impl.NotificationImpl
import com.xs.fm.player.sdk.component.service.FMPlayService
import java.util.concurrent.atomic.AtomicBoolean
import player.sdk.EngineLogListener
import player.sdk.VideoEventUploader
import player.sdk.config.PlayHandlerFactory
import player.sdk.config.PlayerConfig
import player.sdk.config.PlayerSettings
import player.sdk.core.log.VideoShopLogger
import player.sdk.core.record.PlayRecorder
import player.sdk.core.state.PlayStateBackgroundListener
import player.sdk.core.state.PlayStateHolder
import player.sdk.lifecycle.ActivityLifecycleTracker
import player.sdk.lifecycle.AppBackgroundNotifier
import player.sdk.lifecycle.AppStateTracker
import app.play.manager.PlayManager
import player.sdk.play.engine.EngineStarter

/**
 * 有声播放 SDK 启动器
 *
 * 组装 PlayerConfig 并初始化 SDK 各模块，重复调用只生效一次
 */
object AudioPlayerLauncher {

    @JvmField
    val LOG = TaggedLogger("Audio-" + "AudioPlayerLauncher")

    /**
     * Set to true when launch is first entered. launch never clears it, so an init that stops
     * partway through is not tried again.
     */
    @JvmField
    val launched = AtomicBoolean(false)

    /**
     * Launches the SDK if it has not been launched yet.
     */
    @JvmStatic
    fun ensureInit(application: Application) = launch(application)

    @JvmStatic
    fun launch(application: Application) {
        // getAndSet swaps the flag and returns its old value in one atomic step, so only the first
        // caller goes on. A concurrent second caller returns at once, possibly before the first
        // caller has finished.
        if (launched.getAndSet(true)) return
        LOG.log(4, "start audio sdk launch!")

        val config = PlayerConfig()

        // 1. PlayHandlerFactory —— 只返回音频播放策略
        config.playHandlerFactory = PlayHandlerFactory { _, _ ->
            BookPlayStrategy.INSTANCE
        }

        // 2. 提供 application Context
        config.appContext = application

        config.isDebug = ChannelChecker.isDebugOrLocalChannel(application)
        config.playEvent = PlayEventImpl.INSTANCE

        config.logDelegate = LogDelegate.INSTANCE
        // 通知栏配置——供 FMPlayService 创建通知渠道
        config.playError = NotificationImpl
        config.mediaSession = MediaSessionImpl.INSTANCE

        config.iPlayConfigAdapter = AudioConfigProvider.INSTANCE
        config.iPlayAddressCacheAdapter = PlayAddressCacheConfig.INSTANCE
        config.iPlayPreloadAdapter = PlayPreloadConfig.INSTANCE
        config.iPlayPrepareAdapter = PlayPrepareConfig.INSTANCE
        config.iOptConditionsAdapter = AlwaysEnabledConfig.INSTANCE
        config.iVideoPlayerIType = PlayerProvider.INSTANCE

        // This is the config's own map, so writing key 1 registers the book strategy on the config
        // directly. The factory above also returns this same instance, whatever its arguments are.
        val handlers = config.playStrategyMap

        handlers[1] = BookPlayStrategy.INSTANCE

        // 3. 保存 SDK 配置
        PlayerSettings.appConfig = config

        // FM 播放服务需要的参数
        FMPlayService.application = config.appContext
        FMPlayService.notification = config.playError
        FMPlayService.handler.removeCallbacksAndMessages(null)
        // Notification channels exist only from Android O onward. The id, name and description
        // come from the notification provider when it gives them, and fall back to built-in
        // strings otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = FMPlayService.notification?.getChannelId() ?: "audio_notify_channel"
            val channelName = FMPlayService.notification?.getChannelName() ?: "\u542c\u4e66\u97f3\u9891"
            val channel = NotificationChannel(channelId, channelName, 2)
            channel.description = FMPlayService.notification?.getChannelDescription()
                ?: "\u5728\u901a\u77e5\u680f\u663e\u73b0\u542c\u4e66\u97f3\u9891\u64ad\u653e\u63a7\u4ef6"
            val context = FMPlayService.application
            // Without an application context no channel is made. Any error thrown while creating
            // the channel is logged and swallowed, so the rest of launch still runs.
            if (context != null) {
                val manager = context.getSystemService("notification") as NotificationManager
                try {
                    manager.createNotificationChannel(channel)
                } catch (e: Throwable) {
                    FMPlayService.logger.log(6, "UserControllerManager create channel error:$e")
                }
            }
        }

        // 注册 FM 播放事件监听
        (PlayManager.getInstance() as PlayManager).addListener(FMPlayService.playListener)

        // 初始化 PlayStateHolder
        val appConfig = PlayerSettings.appConfig
        // The state holder gets the same context and notification provider as the play service,
        // read back from the saved config along with the media session.
        PlayStateHolder.application = appConfig.appContext
        PlayStateHolder.mediaSession = appConfig.mediaSession
        PlayStateHolder.playError = appConfig.playError
        AppBackgroundNotifier.addAppBackgroundListener(PlayStateBackgroundListener)
        (PlayManager.getInstance() as PlayManager).addListener(PlayStateHolder.playListener)

        (PlayManager.getInstance() as PlayManager).addListener(PlayRecorder.listener)

        // 注册 Activity 生命周期监听
        val tracker = AppStateTracker.instance
        // The lifecycle callbacks feed the shared AppStateTracker instance for every activity
        // created after this point.
        PlayerSettings.appConfig.appContext.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(tracker))

        appContext = PlayerSettings.appConfig.appContext
        ready = true
        val videoLogger = VideoShopLogger()
        // A VideoShopLogger is always built, but it becomes the shared logger only if none was set
        // before. An earlier one is kept.
        if (videoShopLogger == null) {
            videoShopLogger = videoLogger
        }

        TTVideoEngine.setReportLogByEngine(
            PlayerSettings.appConfig.iPlayConfigAdapter.isReportLogByEngine(),
            PlayerSettings.appConfig.appContext
        )
        // The engine log listener is attached only when the config adapter enables engine logging.
        if (PlayerSettings.appConfig.iPlayConfigAdapter.isEngineLogEnabled()) {
            TTVideoEngineLog.setListener(EngineLogListener())
        }

        VideoEventManager.instance.setUploader(VideoEventUploader())
        val sdkConfig = PlayerSettings.appConfig
        val appContext = sdkConfig.appContext
        val parentImmunity = sdkConfig.iPlayConfigAdapter.isParentImmunity()
        // The engine's context and host strings are set only in the main process, and only when
        // the adapter's parent immunity flag is off.
        if (ProcessUtils.isMainProcess(appContext) && !parentImmunity) {
            TTVideoEngine.setApplicationContext(appContext)
            TTVideoEngine.setStringValue(116, "api.audio-service.example")
            TTVideoEngine.setStringValue(118, "log-primary.audio-service.example")
            TTVideoEngine.setStringValue(117, "log-backup.audio-service.example")
        }

        // The engine is started only after the engine settings above have been applied.
        EngineStarter.start()

        // The default is optEnable false, so the new fetcher stays off unless the remote value
        // turns it on. Nothing on this path turns it off again.
        SsConfigManager.getValue(
            "ab_reversal_2023",
            OptEnableConfig(false, 1)
        ).let { abConfig ->
            if (abConfig.optEnable) {
                // 开启新版 MDL 拉取器
                TTVideoEngine.enableNewMDLFetcher(true)
            }
        }
    }


}
