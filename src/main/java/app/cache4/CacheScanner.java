/*
 * Walks the index's directory once, summing each entry's length and counting entries, and records
 * each entry's last-modified time in the index's time map.
 */
package app.cache4;

import java.io.File;

public class CacheScanner implements Runnable {
    public final CacheFileStore.CacheIndex index;

    /**
     * Create a new scanner/calculator for a directory.
     */
    public CacheScanner(CacheFileStore.CacheIndex index) {
        this.index = index;
    }

    public void run() {
        File[] files = index.directory.listFiles();
        // listFiles returns null for a missing or unreadable directory; the index then keeps its
        // old totals and times.
        if (files != null) {
            long totalSize = 0;
            int fileCount = 0;
            for (File file : files) {
                totalSize += file.length();
                fileCount += 1;
                index.fileTimes.put(file, file.lastModified());
            }
            // Update the total size and file count.
            index.totalSize.set(totalSize);
            index.fileCount.set(fileCount);
        }
    }
}
