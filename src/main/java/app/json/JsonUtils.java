/*
 * Static org.json helpers that turn null sources and JSON errors into defaults, or into a report
 * through ApmUtils, instead of exceptions, plus a few file helpers. Getters return 0, empty
 * strings or fresh objects for a null source. Put methods report failures and carry on. deepMerge
 * and putAll are built on getValue and putValue, and writeToFile relies on ensureFile to create
 * parent directories and the file before opening a writer.
 */
package app.json;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    
    /**
     * Shallow copy: each key of from is written into to and replaces any existing value, and
     * nested objects are put as they are rather than merged. An exception stops the loop, and keys
     * already copied stay.
     */
    public static void putAll(JSONObject to, JSONObject from) {
        if (to == null || from == null) return;
        try {
            for (Iterator iterator = from.keys(); iterator.hasNext();) {
                String s = (String) iterator.next();
                putValue(to, s, getValue(from, s));
            }
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
    }
    
    
    /**
     * Returns the app's external files directory for name, creating it if missing, or null with no
     * context or no mounted storage. Read-only media passes the first check but fails the second,
     * so only writable storage yields a directory.
     */
    public static File getExternalDir(Context ctx, String name) {
        if (ctx == null) return null;
        String state = Environment.getExternalStorageState();
        boolean b = Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        if (!b) return null;
        boolean mounted = false;
        try {
            mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            // treated as not mounted
        }
        if (!mounted) return null;
        File file = ctx.getExternalFilesDir(name);
        if (file != null && !file.exists())
          file.mkdirs();
        return file;
    }
    
    
    /**
     * Each element goes through optString, so numbers and booleans become their text. A null or
     * empty array gives an empty list.
     */
    public static List<String> toStringList(JSONArray arr) {
        try {
            List<String> list = new ArrayList<>();
            if (arr != null && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++)
                    list.add(arr.optString(i));
            }
            return list;
        } catch (Throwable e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
        return new ArrayList<>();
    }
    
    
    /**
     * True when the file already exists or was just created. False when the parent directories
     * can't be made or creation throws. A path with no parent skips the directory step.
     */
    public static boolean ensureFile(File file) {
        File parent = file.getParentFile();
        boolean parentExist =
                parent == null || parent.exists() || parent.mkdirs();
        
        if (!parentExist) return false;
        
        try {
            if (!file.exists())
                return file.createNewFile();
        } catch (IOException e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
            return false;
        }
        
        return true;
    }
    
    
    /**
     * Merges add into dst in place and returns dst. Objects present on both sides are merged key
     * by key, and any other value from add replaces dst's. Example: dst {"a":{"x":1},"b":2} with
     * add {"a":{"y":3},"b":4} gives {"a":{"x":1,"y":3},"b":4}.
     */
    public static JSONObject deepMerge(JSONObject dst, JSONObject add) {
        try {
            // A null dst is replaced by a new object, which the recursion below relies on when dst
            // has no object at a key.
            if (dst == null) {
                return deepMerge(new JSONObject(), add);
            }
            if (add == null) {
                return dst;
            }
            Iterator keys = add.keys();
            while (keys.hasNext()) {
                String next = (String) keys.next();
                Object value = add.opt(next);
                if (value instanceof JSONObject) {
                    // optJSONObject gives null when dst's value at this key is not an object, so
                    // that value is replaced by a new object filled from add's.
                    JSONObject inner = deepMerge(dst.optJSONObject(next), add.optJSONObject(next));
                    putValue(dst, next, inner);
                } else {
                    putValue(dst, next, value);
                }
            }
            return dst;
        } catch (Throwable e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        
        }
        return dst;
    }
    
    public static void putIfNotNull(JSONObject json, String key, Object value) {
        if (value != null)
            try {
                json.put(key, value);
            } catch (Exception e) {
                ApmUtils.INSTANCE.reportInternalError("default_handle", e);
            }
    }
    
    /**
     * Each field is compared as a string via getString, so a missing field equals "" and the
     * number 1 equals "1". Two nulls are equal, one null is not, and an empty field list means
     * equal.
     */
    public static boolean areFieldsEqual(JSONObject t1, JSONObject t2,
                                         String... fields) {
        if (t1 == null && t2 == null) return true;
        if (t1 == null || t2 == null) return false;
        
        for (String f : fields)
            if (!getString(t1, f).equals(getString(t2, f))) return false;
        
        return true;
    }
    
    public static int getInt(JSONObject json, String key) {
        if (json == null) return 0;
        return json.optInt(key, 0);
    }
    
    /**
     * A null source gives an empty array, but a missing or non-array key still gives null from
     * optJSONArray; getJSONObject below behaves the same way.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        if (json == null) return new JSONArray();
        return json.optJSONArray(key);
    }
    
    public static JSONObject getJSONObject(JSONObject json, String key) {
        if (json == null) return new JSONObject();
        return json.optJSONObject(key);
    }
    
    public static long getLong(JSONObject json, String key) {
        if (json == null) return 0;
        return json.optLong(key, 0);
    }
    
    public static Object getValue(JSONObject json, String key) {
        return json.opt(key);
    }
    
    /**
     * Never returns null for a null source or missing key, so callers such as PayloadBuilder can
     * call length() directly.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null) return "";
        return json.optString(key, "");
    }
    
    public static String getStringOr(JSONObject json, String key, String defaultVal) {
        if (json == null) return defaultVal;
        try {
            return json.optString(key, defaultVal);
        } catch (Throwable e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
        return defaultVal;
    }
    
    public static void putInt(JSONObject json, String key, int val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
    }
    
    public static void putLong(JSONObject json, String key, long val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
    }
    
    public static void putValue(JSONObject json, String key, Object val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
    }
    
    public static void putString(JSONObject json, String key, String val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
    }
    
    
    /**
     * Null or empty text and malformed text both end in an empty object, and only the malformed
     * case is reported.
     */
    public static JSONObject parseJsonObject(String formatJsonStr) {
        try {
            if (TextUtils.isEmpty(formatJsonStr)) return new JSONObject();
            return new JSONObject(formatJsonStr);
        } catch (Exception e) {
            ApmUtils.INSTANCE.reportInternalError("default_handle", e);
        }
        return new JSONObject();
    }
    
    
    /**
     * Synchronized on the class, so calls to it run one at a time. append picks adding versus
     * overwriting, and IO failures are dropped without a report.
     */
    public static synchronized void writeToFile(String path, String content, boolean append) {
        if (path == null) return;
        File file = new File(path);
        FileWriter writer = null;
        try {
            if (!file.exists()) ensureFile(file);
            writer = new FileWriter(file, append);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            // write failures are ignored
        } finally {
            // Closing in finally releases the file handle even when write or flush throws.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    
}
