/*
 * Receives player errors and events. Errors are only logged at level 6. Events that carry data are
 * forwarded to ReportManager.postEvent under the same name. For the start-duration monitor event,
 * a non-empty has_hit_prepare value is first recorded as a category on the play-chain trace
 * monitor. Common params are a fresh empty object on each call.
 */
package app.audio.mediasession;

import app.audio.monitor.PlayChainTraceMonitor;
import app.image.TaggedLogger;
import app.report2.ReportManager;
import player.component.event.EventReporter;
import player.param.PlayEngineInfo;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 播放日志
 */
public final class PlayEventImpl implements EventReporter {
    public static final PlayEventImpl INSTANCE = new PlayEventImpl();
    public static final TaggedLogger logger = new TaggedLogger("Audio-" + "PlayEventImpl");

    @Override
    public void onError(Throwable throwable, PlayEngineInfo engine, JSONObject json) {
        TaggedLogger taggedLogger = logger;
        String message = "playEngineInfo: " + engine + ", param: " + json + ". with exception: " + throwable;
        taggedLogger.log(6, message);
    }

    @Override
    public JSONObject getCommonParams() {
        return new JSONObject();
    }

    @Override
    public void onEvent(String eventName, JSONObject eventData) {
        if (Intrinsics.areEqual(eventName, "v3_media_start_duration_monitor")) {
            String hitPrepare;
            if (eventData != null) {
                hitPrepare = eventData.optString("has_hit_prepare");
            } else {
                hitPrepare = null;
            }
            // optString returns an empty string when the key is absent, so an empty value counts
            // as no value and nothing is recorded.
            if (hitPrepare == null || hitPrepare.length() == 0) {
                hitPrepare = null;
            }
            if (hitPrepare != null) {
                PlayChainTraceMonitor.getInstance().putCategory("has_hit_prepare", hitPrepare);
            }
        }

        // Events with no data are dropped here, after the monitor check has run.
        if (eventData != null) {
            ReportManager.postEvent(eventName, eventData);
        }
    }
}
