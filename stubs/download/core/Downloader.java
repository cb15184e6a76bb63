// Stands in for the file downloader SDK (download.core), which no registry serves; written from its
// caller (the free-up-space page): the downloader's storage reports how many bytes its download
// folder holds. Nothing sets a folder unless a caller does, so the downloader holds 0 bytes.
package download.core;

import java.io.File;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    private final Storage storage = new Storage();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public Storage getStorage() {
        return storage;
    }

    public static class Storage {
        public volatile File dir;

        /** The bytes of every file under dir. */
        public long getSize() {
            return size(dir);
        }

        private static long size(File file) {
            if (file == null || !file.exists()) {
                return 0;
            }
            if (file.isFile()) {
                return file.length();
            }
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += size(child);
                }
            }
            return total;
        }
    }
}
