package app.base.net.client.core.http.params;

import app.log.reaper.NetworkUtil;

/**
 * The provider of the app's common request parameters, as NetworkUtil holds it; null until the
 * app sets one.
 */
public final class CommonParamsProvider {
    private CommonParamsProvider() {
    }

    public static NetworkUtil.ParamsProvider getInstance() {
        return NetworkUtil.paramsProvider;
    }
}
