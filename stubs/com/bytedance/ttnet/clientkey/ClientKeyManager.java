// Stand-in for com.bytedance.ttnet.clientkey.ClientKeyManager (the maker's client-key session encryption; switched off here), written from its callers.
package com.bytedance.ttnet.clientkey;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.List;

public class ClientKeyManager {
    private static final ClientKeyManager INSTANCE = new ClientKeyManager();

    /** The store the key is kept in; null, since the feature is off. */
    public static volatile Keva b;
    /** Whether the feature is on. */
    public static volatile boolean c;
    /** The current key pair, as made by d. */
    public static volatile String e;

    /** Hosts whose responses may update the key; empty means any host. */
    public final List<String> f = new ArrayList<>();
    /** Paths whose responses update the key. */
    public final List<String> g = new ArrayList<>();
    /** The client key. */
    public volatile String h;
    /** The session cookie the key belongs to. */
    public volatile String i;
    /** The URL the session came from. */
    public volatile String j;
    /** The key's version. */
    public volatile String k;

    public static ClientKeyManager e() {
        return INSTANCE;
    }

    /** The pair of key and version, or null when either is missing. */
    public static String d(String key, String version) {
        if (key == null || key.isEmpty() || version == null || version.isEmpty()) {
            return null;
        }
        return version + ":" + key;
    }
}
