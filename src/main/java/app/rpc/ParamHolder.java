package app.rpc;

import java.util.Map;

public class ParamHolder extends RpcOptions {

    public int flags;

    public ParamHolder() {
        super(null);
        // Bit flags recording which extra info was set, starting with none.
        this.flags = 0;
    }

    @Override
    public void setAppInfo(String data) {
        extraInfo[0] = data;
        // Bit 0x20 records that slot 0 of extraInfo holds app info.
        this.flags |= 0x20;
    }

    @Override
    public void setDeviceInfo(String data) {
        extraInfo[1] = data;
        // Bit 0x40 records that slot 1 of extraInfo holds device info.
        this.flags |= 0x40;
    }

    /**
     * Applies the removals (group 0) and additions (group 1) of the source map to the target map.
     *
     * @param source     grouped params
     * @param additional target params
     */
    public final void mergeParams2(Map<Integer, Map<String, String>> source, Map<Integer, Map<String, String>> additional) {
        // Removals run first. A key found in both groups therefore ends with its group-1 value,
        // not null.
        for (String key : getOrCreateMap(0, source).keySet()) {
            putParam(additional, key, null);
        }
        for (Map.Entry<String, String> entry : getOrCreateMap(1, source).entrySet()) {
            putParam(additional, entry.getKey(), entry.getValue());
        }
    }
}
