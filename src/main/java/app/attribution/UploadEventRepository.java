/*
 * Builds an UploadEventRequest from the events, attribute maps, version and key, stamps it with
 * the current time in milliseconds, and returns the Observable from the upload service's
 * uploadEventRxJava. Only listEvent is null-checked; attributeInfo and key are stored as given.
 */
package app.attribution;

import android.annotation.SuppressLint;
import app.player.callback.AppUtils;
import com.fenrivel.novel.rpc.model.EventType;
import com.fenrivel.novel.rpc.model.UploadEventRequest;
import com.fenrivel.novel.rpc.model.UploadEventResponse;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UploadEventRepository {
    @SuppressLint({"CheckResult"})
    public final Observable<UploadEventResponse> uploadEvents(List<? extends EventType> listEvent, List<? extends Map<String, String>> attributeInfo, long version, String key) {
        Intrinsics.checkNotNullParameter(listEvent, "listEvent");
        UploadEventRequest uploadEventRequest = new UploadEventRequest();
        // The casts only change the static type, so the request holds the caller's own lists.
        List<Map<String, String>> attributeList = (List<Map<String, String>>) attributeInfo;
        uploadEventRequest.attributeInfo = attributeList;
        List<EventType> eventList = (List<EventType>) listEvent;
        uploadEventRequest.event = eventList;
        uploadEventRequest.version = version;
        // The timestamp is taken here, when uploadEvents is called.
        uploadEventRequest.timestamp = System.currentTimeMillis();
        uploadEventRequest.key = key;
        Observable<UploadEventResponse> observable = AppUtils.getUploadService().uploadEventRxJava(uploadEventRequest);
        Intrinsics.checkNotNullExpressionValue(observable, "uploadEventRxJava(request)");
        return observable;
    }
}
