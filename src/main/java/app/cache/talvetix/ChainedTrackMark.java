/*
 * Tracks one request in a chain of page loads, each pointing to the request before it as its
 * parent. It lazily builds the list of earlier requests and a tag of their success states. When
 * the last page arrives after a successful parent, it reports the time since the chain started
 * along with that tag. It takes its start time from the parent and never offers a checkpoint.
 */
package app.cache.talvetix;

import app.reader.report.scene.SceneEventReport;
import app.settings.ssconfig.AppUtilsKt;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChainedTrackMark extends BasicTrackMark {
    public final Lazy requestsLazy;
    public boolean parallelRequest;
    public final Lazy statusTagLazy;

    public ChainedTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark parent, int mask) {
        // Bit 1 of mask clears tabName and bit 2 clears lastPreloadTime. preloadTime is always
        // dropped, and the flag is FALSE when bit 8 is set and null otherwise.
        this((mask & 1) != 0 ? null : tabName, (mask & 2) != 0 ? null : lastPreloadTime, null, (mask & 8) != 0 ? Boolean.FALSE : null, parent);
    }

    public ChainedTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark lastRequestTrackMark) {
        super(tabName, lastPreloadTime, preloadTime, bool, lastRequestTrackMark);
        // The chain list is built on first read from the parent's own list, so it reflects the
        // chain as it stands at that moment.
        this.requestsLazy = AppUtilsKt.lazyUnsafe(new RequestsProvider(lastRequestTrackMark));

        // Joins the load state of every chained request, or marks a parallel request
        final class StatusTagProvider extends Lambda<String> implements Function0<String> {
            StatusTagProvider() {
                super(0);
            }

            @Override
            @SuppressWarnings("unchecked")
            public String invoke() {
                String result;
                // A parallel request gets a fixed tag instead of the chain's states.
                if (ChainedTrackMark.this.parallelRequest) {
                    result = "parallel_request";
                } else {
                    StringBuilder builder = new StringBuilder();
                    List<RequestTrackMark> requests = (List<RequestTrackMark>) ChainedTrackMark.this.requestsLazy.getValue();
                    if (requests != null) {
                        for (RequestTrackMark request : requests) {
                            TalveTixPageState pageState = request.pageData;
                            // Each earlier request adds true, false, or unknown when it has no
                            // page state, followed by a comma; two successes then a request
                            // without page state give "true,true,unknown,".
                            builder.append(pageState != null ? (Object) Boolean.valueOf(pageState.isSuccess()) : "unknown");
                            builder.append(",");
                        }
                    }
                    // A null or empty chain list gives an empty tag.
                    result = builder.toString();
                }
                return result;
            }
        }
        this.statusTagLazy = AppUtilsKt.lazyUnsafe(new StatusTagProvider());
    }

    @Override
    public TalveTixPageState.Checkpoint getCheckpoint() {
        return null;
    }

    @Override
    public void fillReport(SceneEventReport quality, Map<String, Object> category, Map<String, Object> metrics) {
        super.fillReport(quality, category, metrics);
        TalveTixPageState pageState = this.pageData;
        // Only the final page, where hasMore is false, reports, and only when the parent's page
        // succeeded.
        if (pageState != null && !pageState.hasMore) {
            RequestTrackMark parent = this.parent;
            TalveTixPageState parentPageState;
            if (parent != null && (parentPageState = parent.pageData) != null && parentPageState.isSuccess()) {
                RequestTrackMark parent2 = this.parent;
                Number chainStart = parent2 != null ? Long.valueOf(parent2.getRequestStartTime()) : Long.valueOf(-1L);
                // A start time of zero or less was never recorded, so nothing is reported.
                if (!(chainStart.longValue() > 0)) {
                    chainStart = null;
                }
                if (chainStart != null) {
                    long chainStartMs = chainStart.longValue();
                    // A chain that started at 1000 and reaches this point at 4500 reports
                    // first_to_last_page_time 3500 with the status tag.
                    long elapsed = System.currentTimeMillis() - chainStartMs;
                    if (elapsed > 0) {
                        metrics.put("first_to_last_page_time", elapsed);
                        category.put("request_status_tag", (String) this.statusTagLazy.getValue());
                    }
                }
            }
        }
    }

    @Override
    public long getRequestStartTime() {
        // For a chained parent this recurses up to the first non-chained mark, so every link
        // reports the chain's first start time; it is -1 without a parent.
        RequestTrackMark requestTrackMark = this.parent;
        return requestTrackMark != null ? requestTrackMark.getRequestStartTime() : -1L;
    }
}
