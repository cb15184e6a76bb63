/*
 * Holds the shared state for image metric reports plus two parsers that turn raw monitor JSON into
 * numbers. ReportTask filters by allowedKeys, waits once on latch and sets latchDone, checks
 * firstScreenUris, and calls getDurationOf and getGapOf. Building a monitor turns ImageMonitor's
 * monitoring and reporting flags on.
 */
package app.image.monitor2;

import app.image.monitor.ImageMonitor;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 图片指标上报，管理器
 */
public final class FizzoImageMonitor {
    public static final Helper helper = new Helper(null);
    /**
     * ReportTask keeps only these top-level keys from the raw data.
     */
    public static final Set<String> allowedKeys = kotlin.collections.SetsKt.mutableSetOf(new String[]{"is_request_network", "load_status", "err_code", "err_desc", "file_size", "image_type", "duration", "decode_duration", "hit_cdn_cache", "network_quality", "extra_bitmap_config", "intended_image_size", "applied_image_size", "image_ram_size", "fail_phase", "retry_count", "queue_duration", "download_duration"});
    public static final Lazy<CountDownLatch> latch = AppUtilsKt.lazyUnsafe(LatchFactory.INSTANCE);
    /**
     * Page URIs that count as first screen; insertion order is kept.
     */
    public static final Set<String> firstScreenUris = new LinkedHashSet();
    /**
     * ReportTask sets this after its first wait on latch, so later tasks skip the wait.
     */
    public static boolean latchDone = false;
    public final Lazy executor = AppUtilsKt.lazyUnsafe(ExecutorFactory.INSTANCE);

    public FizzoImageMonitor() {
        ImageMonitor.monitorEnabled = true;
        ImageMonitor.reportEnabled = true;
    }

    public FizzoImageMonitor(DefaultConstructorMarker marker) {
        ImageMonitor.monitorEnabled = true;
        ImageMonitor.reportEnabled = true;
    }

    public static final class Helper {
        public Helper(DefaultConstructorMarker marker) {
        }

        public final boolean isEnabled() {
            // Asks ReportManager about the same event name ReportTask reports under.
            return ReportManager.isReportEnabled("fizzo_image_monitor");
        }
    }

    /**
     * Returns producer_end minus producer_start from the named child object, e.g. 100 and 130 give
     * 30; a missing child or a negative difference gives 0, and absent fields read as 0.
     */
    public final int getDurationOf(JSONObject json, String producer) {
        JSONObject ti = json.optJSONObject(producer);
        if (ti == null) {
            return 0;
        }
        int tt = ti.optInt("producer_end") - ti.optInt("producer_start");
        boolean cnd = tt >= 0;
        Integer duration = null;
        if (!cnd) {
            tt = 0;
        }
        if (cnd) {
            duration = Integer.valueOf(tt);
        }
        return duration != null ? tt : 0;
    }

    /**
     * Parses WIDTHxHEIGHT and returns the int product, e.g. 720x1280 gives 921600; fewer than two
     * parts or a non-integer part gives -1, and parts past the second are ignored.
     */
    public final int getGapOf(JSONObject json, String key) {
        Pair<Integer, Integer> size;
        String str = json.optString(key);
        Intrinsics.checkNotNullExpressionValue(str, "optString(key)");
        List parts = StringsKt.split(str, new String[]{"x"}, false, 0);
        if (parts.size() >= 2) {
            Integer width = StringsKt.toIntOrNull((String) parts.get(0));
            if (width != null) {
                int widthValue = width;
                Integer height = StringsKt.toIntOrNull((String) parts.get(1));
                if (height != null) {
                    size = new Pair<>(Integer.valueOf(widthValue), height);
                } else {
                    size = null;
                }
            } else {
                size = null;
            }
        } else {
            size = null;
        }
        if (size == null) {
            return -1;
        }
        return size.getFirst().intValue() * size.getSecond().intValue();
    }
}
