// Stand-in for the push SDK's push click listener (its shortened package as the app imports it), written from its callers.
package app.push.callback;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface DownloadCallback {
    JSONObject onPushClick(Context context, int pushType, PushBody body);
}
