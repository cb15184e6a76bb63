package app.sdk.npth.storage;

import java.io.File;

import app.sdk.npth.NpthEnv;
import app.sdk.npth.file.PathManager;

/**
 * The crash reporter's storage folder, set up on first use.
 */
public final class StorageDirs {
    public static volatile File rootDir;

    private StorageDirs() {
    }

    public static synchronized void init() {
        if (rootDir == null && NpthEnv.context != null) {
            rootDir = new File(PathManager.getRootPath(NpthEnv.context));
        }
    }
}
