/*
 * Image monitor listener that forwards only network-loaded image events and logs failures. onEvent
 * reads is_request_network from the event JSON. Only a true value sends the JSON as an
 * image_monitor_v2 event; null JSON, a missing key or an unreadable value sends nothing.
 * onLegacyEvent does nothing.
 */
package app.image.monitor2;

import app.image.LogUtils2;
import app.image.monitor.ImageMonitorListener;
import app.settings.ssconfig.AppUtilsKt;
import core.image.request.RequestInfo;
import app.util2.AppUtils;
import core.monitor.EventReporter;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 图片请求监控回调
 */
public final class NetworkImageCallback implements ImageMonitorListener {
    @Override
    public void onLegacyEvent(long requestTime, long responseTime, String requestUrl, RequestInfo requestInfo, Throwable th, JSONObject eventJson) {
    }

    @Override
    public void onEvent(boolean isSuccess, String imageUrl, JSONObject eventJson) {
        Object isRequestNetwork;
        if (eventJson != null) {
            try{
                isRequestNetwork = Boolean.valueOf(eventJson.getBoolean("is_request_network"));
            } catch (Throwable th) {
                // getBoolean throws when the key is missing or cannot be read as a boolean; the
                // wrapped failure is mapped to false below.
                isRequestNetwork = AppUtilsKt.toResultFailure(th);
            }
        } else {
            isRequestNetwork = null;
        }
        if (isRequestNetwork instanceof Result.Failure) {
            isRequestNetwork = Boolean.FALSE;
        }
        if(Intrinsics.areEqual(isRequestNetwork,Boolean.TRUE)){
            EventReporter.report("image_monitor_v2",eventJson);
        }
        // Failures are logged whether or not the image came from the network.
        if(!isSuccess){
            LogUtils2.infoLogAlt(
                    LogUtils2.TAG,
                    AppUtils.concatJson(
                            "image failed: ",
                            eventJson
                    )
            );
        }
    }
}
