package app.cache.talvetix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the list of requests chained up to the given track mark
public final class RequestsProvider extends Lambda<List<RequestTrackMark>> implements Function0<List<RequestTrackMark>> {

    public final RequestTrackMark lastRequestTrackMark;

    public RequestsProvider(RequestTrackMark requestTrackMark) {
        super(0);
        this.lastRequestTrackMark = requestTrackMark;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<RequestTrackMark> invoke() {
        RequestTrackMark requestTrackMark = this.lastRequestTrackMark;
        List<RequestTrackMark> list = null;
        // A chained parent's cached list is extended with the parent itself, so the list holds the
        // earlier requests oldest first. The list the parent holds is left as it is.
        if (requestTrackMark instanceof ChainedTrackMark) {
            List<RequestTrackMark> value = (List<RequestTrackMark>) ((ChainedTrackMark) requestTrackMark).requestsLazy.getValue();
            if (value != null) {
                list = new ArrayList<>(value);
                list.add(this.lastRequestTrackMark);
            }
        } else if (requestTrackMark instanceof BasicTrackMark) {
            // A basic parent starts a new chain with itself, and any other parent, or none, yields
            // null.
            list = kotlin.collections.CollectionsKt.mutableListOf(new RequestTrackMark[]{requestTrackMark});
        }
        return list;
    }
}
