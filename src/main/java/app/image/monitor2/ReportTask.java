/*
 * Builds one image monitor event from raw JSON and sends it as fizzo_image_monitor. It keeps the
 * allowedKeys fields, adds cache timings from image_monitor_data, caller extras, first-screen and
 * uri fields and a size gap, then reports. The first task to run waits on the shared latch before
 * anything is sent.
 */
package app.image.monitor2;

import analytics.event.Params;

import app.image.ReportParams;
import app.report2.ReportManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReportTask implements Runnable {
    public final JSONObject data;
    public final ReportParams extras;
    public final boolean isSimple;
    public final FizzoImageMonitor monitor;
    public final String pageUri;

    public ReportTask(FizzoImageMonitor monitor, ReportParams extras, String pageUri, JSONObject data, boolean isSimple) {
        this.monitor = monitor;
        this.extras = extras;
        this.pageUri = pageUri;
        this.data = data;
        this.isSimple = isSimple;
    }

    @Override
    public final void run() {
        try {
            // Before the first report, wait up to 30 seconds for the latch.
            if (!FizzoImageMonitor.latchDone) {
                FizzoImageMonitor.latch.getValue().await(30, TimeUnit.SECONDS);
                // Set even when await timed out, since its boolean result is ignored; from then on
                // no task waits.
                FizzoImageMonitor.latchDone = true;
            }
            // Copies only the listed keys present in data; nested image_monitor_data is read from
            // data itself below.
            JSONObject fixed = new JSONObject(data, FizzoImageMonitor.allowedKeys.toArray(new String[0]));
            Params params = new Params();
            Iterator<String> keys = fixed.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, fixed.opt(key));
            }

            Params data2 = new Params();
            JSONObject metadata = this.data.optJSONObject("image_monitor_data");
            if (metadata != null) {
                String pauseTimeText = metadata.optString("pause_time");
                Intrinsics.checkNotNullExpressionValue(pauseTimeText, "it.optString(KEY_PAUSE_TIME)");
                // pause_time arrives as text and is added only if it parses as a long, so a
                // missing or malformed value leaves the key out.
                Number pauseTime = StringsKt.toLongOrNull(pauseTimeText);
                if (pauseTime != null) {
                    data2.put("pause_time", pauseTime.longValue());
                }
                data2.put("decode_queue_duration", metadata.optLong("decode_queue_duration", 0L));
                int mCache = this.monitor.getDurationOf(metadata, "BitmapMemoryCacheProducer");
                int eCache = this.monitor.getDurationOf(metadata, "EncodedMemoryCacheProducer");
                int dCache = this.monitor.getDurationOf(metadata, "DiskCacheProducer");
                // Sum of the three producer durations, e.g. 5 + 3 + 12 = 20; a missing producer
                // adds 0.
                data2.put("seek_cache_time", mCache + eCache + dCache);
                data2.put("bitmap_memory_cache_time", mCache);
                data2.put("encoded_memory_cache_time", eCache);
                data2.put("disk_cache_time", dCache);

            }
            // Extras go in after the filtered and cache fields, followed by is_first_screen, uri
            // and size_gap.
            params.putAll(data2);
            if (this.extras != null) {
                HashMap params2 = this.extras.getParams();
                if (params2 != null) {
                    params.putAll(params2);
                }
            }
            params.put("is_first_screen", this.pageUri == null ? false : FizzoImageMonitor.firstScreenUris.contains(this.pageUri));
            if (!this.isSimple) {
                String uri = this.data.optString("uri", "");
                // An empty or absent uri is put as null; simple reports add no uri here.
                params.put("uri", uri == null || uri.length() == 0 ? null : uri);
            }

            int intendedSize = this.monitor.getGapOf(this.data, "intended_image_size");
            int appliedSize = this.monitor.getGapOf(this.data, "applied_image_size");
            // Both sizes must be positive, so an unparsable size (-1) skips the field; e.g.
            // intended 100x100 and applied 200x200 give 40000 - 10000 = 30000.
            if (intendedSize > 0 && appliedSize > 0) {
                params.put("size_gap", appliedSize - intendedSize);
            }
            ReportManager.reportIfEnabled("fizzo_image_monitor", params);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including a checked InterruptedException
            // from await, without declaring or wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
