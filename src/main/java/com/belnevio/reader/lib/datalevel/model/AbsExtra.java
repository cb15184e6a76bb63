/*
 * Keeps two kinds of optional extras. The first is a Serializable value that survives Java
 * serialization; the second is a transient key/value map created only on the first add.
 * writeObject and readObject handle only serializableExtra, so a deserialized instance has a null
 * map and isExtraInitialized returns false. getExtras returns an empty map until something is
 * added, and getExtra can return its default only in that uninitialized state.
 */
package com.belnevio.reader.lib.datalevel.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AbsExtra implements Serializable {

    /**
     * Changing the written field layout without changing this id lets old streams read into a
     * mismatched shape.
     */
    private static final long serialVersionUID = -1631701069311L;

    private Serializable serializableExtra;

    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until addExtra or addExtras creates it; isExtraInitialized tests exactly that
     * null check.
     */
    private transient HashMap<String, Object> extraMap;

    /**
     * Accessor that throws Kotlin's uninitialized-property exception when the map was never
     * created, rather than returning null.
     */
    public static final HashMap access$getExtraMap$p(AbsExtra extra) {
        HashMap<String, Object> map = extra.extraMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraMap");
            throw null;
        }
        return map;
    }

    public static final void access$setExtraMap$p(AbsExtra extra, HashMap map) {
        extra.extraMap = map;
    }

    private void readObject(ObjectInputStream oos) throws IOException, ClassNotFoundException {
        this.serializableExtra = (Serializable) oos.readObject();
    }

    /**
     * The stream holds exactly one object, serializableExtra, and readObject must read back the
     * same single object in the same order.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.serializableExtra);

    }

    public final void addExtra(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value is dropped silently and does not create the map; a repeated key replaces
        // the earlier value, as HashMap.put does.
        if (value != null) {
            if (!this.isExtraInitialized()) {
                this.extraMap = new HashMap<String,Object>();
            }

            HashMap<String, Object> map = this.extraMap;
            if (map != null) {
                map.put(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("extraMap");
                throw null;
            }
        }
    }

    public final void addExtras(Map<String, ?> extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Even an empty extras map creates extraMap, which turns isExtraInitialized true and makes
        // getExtra stop returning defaults.
        if (!this.isExtraInitialized()) {
            this.extraMap = new HashMap<>();
        }

        HashMap<String, Object> map = this.extraMap;
        if (map != null) {
            // putAll copies every entry and overwrites keys already present, so the incoming map
            // wins on clashes.
            map.putAll(extras);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("extraMap");
            throw null;
        }
    }

    // Non-inlined form of a reified generic: reaching the marker always fails.
    public final <T> T getExtra(String key, T defaultValue) {
        // With no map yet, defaultValue comes back untouched; once any extra was added, this path
        // throws whether or not key is present.
        Intrinsics.checkNotNullParameter(key, "key");
        if (this.isExtraInitialized()) {
            this.getExtras().get(key);
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
        return defaultValue;
    }

    public final Map<String, Object> getExtras() {
        if (!this.isExtraInitialized()) {
            // Collections.emptyMap is immutable, so a caller writing to the result before any
            // extra exists gets UnsupportedOperationException.
            Map emptyMap = (Map) Collections.emptyMap();
            Intrinsics.checkNotNullExpressionValue(emptyMap, "Collections.emptyMap<String, Any>()");
            return emptyMap;
        } else {
            HashMap map = this.extraMap;
            if (map != null) {
                // This is the live map and not a copy, so later addExtra calls show through a map
                // returned earlier, and writes to it change this object.
                Map result = (Map)map;
                return result;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("extraMap");
                throw null;
            }
        }
    }

    public final Serializable getSerializableExtra() {
        return this.serializableExtra;
    }


    public final boolean isExtraInitialized() {
        return this.extraMap != null;
    }

    public final void setSerializableExtra(Serializable serializableExtra) {
        this.serializableExtra = serializableExtra;
    }

    /**
     * Mirrors a Kotlin companion object; the constructor that takes DefaultConstructorMarker only
     * forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
