/*
 * Extends an FPS tracer so that each FPS sample or frame-drop snapshot for a scene becomes an
 * analytics event. The constructor copies the report arguments into the tracer's string extras.
 * When reporting is enabled, it also installs two listeners. start creates the FpsStats those
 * listeners write into, so callbacks that arrive before start send nothing. Each callback copies
 * args into fresh Params, lets the optional callback edit them, and passes them to
 * FpsStats.reportFps. reportFps buckets the drop counts in an idle task and sends the event
 * through ReportManager.
 */
package app.fps;

import analytics.event.Params;

import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import core.monitor.fps.FpsTracer;
import core.monitor.fps.listener.FpsListener;
import core.monitor.fps.listener.FrameDropListener;

import com.ss.android.common.applog.AppLog;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FpsReporter extends FpsTracer {

    /**
     * Passed to the tracer and sent as the "scene" parameter of every report.
     */
    public final String scene;

    /**
     * Base parameters copied into every report; putField adds to this same object, so reports
     * built later include fields added after construction.
     */
    public final Params args;
    /**
     * Optional; it is invoked on each report's copy, never on args, so its edits do not carry over
     * to the next report.
     */
    public final Function1<Params, Unit> callback;
    /**
     * When false, the constructor installs no listeners and start creates no stats.
     */
    public final boolean reportEnabled;
    /**
     * Event name; reportFps returns without posting anything when it is null or empty.
     */
    public final String reportTag;
    /**
     * Null until start; both listeners store their latest reading here.
     */
    public FpsStats stats;
    /** The tracer's string fields (extras) and the report's params (args), under the names the store page removes scroll fields from. */
    public final Map<String, String> fields = extras;
    public Params extraParams;

    public FpsReporter(String scene, Params args, Function1<? super Params, Unit> callback, boolean reportEnabled, String reportTag) {
        super(scene, true, null);
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(args, "args");
        this.scene = scene;
        this.args = args;
        this.extraParams = args;
        this.callback = (Function1<Params, Unit>) callback;
        this.reportEnabled = reportEnabled;
        this.reportTag = reportTag;
        // Put before args are copied, so an args entry with the key ab_sdk_version overwrites it.
        extras.put("ab_sdk_version", AppLog.abSdkVersion);
        // Only non-null values are copied, stored as their toString text.
        for (Map.Entry<String, Object> entry : args.values.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                extras.put(entry.getKey(), value.toString());
            }
        }
        if (!reportEnabled) {
            return;
        }
        // Stores the latest drop-count JSON in stats, then builds and reports a fresh parameter
        // set.
        frameDropListener = new FrameDropListener() {
            @Override
            public final void onFrameDrop(JSONObject dropCounts) {
                FpsReporter fpsReporter = FpsReporter.this;
                FpsStats fpsStats = fpsReporter.stats;
                if (fpsStats != null) {
                    fpsStats.frameData = dropCounts;
                }
                if (fpsReporter.reportEnabled) {
                    String tag = fpsReporter.reportTag;
                    if (fpsStats != null) {
                        String sceneName = fpsReporter.scene;
                        // A new Params per report keeps the callback and the bucketing from
                        // changing args.
                        Params reportParams = new Params();
                        reportParams.putAll(FpsReporter.this.args);
                        Function1<Params, Unit> reportCallback = FpsReporter.this.callback;
                        if (reportCallback != null) {
                            reportCallback.invoke(reportParams);
                        }
                        // Nothing is sent until stats holds both a positive fps and drop counts,
                        // because the idle task checks both when it runs.
                        fpsStats.reportFps(tag, sceneName, reportParams);
                    }
                }
            }
        };
        // Same path as the frame-drop listener, but it stores the current fps instead.
        fpsListener = new FpsListener() {
            @Override
            public final void onFps(double currentFps) {
                FpsReporter fpsReporter = FpsReporter.this;
                FpsStats fpsStats = fpsReporter.stats;
                if (fpsStats != null) {
                    fpsStats.fps = currentFps;
                }
                if (fpsReporter.reportEnabled) {
                    String tag = fpsReporter.reportTag;
                    if (fpsStats != null) {
                        String sceneName = fpsReporter.scene;
                        Params reportParams = new Params();
                        reportParams.putAll(FpsReporter.this.args);
                        Function1<Params, Unit> reportCallback = FpsReporter.this.callback;
                        if (reportCallback != null) {
                            reportCallback.invoke(reportParams);
                        }
                        fpsStats.reportFps(tag, sceneName, reportParams);
                    }
                }
            }
        };
    }

    @Override
    public void start() {
        super.start();
        if (this.reportEnabled) {
            // Mask 3 sets both default bits, so fps starts at 0.0 and frameData starts null; each
            // start replaces the previous stats and drops its readings.
            this.stats = new FpsStats(0.0, null, 3);
        }
    }

    /**
     * Writes the string form to the tracer's extras and the raw object to args, so both the tracer
     * fields and future reports carry it.
     */
    public final void putField(String tagName, Object data) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(data, "data");
        extras.put(tagName, data.toString());
        this.args.put(tagName, data);
    }

    public static final class FpsStats {

        public double fps;
        public JSONObject frameData;

        /**
         * Bit 1 of mask replaces fps with 0.0, and frameData starts null whatever is passed; with
         * mask 3, as start uses, both fields start empty.
         */
        public FpsStats(double fps, JSONObject frameData, int mask) {
            double initialFps = (mask & 1) != 0 ? 0.0 : fps;
            int mask2 = mask & 2;
            this.fps = initialFps;
            this.frameData = null;
        }

        public final void reportFps(final String tag, final String scene, final Params params) {
            Intrinsics.checkNotNullParameter(scene, "scene");
            Intrinsics.checkNotNullParameter(params, "args");
            if ((tag == null || tag.length() == 0 ? 1 : 0) != 0) {
                return;
            }
            // Groups dropped-frame counts into buckets and reports them on an idle task.
            final class FpsReportAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Params readyParams;
                    JSONObject dropCounts;
                    FpsStats fpsStats = FpsStats.this;
                    Params reportParams = params;
                    // fps and frameData are read when the idle task runs, not when reportFps is
                    // called; zero fps or missing drop counts send nothing.
                    if (!(fpsStats.fps <= 0.0) && (dropCounts = fpsStats.frameData) != null) {
                        // Key "0" holds the count of frames with no drop.
                        int noDropCount = dropCounts.optInt("0", 0);
                        // Keys 1 through maxRefreshRate - 2 are read; for example, with
                        // maxRefreshRate 60 the loop covers keys 1 to 58, and higher keys are not
                        // counted.
                        int keyLimit = FpsTracer.maxRefreshRate - 1;
                        int key = 1;
                        int drop1To3 = 0;
                        int drop3To7 = 0;
                        int drop7To13 = 0;
                        int drop13To25 = 0;
                        int dropMore25 = 0;
                        while (key < keyLimit) {
                            // Reads the current field on every pass rather than the local
                            // dropCounts, so a replacement by a listener mid-loop changes the
                            // remaining counts.
                            JSONObject latestDropCounts = FpsStats.this.frameData;
                            int count = latestDropCounts != null ? latestDropCounts.optInt(String.valueOf(key), 0) : 0;
                            boolean inBucket = false;
                            // Keys 1–2 go to drop_1_3, 3–6 to drop_3_7, 7–12 to drop_7_13, 13–24
                            // to drop_13_25, and the rest to drop_more_25. For example,
                            // {"0":50,"2":4,"5":1,"30":2} at refresh rate 60 gives 4, 1, 0, 0, 2.
                            if (1 <= key && key < 3) {
                                inBucket = true;
                            }
                            if (inBucket) {
                                drop1To3 += count;
                            } else {
                                if (3 <= key && key < 7) {
                                    inBucket = true;
                                }
                                if (inBucket) {
                                    drop3To7 += count;
                                } else {
                                    if (7 <= key && key < 13) {
                                        inBucket = true;
                                    }
                                    if (inBucket) {
                                        drop7To13 += count;
                                    } else {
                                        if (13 <= key && key < 25) {
                                            inBucket = true;
                                        }
                                        if (inBucket) {
                                            drop13To25 += count;
                                        } else {
                                            dropMore25 += count;
                                        }
                                    }
                                }
                            }
                            key++;
                        }
                        readyParams = reportParams;
                        reportParams.put("no_drop", noDropCount);
                        reportParams.put("drop_1_3", drop1To3);
                        reportParams.put("drop_3_7", drop3To7);
                        reportParams.put("drop_7_13", drop7To13);
                        reportParams.put("drop_13_25", drop13To25);
                        reportParams.put("drop_more_25", dropMore25);
                        // In the example above, all_frame is 50 + 4 + 1 + 2 = 57.
                        reportParams.put("all_frame", noDropCount + drop1To3 + drop3To7 + drop7To13 + drop13To25 + dropMore25);
                        reportParams.put("fps", FpsStats.this.fps);
                    } else {
                        readyParams = null;
                    }
                    if (readyParams != null) {
                        String eventTag = tag;
                        String sceneName = scene;
                        Params sendParams = readyParams;
                        // Scene and refresh-rate details are added to the same Params object the
                        // listener built.
                        sendParams.put("scene", sceneName);
                        sendParams.put("refresh_rate", FpsTracer.refreshRate);
                        sendParams.put("max_refresh_rate", FpsTracer.maxRefreshRate);
                        sendParams.put("frame_interval", FpsTracer.frameIntervalMs);
                        ReportManager.reportIfEnabled(eventTag, sendParams);
                    }
                    return Unit.INSTANCE;
                }

                public FpsReportAction() {
                    super(0);
                }
            }
            TaskExecutor executor = TaskCenterProxy.instance;
            TaskCenterProxy instance = TaskCenterProxy.Holder.instance;
            Intrinsics.checkNotNullExpressionValue(instance, "getDefault()");
            // Posted under the name fps_report_to_tea on the default TaskCenterProxy, so the
            // bucketing runs later, outside the listener callback.
            AppUtils.postIdleTask(instance, "fps_report_to_tea", new FpsReportAction());
        }
    }
}
