// Stand-in for the bridge SDK's one value a page passes, read as the type it holds; written from
// its callers.
package bridge;

import java.util.List;
import java.util.Map;

public class XDynamic {
    private final Object value;

    public XDynamic(Object value) {
        this.value = value;
    }

    public XReadableType getType() {
        if (value == null) {
            return XReadableType.Null;
        } else if (value instanceof Boolean) {
            return XReadableType.Boolean;
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return XReadableType.Int;
        } else if (value instanceof Number) {
            return XReadableType.Number;
        } else if (value instanceof String) {
            return XReadableType.String;
        } else if (value instanceof Map || value instanceof BridgeParams) {
            return XReadableType.Map;
        } else if (value instanceof List || value instanceof XReadableArray) {
            return XReadableType.Array;
        }
        return XReadableType.String;
    }

    public boolean asBoolean() {
        return value instanceof Boolean && (Boolean) value;
    }

    public double asDouble() {
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    public int asInt() {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String asString() {
        return value == null ? "" : value.toString();
    }

    @SuppressWarnings("unchecked")
    public BridgeParams asMap() {
        if (value instanceof BridgeParams) {
            return (BridgeParams) value;
        }
        return value instanceof Map ? new BridgeParams((Map<String, Object>) value) : null;
    }

    @SuppressWarnings("unchecked")
    public XReadableArray asArray() {
        if (value instanceof XReadableArray) {
            return (XReadableArray) value;
        }
        return value instanceof List ? new XReadableArray((List<Object>) value) : null;
    }

    public Object unwrap() {
        return value;
    }
}
