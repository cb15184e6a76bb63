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

/**
 * Frame-rate tracker for one scene. It copies args into the base tracker's string fields and, when
 * reportEnabled, reports fps and dropped-frame buckets.
 */
public final class FpsReporter extends FpsTracer {

    public final String scene;

    public final Params args;
    public final Function1<Params, Unit> callback;
    public final boolean reportEnabled;
    public final String reportTag;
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
        extras.put("ab_sdk_version", AppLog.abSdkVersion);
        // Null values are skipped and other values are stored as strings.
        for (Map.Entry<String, Object> entry : args.values.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                extras.put(entry.getKey(), value.toString());
            }
        }
        // Without reporting, no listeners are installed and stats is never created.
        if (!reportEnabled) {
            return;
        }
        // Both listeners update stats, then report with a fresh copy of args, so the callback
        // never changes the shared map.
        frameDropListener = new FrameDropListener() {
            @Override
            public final void onFrameDrop(JSONObject jSONObject) {
                FpsReporter fpsReporter = FpsReporter.this;
                FpsStats fpsStats = fpsReporter.stats;
                if (fpsStats != null) {
                    fpsStats.frameData = jSONObject;
                }
                if (fpsReporter.reportEnabled) {
                    String reportTag2 = fpsReporter.reportTag;
                    if (fpsStats != null) {
                        String scene2 = fpsReporter.scene;
                        Params a2 = new Params();
                        a2.putAll(FpsReporter.this.args);
                        Function1<Params, Unit> function1 = FpsReporter.this.callback;
                        if (function1 != null) {
                            function1.invoke(a2);
                        }
                        fpsStats.reportFps(reportTag2, scene2, a2);
                    }
                }
            }
        };
        fpsListener = new FpsListener() {
            @Override
            public final void onFps(double d) {
                FpsReporter fpsReporter = FpsReporter.this;
                FpsStats fpsStats = fpsReporter.stats;
                if (fpsStats != null) {
                    fpsStats.fps = d;
                }
                if (fpsReporter.reportEnabled) {
                    String reportTag2 = fpsReporter.reportTag;
                    if (fpsStats != null) {
                        String scene2 = fpsReporter.scene;
                        Params a2 = new Params();
                        a2.putAll(FpsReporter.this.args);
                        Function1<Params, Unit> function1 = FpsReporter.this.callback;
                        if (function1 != null) {
                            function1.invoke(a2);
                        }
                        fpsStats.reportFps(reportTag2, scene2, a2);
                    }
                }
            }
        };
    }

    @Override
    public void start() {
        super.start();
        if (this.reportEnabled) {
            // Mask 3 resets both fields, giving fps 0.0 and no frame data.
            this.stats = new FpsStats(0.0, null, 3);
        }
    }

    public final void putField(String tagName, Object data) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(data, "data");
        // Also added to args so that later reports include it.
        extras.put(tagName, data.toString());
        this.args.put(tagName, data);
    }

    public static final class FpsStats {

        public double fps;
        public JSONObject frameData;

        public FpsStats(double fps, JSONObject frameData, int mask) {
            // Bit 1 of mask forces fps to 0.0; frameData is always null whatever the mask.
            double fps2 = (mask & 1) != 0 ? 0.0 : fps;
            int mask2 = mask & 2;
            this.fps = fps2;
            this.frameData = null;
        }

        public final void reportFps(final String tag, final String scene, final Params params) {
            Intrinsics.checkNotNullParameter(scene, "scene");
            Intrinsics.checkNotNullParameter(params, "args");
            // A null or empty tag turns reporting off.
            if ((tag == null || tag.length() == 0 ? 1 : 0) != 0) {
                return;
            }
            // Groups dropped-frame counts into buckets and reports them on an idle task.
            final class FpsReportAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Params params2;
                    JSONObject jSONObject;
                    FpsStats fpsStats = FpsStats.this;
                    Params params3 = params;
                    // Nothing is reported until fps is positive and frame data has arrived. After
                    // that, each listener callback sends another report.
                    if (!(fpsStats.fps <= 0.0) && (jSONObject = fpsStats.frameData) != null) {
                        // Key "0" is reported as no_drop; keys 1 up to g_2.c - 2 go into the drop
                        // buckets.
                        int optInt = jSONObject.optInt("0", 0);
                        int i = FpsTracer.maxRefreshRate - 1;
                        int i2 = 1;
                        int i3 = 0;
                        int i4 = 0;
                        int i5 = 0;
                        int i6 = 0;
                        int i7 = 0;
                        while (i2 < i) {
                            JSONObject jSONObject2 = FpsStats.this.frameData;
                            int optInt2 = jSONObject2 != null ? jSONObject2.optInt(String.valueOf(i2), 0) : 0;
                            boolean z2 = false;
                            // Buckets are [1,3), [3,7), [7,13) and [13,25), and the rest go to
                            // drop_more_25. For example, key 5 adds to drop_3_7 and key 25 adds to
                            // drop_more_25.
                            if (1 <= i2 && i2 < 3) {
                                z2 = true;
                            }
                            if (z2) {
                                i3 += optInt2;
                            } else {
                                if (3 <= i2 && i2 < 7) {
                                    z2 = true;
                                }
                                if (z2) {
                                    i4 += optInt2;
                                } else {
                                    if (7 <= i2 && i2 < 13) {
                                        z2 = true;
                                    }
                                    if (z2) {
                                        i5 += optInt2;
                                    } else {
                                        if (13 <= i2 && i2 < 25) {
                                            z2 = true;
                                        }
                                        if (z2) {
                                            i6 += optInt2;
                                        } else {
                                            i7 += optInt2;
                                        }
                                    }
                                }
                            }
                            i2++;
                        }
                        params2 = params3;
                        params3.put("no_drop", optInt);
                        params3.put("drop_1_3", i3);
                        params3.put("drop_3_7", i4);
                        params3.put("drop_7_13", i5);
                        params3.put("drop_13_25", i6);
                        params3.put("drop_more_25", i7);
                        // Sum of no_drop and every bucket; keys at or above g_2.c - 1 are left
                        // out.
                        params3.put("all_frame", optInt + i3 + i4 + i5 + i6 + i7);
                        params3.put("fps", FpsStats.this.fps);
                    } else {
                        params2 = null;
                    }
                    if (params2 != null) {
                        String str = tag;
                        String str2 = scene;
                        Params params4 = params2;
                        params4.put("scene", str2);
                        params4.put("refresh_rate", FpsTracer.refreshRate);
                        params4.put("max_refresh_rate", FpsTracer.maxRefreshRate);
                        params4.put("frame_interval", FpsTracer.frameIntervalMs);
                        ReportManager.reportIfEnabled(str, params4);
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
            // The report is built later on an idle task, so it reads fps and frameData as they are
            // at that moment, not when it was posted.
            AppUtils.postIdleTask(instance, "fps_report_to_tea", new FpsReportAction());
        }
    }
}
