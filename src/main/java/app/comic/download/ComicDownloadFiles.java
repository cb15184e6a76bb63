/*
 * Resolves and caches the root folder for comic downloads, builds per-chapter paths below it, and
 * deletes or measures folder trees. getBasePath is the single source of the root, and
 * getDownloadFile appends bookId, the int argument and chapterId to it. deleteRecursively and
 * getDirSize both walk a tree depth-first and visit children before finishing the parent.
 */
package app.comic.download;

import android.text.TextUtils;

import app.image.LogUtils2;
import push.util.PushUtils;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ComicDownloadFiles {
    /**
     * Cached root, where empty means not yet resolved. getBasePath writes it only on success, so a
     * failed lookup is tried again on the next call.
     */
    public static String basePath = "";

    /**
     * Children are deleted before the directory itself, since File.delete does nothing to a
     * non-empty directory. If listing fails, the directory is left in place, and the boolean from
     * delete is not checked.
     */
    public static final void deleteRecursively(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File child : listFiles) {
                Intrinsics.checkNotNullExpressionValue(child, "f");
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static final String getBasePath() {
        if (!TextUtils.isEmpty(basePath)) {
            return basePath;
        }
        // Prefer external storage, fall back to internal files dir
        File externalFilesDir = BaseApplication.getAppContext().getExternalFilesDir("comic_download");
        // getExternalFilesDir returns null when shared storage is unavailable. Otherwise the root
        // becomes, for example, ".../files/comic_download/0".
        boolean externalMissing = externalFilesDir == null || !externalFilesDir.exists();
        if (!externalMissing) {
            String absolutePath = new File(externalFilesDir, "0").getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "File(parent, uid).absolutePath");
            basePath = absolutePath;
            LogUtils2.infoLogAlt("ComicDlFileUtils", "base path:" + basePath);
            return basePath;
        }
        // The internal fallback gives filesDir + "/comic_download/0", the same layout under
        // private storage.
        File filesDir = BaseApplication.getAppContext().getFilesDir();
        if (filesDir != null && filesDir.exists()) {
            String filesPath = new File(filesDir, "comic_download/0").getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(filesPath, "File(parent, \"comic_download/$uid\").absolutePath");
            basePath = filesPath;
            LogUtils2.infoLogAlt("ComicDlFileUtils", "base path:" + basePath);
            return basePath;
        }
        // Nothing is cached here, so later calls try both locations again.
        PushUtils.reportUnreachable("get download base path error");
        return "";
    }

    /**
     * With bookId "b1", i 2 and chapterId "c9", this returns base + "/b1/2/c9". If either id is
     * null or empty, it logs and returns "". The int is not checked.
     */
    public static final String getDownloadFile(String bookId, String chapterId, int i) {
        boolean bookIdEmpty = bookId == null || bookId.length() == 0;
        if (!bookIdEmpty) {
            boolean chapterIdEmpty = chapterId == null || chapterId.length() == 0;
            if (!chapterIdEmpty) {
                return getBasePath() + '/' + bookId + '/' + i + '/' + chapterId;
            }
        }
        LogUtils2.errorLogAlt("ComicDlFileUtils", "[getDownloadFile]bookId = " + ((Object) bookId) + ",chapterId = " + ((Object) chapterId) + ",return empty");
        return "";
    }

    /**
     * Sums File.length over every non-directory below the argument, and a non-directory returns
     * its own length. The directories' own sizes are not added, and a directory that cannot be
     * listed counts as 0.
     */
    public static final long getDirSize(File file) {
        Intrinsics.checkNotNullParameter(file, "f");
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            int index = 0;
            while (index < length) {
                File child = listFiles[index];
                index++;
                Intrinsics.checkNotNullExpressionValue(child, "child");
                size += getDirSize(child);
            }
        }
        return size;
    }
}
