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

    /**
     * Each process's files, under the root folder.
     */
    public static File getProcessDir(Context context, String processName) {
        String name = processName == null ? "main" : processName.replace(':', '_');
        return new File(new File(context.getFilesDir(), dirName + "/processes"), name);
    }

    public static String getRootPath(Context context) {
        File root = new File(context.getFilesDir(), dirName);
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
