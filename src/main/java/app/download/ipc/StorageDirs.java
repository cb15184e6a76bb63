/*
 * Tries, in turn, the caller's directory, the app's external Downloads files directory and the
 * app's internal files directory. ensureDir creates or tests only the first two.
 */
package app.download.ipc;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.download.core.DownloadHelper;

// 按优先级选择下载存储目录，返回首个存在（或可创建）的目录路径。
public class StorageDirs {

    /**
     * 基于 DownloadHelper 上下文，按照指定优先级顺序选择下载目录。
     */
    public static String resolveStorageDir(File preferredDir) {
        Context context = DownloadHelper.getAppContext();
        if (ensureDir(preferredDir)) {
            return preferredDir.getAbsolutePath();
        }
        // getExternalFilesDir returns null when shared storage is unavailable; ensureDir treats
        // null as unusable, so the search moves on.
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (ensureDir(externalDir)) {
            return externalDir.getAbsolutePath();
        }
        return DownloadHelper.getAppContext().getFilesDir().getAbsolutePath();
    }

    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return false;
                }
            }
            // An existing path that is a regular file fails here, so it is skipped rather than
            // returned.
            return dir.isDirectory();
        } catch (Exception exception) {
            return false;
        }
    }
}
