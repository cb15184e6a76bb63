// Stand-in for the xbridge SDK's params of a bridge call or event (app.security.bridge.core), written
// from its callers, which only hold, compare and print it: a map of names to values.
package app.security.bridge.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class BridgeParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BridgeParams && Objects.equals(values, ((BridgeParams) obj).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
