// Stand-in for the maker's base library file helper (known to the code only by its shortened name
// b.a.o.h.l.a), written from its callers (the disk-clear tasks): a directory's size and the
// removal of a directory with everything in it, done with java.io.File.
package b.a.o.h.l;

import java.io.File;

public final class a {

    private a() {
    }

    /** The size in bytes of the files in dir, counting subdirectories when recursive is set. */
    public static long a(File dir, boolean recursive) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else if (recursive && file.isDirectory()) {
                    size += a(file, true);
                }
            }
        }
        return size;
    }

    /** Deletes the file or directory at path with everything under it; true when it is gone. */
    public static boolean b(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }
}
