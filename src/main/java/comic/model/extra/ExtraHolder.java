/*
 * Attaches optional key-value extras to an object through a map created lazily on the first add.
 * Adds write into that map, while getExtras hands out a copy, so readers never see later changes
 * and cannot alter the holder.
 */
package comic.model.extra;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ExtraHolder {
    /**
     * transient keeps the map out of Java serialization; it stays null until the first add.
     */
    private transient HashMap<String, Object> extraMap;

    public final void addExtra(String key, Object extra) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null extra is ignored and creates no map, and an existing key is overwritten.
        if (extra != null) {
            if (!isExtraInitialized()) {
                extraMap = new HashMap<>();
            }
            HashMap<String, Object> hashMap = this.extraMap;
            if (hashMap != null) {
                hashMap.put(key, extra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("extraMap");
                throw null;
            }
        }
    }

    public final void addExtras(Map<String, ? extends Object> extras) {
        Intrinsics.checkParameterIsNotNull(extras, "extras");
        // Unlike addExtra, this creates the map even for an empty argument and stores null values
        // as given.
        if (!isExtraInitialized()) {
            extraMap = new HashMap<>();
        }
        HashMap<String, Object> hashMap = this.extraMap;
        if (hashMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraMap");
            throw null;
        }
        hashMap.putAll(extras);
    }

    public final boolean isExtraInitialized() {
        return extraMap != null;
    }

    public final Map<String, Object> getExtras() {
        Map<String, Object> emptyMap;
        // With no map yet the result is an immutable empty map; otherwise it is a fresh HashMap
        // copy.
        if (!isExtraInitialized()) {
            emptyMap = Collections.emptyMap();
            Intrinsics.checkExpressionValueIsNotNull(emptyMap, "Collections.emptyMap<String, Any>()");
        } else {
            HashMap<String, Object> hashMap = this.extraMap;
            if (hashMap != null) {
                emptyMap = new HashMap<>(hashMap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("extraMap");
                throw null;
            }
        }
        return emptyMap;
    }

    public final <T> T getExtra(String key, T value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Without a map the given default comes back unchanged.
        if (isExtraInitialized()) {
            getExtras().get(key);
            // Intrinsics.throwUndefinedForReified() always throws here
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
        return value;
    }
}
