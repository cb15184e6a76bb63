package lib.infra.abtest;

import android.app.Application;

import app.lib.settings.sdk.loader.impl.AppContextProvider;

import org.json.JSONObject;

/**
 * Loads the AB values kept on the device, then asks the AB service at url for this device's
 * groups and keeps the reply's "data" when its code is 0.
 */
public final class AbTestTask implements Runnable {
    public final Application application;
    public final String url;
    public final boolean debug;
    public final AbTestCallback initCallback;
    public final AbTestCallback configCallback;
    public final AbRequester requester;
    public final AbTestCallback exposureCallback;

    public AbTestTask(Application application, String url, boolean debug, AbTestCallback initCallback,
                      AbTestCallback configCallback, AbRequester requester, AbTestCallback exposureCallback) {
        this.application = application;
        this.url = url;
        this.debug = debug;
        this.initCallback = initCallback;
        this.configCallback = configCallback;
        this.requester = requester;
        this.exposureCallback = exposureCallback;
    }

    @Override
    public void run() {
        if (AppContextProvider.context == null) {
            AppContextProvider.setContext(application);
        }
        AbValueStore.refresh();
        String response = requester == null ? "" : requester.request(url);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("code", -1) == 0 && json.optJSONObject("data") != null) {
                AbValueStore.update(json.optJSONObject("data"));
            }
        } catch (Exception ignored) {
            // An empty or malformed reply leaves the stored values in place.
        }
    }
}
