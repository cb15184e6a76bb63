package app.sdk.npth.file;

import java.io.File;

/**
 * Files that go into one upload, as one file or several; flattenDir drops their folders in the
 * archive.
 */
public class FileBundle {
    public File file;
    public File[] files;
    public final boolean flattenDir;

    public FileBundle(File file, boolean flattenDir) {
        this.file = file;
        this.flattenDir = flattenDir;
    }

    public FileBundle(File[] files, boolean flattenDir) {
        this.files = files;
        this.flattenDir = flattenDir;
    }
}
