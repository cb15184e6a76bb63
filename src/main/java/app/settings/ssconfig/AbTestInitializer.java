/*
 * Performs the AB request: appends common parameters to the URL, fetches it, judges success from
 * the JSON body and tells the notifier either way. Success also raises SsConfigManager.isAbReady,
 * so only a body with both "code" and "data" and a code of 0 sets that flag.
 */
package app.settings.ssconfig;

import lib.infra.abtest.AbRequester;

import app.image.LogUtils2;
import app.common.ParamLevel;
import app.log.reaper.NetworkUtil;
import app.net.HttpRequester;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestInitializer implements AbRequester {

    public final AbResultNotifier verHandler;

    public AbTestInitializer(AbResultNotifier verHandler) {
        this.verHandler = verHandler;
    }

    @Override
    public String request(final String url) {
        final String REQUEST_URL = NetworkUtil.addCommonParams(url, ParamLevel.L1);

        try {

            String response = HttpRequester.get(-1, REQUEST_URL);
            LogUtils2.infoLog("ABInit ab result is %s", response);
            Objects.requireNonNull(this.verHandler);
            boolean success = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Example: {"code":0,"data":{}} is a success; {"code":1,"data":{}}, a body without
                // "data", or text that is not JSON (its JSONException is swallowed) all count as
                // failure, yet the raw response is still returned.
                if (jsonObject.has("code") && jsonObject.has("data")) {
                    if (jsonObject.optInt("code", -1) == 0) {
                        success = true;
                    }
                }
            } catch (JSONException e) {
            }

            if (success) {
                SsConfigManager.isAbReady = true;
                AbResultNotifier.notifListener(this.verHandler, true);
            } else {
                AbResultNotifier.notifListener(this.verHandler, false);
            }

            return response;
        } catch (Exception e) {
            AbResultNotifier.notifListener(this.verHandler, false);
            return "";
        }
    }
}
