/*
 * Receives the video engine's callbacks for one preload task added by afterGetVideoModel and logs
 * each of them. On the callback with key 2, which the code logs as success, it moves the history
 * queue to its next entry and reports a success event. Until that callback arrives, a queued
 * preload task does not advance the queue.
 */
package app.audio.playinfo.cache;

import app.image.LogUtils2;
import analytics.event.Params;
import app.report2.ReportManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Queue;

public final class PreloadCallbackListener implements IPreLoaderItemCallBackListener {
    public final Queue<Pair<String, String>> $queue;
    public final int $chapterChangeTime;

    public PreloadCallbackListener(Queue<Pair<String, String>> queue, int chapterChangeTime) {
        this.$queue = queue;
        this.$chapterChangeTime = chapterChangeTime;
    }

    @Override
    public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
        VideoInfo videoInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("ttsPreloadManager, preloadItemInfo info key = ");
        sb.append(Integer.valueOf(info.getKey()));
        sb.append(", ");
        List<VideoInfo> urlInfos = info.usingUrlInfos;
        // Logs the file hash of the first URL info and the data loader's key, or null for either
        // part that is missing.
        sb.append((Object) ((urlInfos == null || (videoInfo = urlInfos.get(0)) == null) ? null : videoInfo.mFileHash));
        sb.append(", ");
        DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo = info.preloadDataInfo;
        sb.append((Object) (preloadDataInfo == null ? null : preloadDataInfo.mKey));
        LogUtils2.infoLogAlt("TtsPlayPreloadManager", sb.toString());
        // Callbacks with any other key are only logged.
        if (info.getKey() == 2) {
            Queue<Pair<String, String>> queue = this.$queue;
            if (queue != null) {
                TtsPlayPreloadManager.INSTANCE.tryPreloadAudioQueue(queue);
            }
            // A local value, separate from the static preloadType field.
            String preloadType = this.$queue != null ? "history" : "reader";
            // Read after tryPreloadAudioQueue, which increments the counter if it accepts the next
            // entry, so the reported index can belong to that next entry.
            int preloadIndex = TtsPlayPreloadManager.preloadIndex;
            int chapterChangeTime = this.$chapterChangeTime;
            Intrinsics.checkNotNullParameter(preloadType, "preloadType");
            Params params = new Params();
            params.put("preload_type", preloadType);
            params.put("preload_index", Integer.valueOf(preloadIndex));
            params.put("chapter_change_time", Integer.valueOf(chapterChangeTime));
            ReportManager.reportEvent("audio_preload_success", params);
            LogUtils2.infoLogAlt("TtsPlayPreloadManager", "preloadItemInfo success!");
        }
    }
}
