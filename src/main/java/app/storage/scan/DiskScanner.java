/*
 * Walks a directory tree, returns the total bytes, and sends analytics events along the way. Every
 * oversized file gets its own event. A "module" is either an absolute path listed in configPathMap
 * or any directory at depth 2, and it gets one event with its size. The shared 14- and 30-day
 * counters are zeroed when a module directory is entered, then filled by the files scanned below
 * it before that module's event is sent. The scanner is one shared instance built lazily through
 * DiskScannerFactory.
 */
package app.storage.scan;

import android.content.SharedPreferences;
import android.os.Build;

import analytics.event.Params;
import app.config.model.DiskReportConfig;
import app.image.FileUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import outline.support.OutlineSupport;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.FileTime;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class DiskScanner {
    public static final DiskScanner INSTANCE = null;
    public static final Lazy<DiskScanner> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, DiskScannerFactory.INSTANCE);
    /**
     * Maps absolute paths to the module keys used in reports, in insertion order. Lookups use
     * File.getAbsolutePath, so a key must match that string exactly.
     */
    public final Map<String, String> configPathMap = new LinkedHashMap();
    public String rootName = "";
    public String rootPath = "";
    /**
     * Bytes in the current module last modified more than 14 days and at most 30 days ago.
     */
    public long noModify14Size;
    /**
     * Bytes in the current module last modified more than 30 days ago. A file counts in only one
     * of the two buckets.
     */
    public long noModify30Size;
    public long startTime;
    public final SharedPreferences scanPrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "sp_disk_scan");
    public boolean scanned;
    public boolean scanning;
    /**
     * Total bytes across configured modules only. Depth-2 modules are not added, and nothing here
     * resets the value.
     */
    public long totalSize;

    /**
     * Sends "storage_size_module" with the module size and the current age counters. The elapsed
     * scan time is added only when a start time was recorded, meaning scanStart is greater than 0.
     */
    public final void reportModuleSize(String moduleKey, String modulePath, long moduleSize, long scanStart) {
        Params params = AppUtils.newTwoPairEntry("module_key", moduleKey, "module_path", modulePath);
        params.put("module_size", moduleSize);
        params.put("no_modify_14_size", this.noModify14Size);
        params.put("no_modify_30_size", this.noModify30Size);
        if (scanStart > 0) {
            params.put("module_scan_time_ms", System.currentTimeMillis() - scanStart);
        }
        ReportManager.reportEvent("storage_size_module", params);
    }

    /**
     * depth counts from the first call, so the caller's starting value decides which level is
     * treated as depth 2. A missing path returns 0.
     */
    public final long scanDirSize(File file, int depth) throws IOException {
        if (!file.exists()) {
            return 0;
        }
        boolean isFile = !file.isDirectory() && file.isFile();
        if (isFile) {
            long fileSize = FileUtils.getFileSize(file);
            // Age buckets are filled only on API 26 and later. Despite the variable name, the
            // modification time is read. A file modified 20 days ago (1728000 seconds) lands in
            // the 14-day bucket, and one modified 45 days ago lands in the 30-day bucket.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !file.isDirectory()) {
                FileTime lastAccessTime = Files.getFileAttributeView(file.toPath(), BasicFileAttributeView.class).readAttributes().lastModifiedTime();
                long accessSeconds = lastAccessTime.toMillis() / ((long) 1000);
                long idleSeconds = (System.currentTimeMillis() / ((long) 1000)) - accessSeconds;
                // Idle for more than 30 days, else more than 14 days
                if (idleSeconds > 2592000) {
                    this.noModify30Size += fileSize;
                } else if (idleSeconds > 1209600) {
                    this.noModify14Size += fileSize;
                }
            }
            boolean oversize = true;
            // The threshold uses decimal megabytes: a config value of 50 means 50,000,000 bytes.
            // Only files strictly larger than that are reported.
            if (fileSize <= DiskReportConfig.getConfig().getOverSizeValueMb() * 1000000) {
                oversize = false;
            }
            if (oversize) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "rootFile.name");
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "rootFile.path");
                Params params = AppUtils.newTwoPairEntry("oversize_file_name", name, "oversize_path", path);
                params.put("oversize_size", fileSize);
                ReportManager.reportEvent("storage_size_oversize", params);
            }
            return fileSize;
        }
        long scanStart = 0;
        File[] listFiles = file.listFiles();
        // A directory that cannot be listed contributes 0, and it is neither reported nor allowed
        // to reset the counters.
        if (listFiles == null) {
            return 0;
        }
        // A module starts at a configured path or at depth 2
        if (this.configPathMap.containsKey(file.getAbsolutePath()) || depth == 2) {
            this.noModify14Size = 0;
            this.noModify30Size = 0;
            scanStart = System.currentTimeMillis();
        }
        int length = listFiles.length;
        long total = 0;
        int index = 0;
        while (index < length) {
            File child = listFiles[index];
            index++;
            Intrinsics.checkNotNullExpressionValue(child, "f");
            // Children are one level deeper, so only the starting directory's grandchildren reach
            // depth 2.
            total += scanDirSize(child, depth + 1);
        }
        // A configured path takes precedence over the depth-2 rule. If the mapped key is null, the
        // directory's path is used as the module key.
        if (this.configPathMap.containsKey(file.getAbsolutePath())) {
            this.totalSize += total;
            String moduleKey = this.configPathMap.get(file.getAbsolutePath());
            if (moduleKey == null) {
                moduleKey = file.getPath();
            }
            Intrinsics.checkNotNullExpressionValue(moduleKey, "mConfigPathMap[rootFile.\u2026utePath] ?: rootFile.path");
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "rootFile.absolutePath");
            reportModuleSize(moduleKey, absolutePath, total, scanStart);
        } else if (depth == 2 && total > 0) {
            String dirPath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(dirPath, "rootFile.path");
            String dirAbsolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(dirAbsolutePath, "rootFile.absolutePath");
            reportModuleSize(dirPath, dirAbsolutePath, total, scanStart);
        }
        return total;
    }
}
