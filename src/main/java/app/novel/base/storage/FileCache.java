/*
 * Stores each key's value as one file in a folder, named by the key's hashCode, through a
 * CacheManager that tracks the total size and the last use of each file. put serialises an object
 * and can prefix a date header; the readers go through readFresh, which drops expired entries
 * before stripping that header. Each write evicts the least recently used other files once the
 * folder passes 50 MiB.
 */
package app.novel.base.storage;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.player.callback.AppUtilsKt;

/**
 * A cache of one file a key in one folder. A value saved with a lifetime carries the date header of
 * AppUtilsKt.createDateInfo and reads as missing (and is deleted) once it has expired.
 */
public final class FileCache {
    private static final long MAX_SIZE = 50L * 1024 * 1024;
    private static final Map<String, FileCache> INSTANCES = new HashMap<>();

    private final CacheManager manager;

    private FileCache(File dir) {
        manager = new CacheManager(dir);
    }

    public static FileCache get(File dir) {
        // One FileCache per absolute path, so all callers of the same folder share one
        // CacheManager, whose synchronized methods serialise that folder's reads and writes.
        synchronized (INSTANCES) {
            String path = dir.getAbsolutePath();
            FileCache cache = INSTANCES.get(path);
            if (cache == null) {
                cache = new FileCache(dir);
                INSTANCES.put(path, cache);
            }
            return cache;
        }
    }

    public CacheManager getManager() {
        return manager;
    }

    public void put(String key, String value) {
        // A null string is ignored and any existing value stays; the text is stored without a date
        // header.
        if (value != null) {
            manager.write(key, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void put(String key, Serializable value, int saveTime) {
        // A null object deletes the key instead of storing nothing.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            byte[] data = bytes.toByteArray();
            // A saveTime of -1 means no lifetime: the bytes are stored bare, without the date
            // header.
            if (saveTime != -1) {
                byte[] header = AppUtilsKt.createDateInfo(saveTime).getBytes(StandardCharsets.UTF_8);
                // Header bytes come first, then the serialised object; e.g. a 20-byte header and a
                // 100-byte object give a 120-byte file.
                byte[] withHeader = new byte[header.length + data.length];
                System.arraycopy(header, 0, withHeader, 0, header.length);
                System.arraycopy(data, 0, withHeader, header.length, data.length);
                data = withHeader;
            }
            manager.write(key, data);
        } catch (IOException e) {
            // A serialisation failure removes any earlier value rather than leaving the old one in
            // place.
            remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getAsObject(String key) {
        byte[] data = readFresh(key, false);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The cast is unchecked, so a wrong T fails at the caller, not here; a deserialisation
            // failure reads as null.
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getAsJSONObject(String key, boolean ignoreExpire) {
        byte[] data = readFresh(key, ignoreExpire);
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return manager.remove(key);
    }

    /** The value without its date header; null when missing, or expired unless ignoreExpire. */
    private byte[] readFresh(String key, boolean ignoreExpire) {
        byte[] data = manager.read(key);
        if (data == null) {
            return null;
        }
        // An expired entry is deleted as soon as it is read, so a later call with ignoreExpire
        // sees it as missing too.
        if (!ignoreExpire && AppUtilsKt.isCacheExpired(data)) {
            remove(key);
            return null;
        }
        return AppUtilsKt.clearDateInfo(data, false);
    }

    /** The folder's files, their total size and when each was last used. */
    public static final class CacheManager {
        /**
         * Seeded from each file's modification time and refreshed on every read and write;
         * removeOldest evicts the smallest value.
         */
        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());
        public final AtomicLong cacheSize = new AtomicLong();
        public final File cacheDir;

        /**
         * Counts the files already in the folder, so the size limit covers values written before
         * this instance existed.
         */
        CacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
            cacheDir.mkdirs();
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    cacheSize.addAndGet(file.length());
                    lastUsageDates.put(file, file.lastModified());
                }
            }
        }

        File fileOf(String key) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }

        /** The file that holds the key's value. */
        public File getFile(String key) {
            return fileOf(key);
        }

        synchronized void write(String key, byte[] data) {
            File file = fileOf(key);
            // The old size is taken before overwriting so that cacheSize changes by the
            // difference; e.g. replacing 100 bytes with 300 adds 200.
            long oldSize = file.exists() ? file.length() : 0;
            cacheDir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                // A failed write leaves no partial value: the file is deleted, and its old size
                // and usage entry are dropped.
                file.delete();
                cacheSize.addAndGet(-oldSize);
                lastUsageDates.remove(file);
                return;
            }
            cacheSize.addAndGet(file.length() - oldSize);
            long now = System.currentTimeMillis();
            // The file time is set as well, so the usage order survives a restart, when the
            // constructor reads it back.
            file.setLastModified(now);
            lastUsageDates.put(file, now);
            // 50 MiB is 52,428,800 bytes. The loop stops at one tracked file, so the value just
            // written is never evicted, even if it alone exceeds the limit.
            while (cacheSize.get() > MAX_SIZE && lastUsageDates.size() > 1) {
                removeOldest(file);
            }
        }

        synchronized byte[] read(String key) {
            File file = fileOf(key);
            if (!file.exists()) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                long now = System.currentTimeMillis();
                file.setLastModified(now);
                lastUsageDates.put(file, now);
                return out.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }

        synchronized boolean remove(String key) {
            File file = fileOf(key);
            long size = file.exists() ? file.length() : 0;
            // The usage entry goes even if deletion fails, but the size is subtracted only when
            // the file was actually deleted.
            lastUsageDates.remove(file);
            if (file.delete()) {
                cacheSize.addAndGet(-size);
                return true;
            }
            return false;
        }

        private void removeOldest(File keep) {
            File oldest = null;
            long oldestTime = Long.MAX_VALUE;
            // Iterating a synchronizedMap needs a lock on the map itself; the manager's own lock,
            // held by the caller, does not cover it.
            synchronized (lastUsageDates) {
                for (Map.Entry<File, Long> entry : lastUsageDates.entrySet()) {
                    if (!entry.getKey().equals(keep) && entry.getValue() < oldestTime) {
                        oldest = entry.getKey();
                        oldestTime = entry.getValue();
                    }
                }
            }
            if (oldest == null) {
                return;
            }
            long size = oldest.length();
            // The entry is dropped before deleting, so the eviction loop in write shrinks the map
            // each pass and ends even when delete fails.
            lastUsageDates.remove(oldest);
            if (oldest.delete()) {
                cacheSize.addAndGet(-size);
            }
        }
    }
}
