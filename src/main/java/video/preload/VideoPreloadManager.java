/*
 * Singleton that preloads video data through TTVideoEngine and schedules queued preload work by
 * network state. The constructor registers the NetworkMonitor receiver and subscribes this
 * instance, so onNetworkChanged keeps netConnected current and calls startNextTask when the
 * network returns. preloadVideo hands one model straight to the engine when FeatureFlagI allows
 * it. startNextTask proceeds only when nothing is preloading, state is not 2 and the network is
 * up, and resets state to 0 on an empty queue.
 */
package video.preload;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import abtest.config.FeatureFlagI;
import app.player.api.CollectionUtils.PlayerUtils;
import app.shortvideo.playback.ResolutionManager;
import app.shortvideo.prefetch.VideoModelWrapper;
import app.util.NetworkChangeListener;
import app.util.NetworkMonitor;
import app.util.TagLogger;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.LinkedList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoPreloadManager implements NetworkChangeListener {
    public static final VideoPreloadManager Companion = null;

    public static final TagLogger log = new TagLogger("VideoPreloadManager", 3);
    public static final long preloadTimeoutMs = 180000L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wraps clearAndRestart for this instance so it can be posted to a Handler.
     */
    public final Runnable restartRunnable = () -> clearAndRestart(this);

    /**
     * Waiting tasks, taken from the front by startNextTask.
     */
    public final LinkedList<VideoModelWrapper> taskQueue = new LinkedList<>();
    /**
     * In-flight items; any entry blocks startNextTask until clearAndRestart empties the list.
     */
    public LinkedList<PreloaderVideoModelItem> preloadingItems = new LinkedList<>();

    /**
     * startNextTask does nothing while this is 2 and sets it to 0 once the queue is empty; callers
     * set other values through setPreloadState.
     */
    public int state;
    /**
     * Seeded in the constructor, then updated by onNetworkChanged.
     */
    public boolean netConnected;

    public static final VideoPreloadManager instance = SingletonHolder.INSTANCE;
    public static final TagLogger logger = log;

    public int getPreloadState() {
        return state;
    }

    public void setPreloadState(int preloadState) {
        this.state = preloadState;
    }

    /**
     * Starts the next queued preload, if state allows it.
     */
    public void resumePreload() {
        startNextTask();
    }

    public static final class SingletonHolder {

        public static final SingletonHolder Companion = null;

        public static final VideoPreloadManager INSTANCE = new VideoPreloadManager(null);
    }

    public VideoPreloadManager(DefaultConstructorMarker defaultConstructorMarker) {
        super();

        NetworkMonitor companion = NetworkMonitor.instance;
        Context applicationContext = PlayerUtils.getTopContext().getApplicationContext();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application context for connectivity broadcasts, so it
        // outlives any single activity.
        applicationContext.registerReceiver(companion.receiver, intentFilter);

        NetworkMonitor companion2 = NetworkMonitor.instance;
        companion2.listeners.add(this);

        netConnected = PlayerUtils.isNetworkAvailable();
    }

    public static void clearAndRestart(VideoPreloadManager videoPreloadManager) {
        // Emptying the in-flight list clears the busy check in startNextTask so the next queued
        // task can begin.
        videoPreloadManager.preloadingItems.clear();
        videoPreloadManager.startNextTask();
    }

    public static void logPreloadCallback(PreLoaderItemCallBackInfo preloadCallbackInfo) {
        TagLogger tagLogger = log;

        StringBuilder builder = new StringBuilder().append("addTask IPreLoaderItemCallBackListener result:");
        // Each part prints null when the callback or its preloadDataInfo is missing, so logging
        // never throws on partial info.
        builder.append(preloadCallbackInfo != null ? Integer.valueOf(preloadCallbackInfo.getKey()) : null);
        builder.append(" key:");
        DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo;
        String key;
        if (preloadCallbackInfo != null && (progressInfo = preloadCallbackInfo.preloadDataInfo) != null) {
            key = progressInfo.mKey;
        } else {
            key = null;
        }
        builder.append(key);
        builder.append(" file:");
        String filePath = null;
        if (preloadCallbackInfo != null) {
            DataLoaderHelper.DataLoaderTaskProgressInfo fileInfo = preloadCallbackInfo.preloadDataInfo;
            if (fileInfo != null) {
                filePath = fileInfo.mLocalFilePath;
            }
        }

        builder.append(filePath);

        tagLogger.log(4, builder.toString());
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        log.log(4, "onNetStateChanged " + connected + " netConnected:" + netConnected);
        boolean oldState = netConnected;
        netConnected = connected;
        // Only a change from disconnected to connected restarts work: false then true calls
        // startNextTask; true then true, or any drop, does not.
        if (oldState != connected && connected) {
            startNextTask();
        }
    }

    public final void preloadVideo(VideoModel toPreload) {
        // A null model or a disabled FeatureFlagI falls through to the log below.
        if (toPreload != null) {
            FeatureFlagI companion = FeatureFlagI.Companion;
            if (FeatureFlagI.isPlayerEnabled()) {
                Resolution[] supportedResolutions = toPreload.getSupportResolutions();
                Resolution resParams = ResolutionManager.Companion.getAvailableResolution(supportedResolutions);
                log.log(4, "preload resolution resolution:" + resParams);

                PreloaderVideoModelItem item = new PreloaderVideoModelItem(toPreload, resParams, 2097152L, false);
                item.setCallBackListener(VideoPreloadManager::logPreloadCallback);

                // This path bypasses taskQueue and preloadingItems.
                TTVideoEngine.addTask(item);
                return;
            }
        }
        log.log(5, "preloadVideoResource videoModel:" + toPreload + " or ABTest disable");
    }

    @UiThread
    public final void startNextTask() {
        TagLogger tagLogger = log;
        tagLogger.log(4, "startOrContinueTask state:" + state + " preloading:" + preloadingItems.size() + " taskQueueSize:" + taskQueue.size() + " net:" + netConnected);

        // Any in-flight item blocks a new start.
        if (preloadingItems.size() >= 1) {
            return;
        }

        if (2 == state) {
            return;
        }

        // Offline: wait; onNetworkChanged calls back here when the network returns.
        if (!netConnected) {
            return;
        }
        VideoModelWrapper nextTask = taskQueue.pollFirst();
        if (nextTask != null) {
            throw null;
        }
        tagLogger.log(4, "startOrContinueTask task empty");
        state = 0;
    }
}
