// Stands in for MMKV (com.tencent.mmkv), a key-value store: Maven Central serves it, but it needs a
// native library that does not load on the JVM. Each store keeps its values for real in a file named
// by its id under the root folder (filesDir/mmkv by default), written on every change; it reads as
// SharedPreferences. One process here, so the multi-process mode changes nothing.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each store's values in a HashMap and rewrites its whole file through a temporary copy on
 * every put, remove or clear, unlike MMKV, which maps its file into memory through a native
 * library.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String TAG = "MMKV";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    /** Loads MMKV's native library in the real SDK; nothing native is loaded here. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", null, null, MMKVLogLevel.LevelInfo);
    }

    /**
     * The loader is ignored here, while MMKV uses it to load its native library.
     */
    public static synchronized String initialize(String root, String cacheDir, LibLoader loader, MMKVLogLevel level) {
        new File(root).mkdirs();
        rootDir = root;
        logLevel = level;
        return root;
    }

    public static synchronized String getRootDir() {
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /** The real SDK closes idle file descriptors; this one keeps none open. */
    public static void enableAutoCloseFd(boolean enable) {
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, String value) {
        put(key, value);
        return true;
    }

    public String decodeString(String key) {
        return getString(key, null);
    }

    // SharedPreferences

    @Override
    public synchronized Map<String, ?> getAll() {
        // Returns a copy of all values here, while MMKV throws UnsupportedOperationException from
        // getAll because it keeps no value types.
        return new HashMap<>(values);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        // A value stored under another type gives defValue here, while MMKV keeps no types and
        // decodes the stored bytes as the type asked for.
        return v instanceof String ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are kept here and told of each change, while MMKV throws
        // UnsupportedOperationException when one is registered.
        listeners.add(listener);
    }

    @Override
    public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    // Editor: every change is written at once.

    @Override
    public Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public Editor putStringSet(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    @Override
    public Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public Editor remove(String key) {
        return put(key, null);
    }

    @Override
    public Editor clear() {
        List<String> keys;
        synchronized (this) {
            keys = new ArrayList<>(values.keySet());
            values.clear();
            save();
        }
        for (String key : keys) {
            notifyChanged(key);
        }
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    private Editor put(String key, Object value) {
        synchronized (this) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            save();
        }
        notifyChanged(key);
        return this;
    }

    private void notifyChanged(String key) {
        List<OnSharedPreferenceChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (OnSharedPreferenceChangeListener l : copy) {
            l.onSharedPreferenceChanged(this, key);
        }
    }

    // File form: a count, then per entry its key, a type tag and its value.

    @SuppressWarnings("unchecked")
    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte(0);
                    out.writeUTF((String) v);
                } else if (v instanceof Integer) {
                    out.writeByte(1);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(2);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(3);
                    out.writeFloat((Float) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(4);
                    out.writeBoolean((Boolean) v);
                } else {
                    Set<String> set = (Set<String>) v;
                    out.writeByte(5);
                    out.writeInt(set.size());
                    for (String s : set) {
                        out.writeUTF(s);
                    }
                }
            }
        } catch (IOException e) {
            log("cannot write " + file, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            log("cannot replace " + file, null);
        }
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 0: values.put(key, in.readUTF()); break;
                    case 1: values.put(key, in.readInt()); break;
                    case 2: values.put(key, in.readLong()); break;
                    case 3: values.put(key, in.readFloat()); break;
                    case 4: values.put(key, in.readBoolean()); break;
                    default:
                        int size = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(in.readUTF());
                        }
                        values.put(key, set);
                }
            }
        } catch (IOException e) {
            log("cannot read " + file, e);
        }
    }

    private static void log(String msg, Throwable e) {
        if (logLevel.ordinal() <= MMKVLogLevel.LevelError.ordinal()) {
            Log.e(TAG, msg, e);
        }
    }
}
