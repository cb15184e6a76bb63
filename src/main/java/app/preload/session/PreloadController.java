/*
 * Callbacks a preload session uses to log, report engine item info and readiness, toggle retry
 * state and ask whether to retry.
 */
package app.preload.session;

import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;

import app.play.address.PlayAddress;

/**
 * @Description 预加载系统接口，主要提供预加载流程接口
 */
public interface PreloadController {
    void log(int level, String message);

    void onPreloadInfo(PreLoaderItemCallBackInfo info);

    void setRetrying(boolean retrying);

    void onPreloadReady();

    boolean canRetry(PreloadInfo preloadInfo);

    void bindPlayEngine(PlayAddress playEngine);

    void onStart();
}
