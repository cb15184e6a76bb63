/*
 * Deletes files under a directory tree by age, size and a whitelist of path fragments. cleanFiles
 * descends into directories and decides for each non-directory file whether to delete it. The
 * manager is built lazily as one shared instance through DiskCleanManagerFactory, and building it
 * opens the "sp_disk_scan" preferences.
 */
package app.storage.scan;

import android.content.SharedPreferences;

import androidx.annotation.RequiresApi;

import app.config.model.ClearDiskConfig;
import app.image.FileUtils;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import outline.support.OutlineSupport;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributeView;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DiskCleanManager {
    public static final DiskCleanManager INSTANCE = null;
    /**
     * Built on first access under a lock, so concurrent first calls still produce a single
     * manager.
     */
    public static final Lazy<DiskCleanManager> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, DiskCleanManagerFactory.INSTANCE);
    public long scanTime;
    public String cacheName = "";
    public String cachePath = "";
    public final SharedPreferences scanPrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "sp_disk_scan");
    public final List<ClearDiskConfig.ClearDiskRule> scannedItems = new ArrayList();

    @RequiresApi(26)
    public final void cleanFiles(File file, int days, int minSizeKb, List<String> whiteList) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        // When no rule is set, the path is removed in one go, whether it is a file or a directory,
        // without any per-file checks.
        if (days == 0 && minSizeKb == 0 && (whiteList == null || whiteList.isEmpty())) {
            FileUtils.deleteRecursively(file);
            LogUtils2.infoLogAlt("DiskCleanManager", "delete folder: " + file.getPath());
            return;
        }
        boolean inWhiteList = false;
        // Directories only recurse, so this path never removes them and empty folders remain. A
        // directory that cannot be listed is skipped.
        if (file.isDirectory() && !file.isFile()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File child : listFiles) {
                cleanFiles(child, days, minSizeKb, whiteList);
            }
            return;
        }
        if (whiteList != null) {
            boolean matched = false;
            // Each entry is a case-sensitive substring test against the absolute path, and null or
            // empty entries are ignored. One match is enough to keep the file.
            for (String entry : whiteList) {
                boolean empty = entry == null || entry.length() == 0;
                if (!empty) {
                    String absolutePath = file.getAbsoluteFile().getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "rootFile.absoluteFile.absolutePath");
                    if (StringsKt.contains(absolutePath, entry, false)) {
                        matched = true;
                    }
                }
            }
            inWhiteList = matched;
        }
        if (inWhiteList) {
            LogUtils2.debugLogAlt("DiskCleanManager", OutlineSupport.newBuilder("white list, skip: ").append(file.getPath()).toString());
            return;
        }
        // Delete only files not accessed for more than the given days and larger than the given size in KB
        long currentTimeMillis = System.currentTimeMillis();
        // The check is strictly greater than. With days 7 the limit is 604800 seconds, and a file
        // last read 8 days ago (691200 seconds) counts as expired.
        boolean expired = ((currentTimeMillis - Files.getFileAttributeView(file.toPath(), BasicFileAttributeView.class).readAttributes().lastAccessTime().toMillis()) / ((long) 1000)) > ((long) (86400 * days));
        // The size uses integer KB. With minSizeKb 100, a 103424-byte file is 101 KB and
        // qualifies, while 102400 bytes is exactly 100 and does not.
        boolean oversized = FileUtils.getFileSize(file) / 1024 > ((long) minSizeKb);
        if (expired && oversized) {
            FileUtils.deleteRecursively(file);
        }
    }
}
