/*
 * Static helpers for the playback engine. applyEngineOptions sets engine options from remote
 * player settings, either at play start or in the warm-up phase. buildCacheKey and parseVideoModel
 * support the play-info cache. The report methods send cache, preload and prepare events through
 * the configured event listener. prepareStartTime links the start and end calls of
 * reportPrepareEvent.
 */
package app.audio.playinfo.cache;

import androidx.annotation.NonNull;

import app.image.LogUtils2;
import player.sdk.config.PlayerSettings;
import player.sdk.config.PlayerConfig;
import audio.sdk.settings.model.TaskExecutor;
import audio.sdk.event.report.EventReporter;
import player.param.PlayEngineInfo;
import app.player.core.AudioPlayerConfig;
import push.util.PushUtils;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.model.VideoSeekTs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放器预加载配置与埋点上报
 */
public final class PlayPreloadUtils {

    /**
     * Static and shared by all callers. It is set by a start report and read, then reset to 0, by
     * an end report. An end report with no start before it measures from 0.
     */
    public static long prepareStartTime = 0L;

    /**
     * Sets three fixed option ids to zero, whatever engine info is passed.
     */
    public static final void applyDefaultOptions(TTVideoEngine videoEngine, PlayEngineInfo playEngineInfo) {
        videoEngine.setIntOption(329, 0);
        videoEngine.setIntOption(343, 0);
        videoEngine.setFloatOption(344, 0f);
    }

    /**
     * With isStart true, sets only the start-phase mode and option 33 before the shared part;
     * otherwise applies warm-up settings first. Later calls for the same id win. In warm-up,
     * option 11 from playerConfig is replaced by the executor's value when that is above 1. Option
     * 0 from the executor is replaced by playerConfig's start buffer when that is positive.
     */
    public static final void applyEngineOptions(@NonNull TTVideoEngine videoEngine, boolean isStart) {
        if (isStart) {
            PlayerConfig playerConfig = PlayerSettings.AppConfig.playerConfig;
            // A null config gives mode 0.
            videoEngine.setIntOption(204, playerConfig != null ? playerConfig.getStartMdlMode() : 0);
            videoEngine.setIntOption(33, 1);
        } else {
            TaskExecutor taskExecutor = PlayerSettings.AppConfig.taskExecutor;
            if (taskExecutor != null && taskExecutor.isEnabled()) {
                AudioPlayerConfig.init();
                videoEngine.setIntOption(160, 1);
                videoEngine.setIntOption(0, PlayerSettings.AppConfig.taskExecutor.getStartBufferMs());
                videoEngine.setIntOption(161, PlayerSettings.AppConfig.taskExecutor.getPreloadOption());
            }

            PlayerConfig playerConfig = PlayerSettings.AppConfig.playerConfig;
            if (playerConfig != null) {
                // 预热阶段 mdl 下载配置
                videoEngine.setIntOption(204, playerConfig.getMdlMode());

                // 配置缓存和结束buffering阈值
                int mdlMaxPreLoadBytes = playerConfig.getMaxBufferBytes();
                // Negative values leave the engine default in place; 0 is applied.
                if (mdlMaxPreLoadBytes >= 0) {
                    videoEngine.setIntOption(11, mdlMaxPreLoadBytes);
                }
                int mdlMaxPreLoadTimeMs = playerConfig.getMaxBufferTimeMs();
                if (mdlMaxPreLoadTimeMs >= 0) {
                    videoEngine.setIntOption(12, mdlMaxPreLoadTimeMs);
                }
                // 自适应起播策略
                if (playerConfig.isAdaptiveStartEnabled()) {
                    videoEngine.setIntOption(541, 1);
                } else {
                    videoEngine.setIntOption(541, 0);
                }

                // 优先下载容器格式文件，dashSave开关
                if (playerConfig.getContainerFirstMode() >= 0) {
                    videoEngine.setIntOption(987, playerConfig.getContainerFirstMode());
                    videoEngine.setIntOption(565, playerConfig.getDashSaveMode());
                }
            }

            videoEngine.setIntOption(480, 1);

            // 播放器最大缓存值
            taskExecutor = PlayerSettings.AppConfig.taskExecutor;
            int mdlMaxPreLoadBytes = taskExecutor != null ? taskExecutor.getMaxBufferBytes() : -1;
            // A null executor gives -1, and any value up to 1 is skipped, so the playerConfig
            // value set above stays.
            if (mdlMaxPreLoadBytes > 1) {
                videoEngine.setIntOption(11, mdlMaxPreLoadBytes);
            }
        }

        PlayerConfig playerConfig = PlayerSettings.AppConfig.playerConfig;
        if (playerConfig != null) {
            // 是否并发网络请求
            videoEngine.setIntOption(322, playerConfig.getParallelRequestMode());

            // These checks read the static field again rather than the local copy; only positive
            // values are applied.
            if (PlayerSettings.AppConfig.playerConfig.getApiTimeoutMs() > 0) {
                // request api接口的超时时间, ms
                videoEngine.setIntOption(118, PlayerSettings.AppConfig.playerConfig.getApiTimeoutMs());
            }
            if (PlayerSettings.AppConfig.playerConfig.getThreadCount() > 0) {
                // 设置任务执行线程数
                videoEngine.setIntOption(202, PlayerSettings.AppConfig.playerConfig.getThreadCount());
            }
            if (PlayerSettings.AppConfig.playerConfig.getStartBufferMs() > 0) {
                // 设置起播缓冲阈值, ms
                videoEngine.setIntOption(0, PlayerSettings.AppConfig.playerConfig.getStartBufferMs());
            }
            // 设置ttnet接入网络库优先级
            if (playerConfig.isMelverenPreferred()) {
                videoEngine.setIntOption(509, 1);
            } else {
                videoEngine.setIntOption(509, 0);
            }
            // 动态切码率
            videoEngine.setIntOption(603, playerConfig.isAbrEnabled() ? 1 : 0);
            // 是否允许使用P2P
            videoEngine.setIntOption(472, playerConfig.isP2pEnabled() ? 1 : 0);

            // p2p 下载速率配置
            if (playerConfig.isP2pSpeedConfigEnabled()) {
                // 最大缓慢下载速率
                TTVideoEngine.setIntValue(702, playerConfig.getP2pSlowSpeed());
                // 最大快速下载速率
                TTVideoEngine.setLongValue(217, playerConfig.getP2pFastSpeed());
            }
        }

        // 开启引擎缓存控制
        videoEngine.setCacheControlEnabled(true);

        // 预加载提前初始化接口缓存
        videoEngine.setIntOption(471, 1);

        // 是否开启预连接
        PlayerConfig playerConfig1 = PlayerSettings.AppConfig.playerConfig;
        // A null config counts as enabled. Preconnect is switched on only at start, and every
        // other case turns it off.
        boolean preConnect = playerConfig1 == null ? true : playerConfig1.isPreconnectEnabled();
        if (isStart && preConnect) {
            // 预连接延迟时机, ms
            TTVideoEngine.setIntValue(1156, PlayerSettings.AppConfig.playerConfig.getPreconnectDelayMs());
            // 预连接任务空闲断开时间
            TTVideoEngine.setIntValue(1157, PlayerSettings.AppConfig.playerConfig.getPreconnectIdleTimeout());
            // 播放器开启预连接开关
            TTVideoEngine.setIntValue(1163, 1);
        } else {
            // 播放器关闭预连接开关
            TTVideoEngine.setIntValue(1163, 0);
        }
    }

    /**
     * Plain concatenation: a null key gives "null_3" and a null tone gives "c1_null".
     */
    public static final String buildCacheKey(String key, Long ttsToneId) {
        return key + '_' + ttsToneId;
    }

    /**
     * Returns null for null input, or when any exception occurs during parsing; the exception is
     * logged and reported. Otherwise returns a model wrapping the parsed VideoRef.
     */
    public static final VideoModel parseVideoModel(String videoModelJson) {
        VideoModel videoModel = null;
        if (videoModelJson == null) {
            return null;
        }
        try {
            VideoRef videoRef = new VideoRef();
            JSONObject videoModelJsonObj = new JSONObject(videoModelJson);
            videoRef.extractFields(videoModelJsonObj);
            if (videoRef.getSeekTs() == null
                    && videoModelJsonObj.has("seek_ts")) {
                // seek_ts 未被 VideoRef 解析时单独解析
                VideoSeekTs seekTs = new VideoSeekTs();
                // The seek data is attached before its fields are filled. If filling throws, no
                // model is returned.
                videoRef.mSeekTs = seekTs;
                seekTs.extractFields(videoModelJsonObj.getJSONObject("seek_ts"));
            }

            videoModel = new VideoModel();
            videoModel.setVideoRef(videoRef);
        } catch (Exception e) {
            LogUtils2.infoLog("TtsPlayPreloadManager",
                    "getVideoModel value:" + videoModelJson + ",error:" + e.getMessage());
            PushUtils.reportThrowable(e);
        }
        return videoModel;
    }

    /**
     * Does nothing when the executor's report switch is 0. JSON errors are printed, not thrown.
     */
    public static final void reportCacheEvent(String cacheKey, boolean hasHitCache, boolean isEnablePreloadNext, long wasteCacheTime, int genreType) {
        if (PlayerSettings.AppConfig.taskExecutor.getReportEnable() == 0) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("cacheKey", cacheKey);
            jSONObject.putOpt("hasHitCache", Boolean.valueOf(hasHitCache));
            jSONObject.putOpt("wasteCacheTime", Long.valueOf(wasteCacheTime));
            jSONObject.putOpt("isEnablePreloadNext", Boolean.valueOf(isEnablePreloadNext));
            jSONObject.putOpt("genre_type", Integer.valueOf(genreType));
            jSONObject.putOpt("play_path_event", EventReporter.playPathEvent);
            PlayerSettings.AppConfig.eventListener.onEvent("audio_play_info_cache", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void reportPreloadEvent(String cacheKey, long cacheSize, PlayEngineInfo engineInfo, boolean isFirstHitMdlCache) {
        // Only negative sizes are skipped; a size of 0 is reported.
        if (cacheSize < 0) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("cacheKey", cacheKey);
            jSONObject.putOpt("cacheSize", Long.valueOf(cacheSize));
            // putOpt drops null values, so without engine info the chapter_id, tag and genre_type
            // keys are simply absent.
            jSONObject.putOpt("chapter_id", engineInfo != null ? engineInfo.chapterId : null);
            jSONObject.putOpt("tag", (engineInfo == null || engineInfo.playAddress == null) ? null : engineInfo.playAddress.tag);
            jSONObject.putOpt("genre_type", engineInfo != null ? Integer.valueOf(engineInfo.genreType) : null);
            jSONObject.putOpt("play_path_event", EventReporter.playPathEvent);
            jSONObject.putOpt("is_first_hit_mdl_cache", Boolean.valueOf(isFirstHitMdlCache));
            jSONObject.putOpt("is_from_fm_sdk", Boolean.TRUE);
            PlayerSettings.AppConfig.eventListener.onEvent("audio_player_preload", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A start report stores the current time. The matching end report sends the elapsed time and
     * resets the field: a start at 10,000 ms and an end at 10,350 ms report a prepare_cost_time of
     * 350.
     */
    public static final void reportPrepareEvent(boolean isStart, PlayEngineInfo engineInfo) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("prepare_size", PlayerSettings.AppConfig.prepareConfig.getPrepareSize());
            jSONObject.putOpt("preload_size", PlayerSettings.AppConfig.taskExecutor.getPreloadSize());
            jSONObject.putOpt("chapter_id", engineInfo != null ? engineInfo.chapterId : null);
            jSONObject.putOpt("tag", (engineInfo == null || engineInfo.playAddress == null) ? null : engineInfo.playAddress.tag);
            jSONObject.putOpt("genre_type", engineInfo != null ? Integer.valueOf(engineInfo.genreType) : null);
            jSONObject.putOpt("play_path_event", EventReporter.playPathEvent);
            jSONObject.putOpt("is_from_fm_sdk", Boolean.TRUE);
            if (isStart) {
                jSONObject.putOpt("is_start", Boolean.TRUE);
                prepareStartTime = System.currentTimeMillis();
            } else {
                jSONObject.putOpt("is_end", Boolean.TRUE);
                jSONObject.putOpt("prepare_cost_time", System.currentTimeMillis() - prepareStartTime);
                prepareStartTime = 0L;
            }
            PlayerSettings.AppConfig.eventListener.onEvent("event_audio_prepare", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
