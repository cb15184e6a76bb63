package comic.model.extra;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import z.x.c.Intrinsics;

/**
 * Holds optional extras in a map that is created on first write. The field is transient, so Java
 * serialization skips the extras.
 */
public class ExtraHolder {
    private transient HashMap<String, Object> extraMap;

    public final void addExtra(String key, Object extra) {
        Intrinsics.h(key, "key");
        // A null extra is dropped without touching an existing entry under the same key.
        if (extra != null) {
            if (!isExtraInitialized()) {
                extraMap = new HashMap<>();
            }
            HashMap<String, Object> hashMap = this.extraMap;
            if (hashMap != null) {
                hashMap.put(key, extra);
            } else {
                Intrinsics.p("extraMap");
                throw null;
            }
        }
    }

    public final void addExtras(Map<String, ? extends Object> extras) {
        Intrinsics.h(extras, "extras");
        // Even an empty argument creates the map, so isExtraInitialized() turns true afterwards.
        if (!isExtraInitialized()) {
            extraMap = new HashMap<>();
        }
        HashMap<String, Object> hashMap = this.extraMap;
        if (hashMap == null) {
            Intrinsics.p("extraMap");
            throw null;
        }
        hashMap.putAll(extras);
    }

    public final boolean isExtraInitialized() {
        return extraMap != null;
    }

    /**
     * Returns a copy, so callers' edits never reach the holder; before any write it returns an
     * immutable empty map.
     */
    public final Map<String, Object> getExtras() {
        Map<String, Object> emptyMap;
        if (!isExtraInitialized()) {
            emptyMap = Collections.emptyMap();
            Intrinsics.c(emptyMap, "Collections.emptyMap<String, Any>()");
        } else {
            HashMap<String, Object> hashMap = this.extraMap;
            if (hashMap != null) {
                emptyMap = new HashMap<>(hashMap);
            } else {
                Intrinsics.p("extraMap");
                throw null;
            }
        }
        return emptyMap;
    }

    /**
     * value is returned only while no extra has ever been stored.
     */
    public final <T> T getExtra(String key, T value) {
        Intrinsics.h(key, "key");
        if (isExtraInitialized()) {
            getExtras().get(key);
            // Intrinsics.l() always throws here
            Intrinsics.l();
            throw null;
        }
        return value;
    }
}
