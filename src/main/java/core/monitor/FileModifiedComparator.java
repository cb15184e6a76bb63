/*
 * Orders files by last-modified time, oldest first; files whose time cannot be read report 0 and
 * sort first.
 */
package core.monitor;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    public int compare(File f1, File f2) {
        return Long.compare(f1.lastModified(), f2.lastModified());
    }
}
