package app.core.file;

import java.io.File;

/**
 * Visits a directory tree: each directory is entered, its files visited, then it is exited.
 */
public interface FileWalker {
    void onEnterDir(File dir);

    void onVisitFile(File file);

    void onExitDir(File dir);
}
