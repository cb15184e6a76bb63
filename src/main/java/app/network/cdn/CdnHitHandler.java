/*
 * Works out whether a response came from a CDN cache and reports the outcome with the elapsed
 * time. parseHeaders copies three response headers into fields, updateCacheResult turns them into
 * a result label, and reportCdnHit logs and reports that label. Calls must come in that order,
 * because result stays empty until updateCacheResult runs.
 */
package app.network.cdn;

import analytics.event.Params;
import app.talvetix.discover.TalveTixLoadTracker;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.bytedance.retrofit2.client.Header;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;


public final class CdnHitHandler {
    public String traceTag = "";
    public String xCache = "";
    public String xCacheRemote = "";
    public String result = "";
    /**
     * Set when the handler is created, so the reported duration runs from construction to
     * reportCdnHit.
     */
    public long startTime = System.currentTimeMillis();

    public final void updateCacheResult() {
        // Matches are case-sensitive substring checks. A trace tag with cdn-cache=hit gives "hit".
        // A trace tag with cdn-cache=miss and X-Cache of TCP_MEM_HIT gives "x-cache". A miss where
        // neither cache header matches stays "miss". A trace tag with neither marker leaves result
        // unchanged.
        if (StringsKt.contains(traceTag, "cdn-cache=hit", false)) {
            result = "hit";
        } else {
            if (StringsKt.contains(traceTag, "cdn-cache=miss", false)) {
                result = "miss";
                // The local X-Cache header takes priority, and the early return skips the
                // x-cache-remote check.
                if (StringsKt.contains(xCache, "TCP_MEM_HIT", false) || StringsKt.contains(xCache, "TCP_HIT", false)) {
                    result = "x-cache";
                    return;
                }
                if (StringsKt.contains(xCacheRemote, "TCP_MEM_HIT", false) || StringsKt.contains(xCacheRemote, "TCP_HIT", false)) {
                    result = "x-cache-remote";
                }
            }
        }
    }

    public final void parseHeaders(List<Header> headers) {
        if (AppUtils.isNullOrEmpty(headers)) {
            LogUtils2.infoLogAlt("CdnHitHandler", "no headers, ignore cdn report");
            return;
        }
        if (headers != null) {
            Iterator<Header> iterator2 = headers.iterator();
            while (iterator2.hasNext()) {
                Header it = iterator2.next();
                // Header names are compared ignoring case, and when a name repeats, the last value
                // wins.
                if (StringsKt.equals("x-tt-trace-tag", it.getName(), true)) {
                    String string = it.getValue();
                    traceTag = string;
                }

                if (StringsKt.equals("X-Cache", it.getName(), true)) {
                    String string2 = it.getValue();
                    xCache = string2;
                }

                if (StringsKt.equals("x-cache-remote", it.getName(), true)) {
                    String string3 = it.getValue();
                    xCacheRemote = string3;
                }
            }
        }
    }

    public final void reportCdnHit() {

        long costTime = System.currentTimeMillis() - startTime;
        LogUtils2.infoLogAlt("CdnHitHandler", "hit cdn result: " + result + ", cost time: " + costTime);

        // This only checks that the tracker exists; if it is null, a NullPointerException is
        // thrown after the log line but before the event is sent.
        Objects.requireNonNull(TalveTixLoadTracker.getInstance());
        Long duration = costTime;
        Params params = new Params();
        params.put("result", result);
        params.put("duration", duration);
        ReportManager.onReport("cdn_cache_hit", params);
    }
}
