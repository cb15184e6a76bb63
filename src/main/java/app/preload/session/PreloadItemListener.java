/*
 * Receives preload item results from the video engine for one session. Every result is logged and
 * passed to the session's controller, but only results keyed 2 go further. For those, when play
 * parameters exist, a finish event with chapter, tone, list, play path, playback and network
 * fields is reported. Then a task is handed to the task executor, or run inline, and that task
 * posts work which preloads the engine info and tells the controller the preload is ready.
 */
package app.preload.session;

import android.app.Application;

import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.play.manager.PlayManager;
import audio.player.prepare.PrepareManagerProxy;
import common.network.NetworkUtils;
import player.sdk.config.PlayerSettings;
import player.config.task.TaskExecutor;
import app.play.address.PlayAddress;
import player.event.EventReporter;
import player.event.path.PlayPathTracker;
import player.intercept.PlayManagerBase;
import player.param.PlayEngineInfo;
import player.param.PlayList;
import player.param.PlayParam;
import player.util.PlayEngineInfoFactory;
import player.util.ThreadUtils;

/**
 * @Description 预加载结果回调，预加载完成时上报事件并通知控制器
 */
public final class PreloadItemListener implements IPreLoaderItemCallBackListener {
    /**
     * Owning session; it supplies the logger and the controller, and the controller is read again
     * at each use.
     */
    public final PreloadSession session;
    /**
     * Its play parameters feed both the reported event and the engine preload.
     */
    public final PreloadInfo preloadInfo;
    /**
     * Play address paired with the play parameters when the engine info is built.
     */
    public final PlayAddress playEngine;

    @Override
    public final void preloadItemInfo(PreLoaderItemCallBackInfo info) {
        PreloadController controller;
        session.logger.log(4, "IPreLoaderItemCallBackListener, preloadItemInfo info = " + info);
        controller = session.controller;
        if (controller != null) {
            controller.onPreloadInfo(info);
        }
        Integer key = info.getKey();

        // Any other key, including a missing one, ends here after the controller was informed;
        // e.g. key 1 returns, while key 2 continues.
        if (key == null || key != 2) {
            if (key != null) {
                key.intValue();
                return;
            }
            return;
        }
        PlayParam playParam;
        String chapterId;
        long toneId;
        int genreType;
        String bookId;

        playParam = this.preloadInfo.playParam;
        // Without play parameters no event is reported, but the ready steps below still run.
        if (playParam != null) {
            chapterId = playParam.playItem;
            toneId = playParam.playTone;
            PlayList playList = playParam.playList;
            // genre_type holds the play list size and bookId the list title; a missing list gives
            // 0, and putOpt leaves out the null title.
            genreType = playList != null ? playList.getSize() : 0;
            PlayList playList1 = playParam.playList;
            bookId = playList1 != null ? playList1.getTitle() : null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt("chapter_id", chapterId);
                jsonObject.putOpt("toneId", toneId);
                jsonObject.putOpt("genre_type", genreType);
                jsonObject.putOpt("bookId", bookId);
                jsonObject.putOpt("play_path_event", PlayPathTracker.playPathEvent);
                PlayManagerBase playManager = PlayManager.getInstance();
                // Playback state is stored as 1 or 0 rather than as a boolean.
                int isPlaying = ((PlayManager) playManager).isPlaying() ? 1 : 0;
                jsonObject.putOpt("is_playing", isPlaying);
                Application application = PlayerSettings.AppConfig.application;
                boolean networkAvailable = NetworkUtils.isNetworkAvailable(application);
                jsonObject.putOpt("network_available", networkAvailable);
                application = PlayerSettings.AppConfig.application;
                int netRank = NetworkUtils.getNetRank(application);
                jsonObject.putOpt("net_rank", netRank);
                EventReporter eventReporter = PlayerSettings.AppConfig.eventReporter;
                if (eventReporter != null) {
                    eventReporter.onEvent("media_loader_preload_finish", jsonObject);
                }
            }catch (JSONException e) {
                // A JSON failure only skips the event; the ready steps below still run.
                e.printStackTrace();
            }
        }

        session.logger.log(4, "preloadItemInfo success!");

        Runnable runnable;
        runnable = new Runnable() {
            @Override
            public final void run() {

                // The executor task does not do the work itself; it posts it through ThreadUtils.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public final void run() {
                        PreloadController controller;
                        // The engine preload runs when the global preload setting is on or this
                        // item allows retry, and the controller is told about readiness in either
                        // case.
                        if (PlayerSettings.AppConfig.preloadSetting.isEnabled() || PreloadItemListener.this.preloadInfo.retryEnabled) {
                            PrepareManagerProxy proxy = PrepareManagerProxy.INSTANCE;
                            PreloadItemListener listener = PreloadItemListener.this;
                            PlayEngineInfo playEngineInfo = PlayEngineInfoFactory.create(listener.preloadInfo.playParam, listener.playEngine);

                            PrepareManagerProxy.PreloadEngineHelper.preload(playEngineInfo);
                        }
                        // The controller is read again when the posted work runs, so a controller
                        // cleared after the callback is not called.
                        controller = session.controller;
                        if (controller != null) {
                            controller.onPreloadReady();
                        }
                    }
                });
            }

        };
        TaskExecutor executor;
        executor = PlayerSettings.AppConfig.taskExecutor;
        // Runs the task directly when there is no executor or it does not accept it
        if (executor == null || !executor.tryExecute(runnable)) {
            runnable.run();
        }
    }

    public PreloadItemListener(PreloadSession session, PreloadInfo preloadInfo, PlayAddress playEngine) {
        super();
        this.session = session;
        this.preloadInfo = preloadInfo;
        this.playEngine = playEngine;
    }
}
