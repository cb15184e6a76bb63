/*
 * Asks DeviceRegister to fill a map with its common parameters and appends each entry to the
 * caller's list as a ParamPair.
 */
package novel.stats.core.applog.tools;

import app.register.DeviceRegister;
import novel.stats.core.model.header.param.ParamPair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the log header's parameters (the device's registered ids) as name/value pairs.
 */
public final class HeaderCollector {
    private HeaderCollector() {
    }

    public static void collectHeaders(List<ParamPair> out, boolean all) {
        // LinkedHashMap keeps the order DeviceRegister adds the entries in; the list given in out
        // is appended to, not cleared.
        Map<String, String> params = new LinkedHashMap<>();
        DeviceRegister.putCommonParams(params);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            out.add(new ParamPair(entry.getKey(), entry.getValue()));
        }
    }
}
