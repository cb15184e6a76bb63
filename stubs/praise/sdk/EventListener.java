// Stand-in for the rating (praise) dialog SDK's host hooks (top activity, host, dialog opening,
// events); written from its implementers.
package praise.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public interface EventListener {
    Activity getTopActivity();

    boolean isDebugMode();

    String getHost();

    String getPackageName();

    void openPraiseDialog(Context context, String uri);

    boolean showNotSupportedToast();

    void onEvent(String event, JSONObject params);
}
