/*
 * Reports an automatic refresh after a network error as the event net_error_auto_refresh, with its
 * type and scene in a JSON object.
 */
package app.image;

import org.json.JSONObject;

import core.monitor.EventReporter;
import kotlin.jvm.internal.Intrinsics;

public final class NetErrorReporter {

    public static void reportAutoRefresh(String type, String scene) {
        try {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(scene, "scene");
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("type", type);
            jsonObject.putOpt("scene", scene);
            EventReporter.reportEvent("net_error_auto_refresh", jsonObject, null, null);
        } catch (Throwable t) {
            // Any failure, including a failed null check or a JSON error, reaches the caller
            // unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
