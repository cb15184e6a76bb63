package app.sdk.npth.file;

import android.content.Context;

import java.io.File;

/**
 * Where the crash reporter keeps its files.
 */
public final class PathManager {
    public static final String dirName = "npth";

    private PathManager() {
    }

    public static String getRootPath(Context context) {
        File root = new File(context.getFilesDir(), dirName);
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
