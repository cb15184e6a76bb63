/*
 * Carries the context of one book cover load and reports its outcome as one analytics event. While
 * the cover loads, callers fill optPlan, mark, picLevel, imageTag and the controller timings. When
 * the image succeeds or fails they call reportEvent, which sends the common fields plus durations
 * derived from the timestamps and, in debug or local channels, also logs them.
 */
package app.image.cover;

import app.channel.ChannelChecker;
import app.image.ReportParams;
import app.image.TaggedLogger;

import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;

import core.monitor.EventReporter;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书籍封面图片加载相关信息
 */
public final class BookCoverRequest extends ReportParams {
    /**
     * Non-null only in debug or local channels, so reportEvent checks it before logging.
     */
    public static final TaggedLogger logger = ChannelChecker.isDebugOrLocalChannel(
            BaseApplication.getAppContext()) ? new TaggedLogger(
            "BookCoverCallerContext",
            3,
            false
    ) : null;

    /**
     * Shared by all requests: each request built with mask bit 8 takes the next value, starting at
     * 0, so indexes are distinct even across threads.
     */
    public static final AtomicLong indexCounter = new AtomicLong();
    public final String useScene;
    public final String type;
    public final long startTime;
    public final String index;
    public int optPlan;
    public String mark;
    public int picLevel;
    public String imageTag;

    //从BookCoverLoader设置controller时候的时间（图片加载开始的时间）
    public long setControllerTime;
    //controller设置图片加载的耗时
    public long controllerCostTime;

    // defaultsMask: 第3位使用当前时间作为startTime，第4位由计数器生成index
    /** A request started now, with no index. */
    public BookCoverRequest(String useScene, String type) {
        // Mask 4 sets only the time bit, so the 0L passed here is replaced by the current time.
        this(useScene, type, 0L, null, 4);
    }

    public BookCoverRequest(String useScene, String type, long startTime, String index, int defaultsMask) {
        super("BookCover_" + useScene);
        if ((defaultsMask & 4) != 0) {
            startTime = System.currentTimeMillis();
        }
        String indexValue;
        if ((defaultsMask & 8) != 0) {
            indexValue = String.valueOf(indexCounter.getAndIncrement());
        } else {
            indexValue = null;
        }
        this.useScene = useScene;
        this.type = type;
        this.startTime = startTime;
        this.index = indexValue;
        imageTag = "";
        // -1 means the value was not set; reportEvent adds durations only when setControllerTime
        // is positive.
        setControllerTime = -1;
        controllerCostTime = -1;
        picLevel = -1;
    }

    public final void reportEvent(boolean success, String id, Throwable throwable) {
        try {
            JSONObject common = new JSONObject();
            {
                common.put("opt_plan", optPlan);
                common.put("code", success ? 1 : 0);
                common.put("pic_level", picLevel);
                common.put("scene", useScene);
                String type = this.type;
                if (type != null) {
                    // An empty type is handled like null and left out of the event.
                    if (!(type.length() > 0)) {
                        type = null;
                    }
                    if (type != null) {
                        common.put("type", type);
                    }
                }

                common.put("image_tag", imageTag);

                String mark = this.mark;
                if (mark != null) {
                    common.put("mark", mark);
                }
                if (throwable != null) {
                    String message = throwable.getMessage();
                    if (message != null) {
                        common.put("error_msg", message);
                    }
                }
            }
            JSONObject duration = new JSONObject();
            {
                // When index is null, JSONObject.put removes the key, so the event has no index.
                duration.put("index", index);

                if (id != null && id.length() != 0) {
                    duration.put("id", id);
                }
                final long curTime = System.currentTimeMillis();
                final long setImgDur = curTime - startTime;
                final long setControllerDur = setControllerTime - startTime;
                // Durations are added only when both timestamps are set and the controller was set
                // no earlier than the start. Example: startTime 1000, setControllerTime 1200 and
                // now 1500 give load_to_image_set 300, load_to_set_controller 200 and
                // set_controller_to_image_set 100.
                if (startTime > 0 && setControllerTime > 0 && setControllerDur >= 0) {
                    {
                        Number n = setImgDur;
                        // A negative duration is dropped rather than reported.
                        if (!(n.longValue() >= 0)) {
                            n = null;
                        }
                        if (n != null) {
                            duration.put("duration_load_to_image_set", n.longValue());
                        }
                    }
                    duration.put("duration_load_to_set_controller", setControllerDur);
                    // Sent as it is, so it can still be -1 if the controller cost was never
                    // recorded.
                    duration.put("set_controller_time_consume", controllerCostTime);
                    {
                        Number n = setImgDur - setControllerDur;
                        if (!(n.longValue() >= 0)) {
                            n = null;
                        }
                        if (n != null) {
                            duration.put("duration_set_controller_to_image_set", n.longValue());
                        }
                    }
                }
            }

            EventReporter.reportFull(
                    "fresco_book_cover_event_v2",
                    common.put("ab_sdk_version", AppLog.abSdkVersion),
                    duration,
                    null
            );
            if (logger != null) {
                logger.log(
                        4,
                        String.valueOf(
                                optPlan
                        ) + " " + common + " , " + duration
                );
            }
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it unchanged without a wrapper, so
            // callers see the original exception.
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(e); the
        // method never returns normally.
        throw (T) thrown;
    }
}
