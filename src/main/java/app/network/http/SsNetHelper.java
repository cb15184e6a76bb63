package app.network.http;

import java.util.Map;

import app.common.ParamLevel;
import app.log.reaper.NetworkUtil;

/**
 * Adds the app's common request parameters to a parameter map.
 */
public final class SsNetHelper {
    private SsNetHelper() {
    }

    /**
     * Puts the common parameters into params; with replace, they overwrite entries of the same key.
     */
    public static void addCommonParams(Map<String, String> params, boolean replace) {
        NetworkUtil.putCommonParams(params, replace, ParamLevel.L1);
    }
}
