/*
 * Hook given an image request, its extras, a trace id and JSON data, plus main-thread and
 * processing flags, returning a Boolean paired with a map; ImageMonitor keeps a list of them.
 */
package app.image.monitor;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

import org.json.JSONObject;

public interface Interceptor2 {
    Pair<Boolean, Map<String, Object>> intercept(@Nullable ImageRequest mRequest,
                                                 @Nullable Object extras, String traceId,
                                                 @Nullable JSONObject obj,
                                                 boolean isMainThread, boolean isProcessing);
}
