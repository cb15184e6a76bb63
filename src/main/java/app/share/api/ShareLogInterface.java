package app.share.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

import share.api.model.ShareEvent;

/** The host's event, monitor and log reporting for the share flow. */
public interface ShareLogInterface {
    void onEvent(String eventName, JSONObject json);

    void reportEvent(String eventName, ShareEvent event);

    void printLog(int level, String tag, String message);

    /** The same as onEvent. */
    default void logEvent(String eventName, JSONObject json) {
        onEvent(eventName, json);
    }

    void onShare(Context context, String title, JSONObject json, List<String> imageUrls, List<String> videoUrls);
}
