// Stand-in for com.bytedance.keva.Keva (the maker's key-value store; a repository is kept in SharedPreferences), written from its callers.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

public class Keva {
    private final SharedPreferences prefs;

    private Keva(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Loads the store; SharedPreferences load on first use, so there is nothing to force. */
    public static void forceInit() {
        if (KevaBuilder.getInstance().context == null) {
            throw new IllegalStateException("KevaBuilder.setContext must be called first");
        }
    }

    /** The repository kept in the SharedPreferences file of that name. */
    public static Keva getRepoFromSp(Context context, String name, int mode) {
        return new Keva(context.getSharedPreferences(name, mode));
    }

    public void storeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void storeLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
