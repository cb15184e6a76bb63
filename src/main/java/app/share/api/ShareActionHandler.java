package app.share.api;

import android.content.Context;

import org.json.JSONObject;

/** What the host tells and does for the share flow: token settings, app and device ids, opening a scheme. */
public interface ShareActionHandler {
    JSONObject getTokenConfig();

    void openScheme(Context context, String scheme);

    String getAppId();

    String getDeviceId();

    /** Opens what the link or message names; the same as openScheme. */
    default void openUrl(Context context, String url) {
        openScheme(context, url);
    }

    /** The same as openScheme. */
    default void handle(Context context, String message) {
        openScheme(context, message);
    }
}
