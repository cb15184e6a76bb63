/*
 * Supplies the sync library's common request parameters: every call builds a new insertion-ordered
 * map and has NetworkUtil fill it at level L1.
 */
package app.elberia;

import app.log.reaper.NetworkUtil;
import app.common.ParamLevel;
import lib.bytedance.bytesync.CommonParamsSupplier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonParamsProvider implements CommonParamsSupplier {
    public static final CommonParamsProvider INSTANCE = new CommonParamsProvider();

    @Override
    public Map<String, String> getCommonParams() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        NetworkUtil.putCommonParams(linkedHashMap, true, ParamLevel.L1);
        return linkedHashMap;
    }
}
