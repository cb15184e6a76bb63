package app.startup.idle;

import android.os.Build;
import android.os.StatFs;

import analytics.event.Params;
import app.account.AccountManager2;
import app.config.model.ClearDiskConfig;
import app.config.model.DiskCleanV440Model;
import app.config.model.DiskReportConfig;
import app.config.model.DiskScanV435Model;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.storage.scan.DiskCleanManager;
import app.storage.scan.DiskScanner;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import io.reactivex.functions.Action;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Startup idle job. It first rebuilds the scan path map and may report storage sizes, then
 * rebuilds the clean rules and may delete files. Each phase has its own interval gates.
 */
public final class DiskScanAndCleanTask implements Action {
    public static final DiskScanAndCleanTask instance = new DiskScanAndCleanTask();

    @Override // io.reactivex.functions.Action
    public final void run() throws IOException {
        DiskScanner value = DiskScanner.lazyInstance.getValue();
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        String userIdString = AccountManager2.getInstance().getUserIdString();
        long userId2 = AccountManager2.getInstance().getUserId2();
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(userIdString, "uid");
        LogUtils2.infoLogAlt("DiskScanManager", "prepareConfigPathMap");
        File externalFilesDir = BaseApplication.getAppContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the parent
        // then falls back to an empty string.
        String parent = externalFilesDir == null ? null : externalFilesDir.getParent();
        if (parent == null) {
            parent = "";
        }
        value.rootName = parent;
        String parent2 = BaseApplication.getAppContext().getFilesDir().getParent();
        if (parent2 == null) {
            parent2 = "";
        }
        value.rootPath = parent2;
        // userId2 is used as seconds, and ×1000 gives ms comparable to currentTimeMillis, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000.
        value.startTime = userId2 * 1000;
        Iterable<DiskReportConfig.ModuleEntry> moduleList = DiskReportConfig.getConfig().getModuleList();
        if (moduleList != null) {
            for (DiskReportConfig.ModuleEntry moduleEntry : moduleList) {
                String modulePath = moduleEntry.getModulePath();
                // Entries with an empty path or empty key are skipped. An entry whose expanded
                // path repeats an earlier one replaces that key.
                if (modulePath != null && modulePath.length() != 0) {
                    String moduleKeyToCheck = moduleEntry.getModuleKey();
                    if (moduleKeyToCheck == null || moduleKeyToCheck.length() == 0) {
                        continue;
                    }
                    String modulePath2 = moduleEntry.getModulePath();
                    if (modulePath2 == null) {
                        modulePath2 = "";
                    }
                    // For example, "{data}/files/{uid}" with uid "42" becomes rootPath +
                    // "/files/42". {data} is the internal-data parent and {storage} the external
                    // one.
                    Map<String, String> map = value.configPathMap;
                    // Expand the path placeholders with the user id and the app directories
                    String l = StringsKt.replace(StringsKt.replace(StringsKt.replace(modulePath2, "{uid}", userIdString, false), "{data}", value.rootPath, false), "{storage}", value.rootName, false);
                    String moduleKey = moduleEntry.getModuleKey();
                    if (moduleKey == null) {
                        moduleKey = "";
                    }
                    map.put(l, moduleKey);
                }
            }
        }
        LogUtils2.infoLogAlt("DiskScanManager", "startScan");
        boolean z2 = true;
        // In debug builds the frequency limits can be bypassed
        if (!DebugFlags.isDebug || !DebugSettings.getInstance().forceDisableDiskScanFrequency) {
            // Gates run in order: reporting allowed, first-install interval since startTime, gap
            // since the last scan, the disk_scan_v435 switch, and no scan already running. Hours
            // become ms by ×3,600,000, e.g. 24 h is 86,400,000 ms.
            if (!ReportManager.isReportEnabled("storage_size_overall")) {
                LogUtils2.errorLogAlt("DiskScanManager", "not allow Report To Tea");
                z2 = false;
            } else if (System.currentTimeMillis() - value.startTime < DiskReportConfig.getConfig().getFirstInstallIntervalH() * 60 * 60 * 1000) {
                LogUtils2.errorLogAlt("DiskScanManager", "first install less then " + DiskReportConfig.getConfig().getFirstInstallIntervalH() + 'h');
                z2 = false;
            } else if (System.currentTimeMillis() - value.scanPrefs.getLong("last_disk_scan_ts", 0) < DiskReportConfig.getConfig().getIntervalH() * 60 * 60 * 1000) {
                LogUtils2.errorLogAlt("DiskScanManager", "scan gap less then " + DiskReportConfig.getConfig().getIntervalH() + 'h');
                z2 = false;
            } else {
                Object value2 = SsConfigManager.getValue("disk_scan_v435", new DiskScanV435Model(false, 1));
                Intrinsics.checkNotNullExpressionValue(value2, "getABValue(CONFIG_KEY, getDefault())");
                if (!((DiskScanV435Model) value2).getEnable()) {
                    LogUtils2.errorLogAlt("DiskScanManager", "DiskScanV435Model.isEnable() = false");
                    z2 = false;
                } else if (value.scanning) {
                    z2 = false;
                }
            }
        }
        if (z2) {
            // scanned stays true for the life of this DiskScanner instance, and the clean phase
            // reads it. The counters are zeroed so the totals cover only this run.
            value.scanned = true;
            value.scanning = true;
            value.totalSize = 0;
            value.noModify14Size = 0;
            value.noModify30Size = 0;
            long currentTimeMillis = System.currentTimeMillis();
            // Stored before scanning, so the gap is measured from when the scan started.
            value.scanPrefs.edit().putLong("last_disk_scan_ts", currentTimeMillis).apply();
            long scanDirSize = value.scanDirSize(new File(value.rootName), 0) + value.scanDirSize(new File(value.rootPath), 0);
            long totalBytes = new StatFs(value.rootName).getTotalBytes();
            long availableBytes = new StatFs(value.rootName).getAvailableBytes();
            long currentTimeMillis2 = System.currentTimeMillis() - value.startTime;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            long j = value.totalSize;
            Params params = new Params();
            // Sizes in whole GB, rounded to a multiple of 5
            float f = availableBytes / 1073741824L;
            // The long division truncates first, e.g. 63.9 GiB gives 63 before the /5 step. Values
            // below 0 or above the int range are reported as 0.
            params.put("disk_available_size", f > 2.14748365E9f || f < 0.0f ? 0 : Integer.valueOf(AppUtilsKt.roundToInt(f / 5) * 5));
            float f2 = totalBytes / 1073741824L;
            params.put("disk_total_size", f2 > 2.14748365E9f || f2 < 0.0f ? 0 : Integer.valueOf(AppUtilsKt.roundToInt(f2 / 5) * 5));
            params.put("fizzo_storage_size", Long.valueOf(scanDirSize));
            params.put("module_storage_size", Long.valueOf(j));
            // Whole days since startTime, truncated, e.g. 200,000,000 ms gives 2.
            params.put("time_since_install_d", Long.valueOf(currentTimeMillis2 / 86400000));
            params.put("overall_scan_time_ms", Long.valueOf(currentTimeMillis3));
            ReportManager.reportEvent("storage_size_overall", params);
            LogUtils2.infoLogAlt("DiskScanManager", "costTs = " + currentTimeMillis3 + " totalSize = " + scanDirSize);
            value.scanning = false;
        }
        DiskCleanManager value3 = DiskCleanManager.lazyInstance.getValue();
        String userIdString2 = AccountManager2.getInstance().getUserIdString();
        long userId22 = AccountManager2.getInstance().getUserId2();
        Objects.requireNonNull(value3);
        Intrinsics.checkNotNullParameter(userIdString2, "userId");
        LogUtils2.infoLogAlt("DiskCleanManager", "init");
        File externalFilesDir2 = BaseApplication.getAppContext().getExternalFilesDir(null);
        String parent3 = externalFilesDir2 == null ? null : externalFilesDir2.getParent();
        if (parent3 == null) {
            parent3 = "";
        }
        // Field names are swapped relative to DiskScanner: cachePath is the external parent and
        // cacheName the internal one. {storage} and {data} therefore still expand to the same
        // directories.
        value3.cachePath = parent3;
        String parent4 = BaseApplication.getAppContext().getFilesDir().getParent();
        if (parent4 == null) {
            parent4 = "";
        }
        value3.cacheName = parent4;
        value3.scanTime = userId22 * 1000;
        // Rules are rebuilt from settings on every run, and clearing first keeps them from piling
        // up across runs.
        value3.scannedItems.clear();
        ClearDiskConfig clearDiskConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
        if (clearDiskConfig == null) {
            // This fallback carries no rule list, so missing settings queue nothing for cleaning.
            clearDiskConfig = new ClearDiskConfig(null, 120, 120, 1);
        }
        Iterable<ClearDiskConfig.ClearDiskRule> clearDiskList = clearDiskConfig.getClearDiskList();
        if (clearDiskList != null) {
            for (ClearDiskConfig.ClearDiskRule next : clearDiskList) {
                String modulePath3 = next.getModulePath();
                // Rules with a null path are dropped here. Empty paths are kept but skipped when
                // cleaning.
                if (modulePath3 != null) {
                    ClearDiskConfig.ClearDiskRule clearDiskRule = new ClearDiskConfig.ClearDiskRule(next.getWhiteList(), next.getFileSizeKb(), next.getExpiredTimeD(), StringsKt.replace(StringsKt.replace(StringsKt.replace(modulePath3, "{uid}", userIdString2, false), "{data}", value3.cacheName, false), "{storage}", value3.cachePath, false));
                    value3.scannedItems.add(clearDiskRule);
                    LogUtils2.infoLogAlt("DiskCleanManager", "prepareConfigList fileSizeKb = " + clearDiskRule.getFileSizeKb() + ", expiredTimeD = " + clearDiskRule.getExpiredTimeD() + ", path = " + clearDiskRule.getModulePath());
                }
            }
        }
        // Cleaning runs only on API 26 and above, while the scan above has no such limit.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean z3 = true;
            if (!DebugFlags.isDebug || !DebugSettings.getInstance().forceDisableDiskCleanFrequency) {
                long currentTimeMillis4 = System.currentTimeMillis() - value3.scanTime;
                ClearDiskConfig clearDiskConfig2 = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                if (clearDiskConfig2 == null) {
                    clearDiskConfig2 = new ClearDiskConfig(null, 120, 120, 1);
                }
                if (currentTimeMillis4 < clearDiskConfig2.getFirstInstallIntervalH() * 60 * 60 * 1000) {
                    ClearDiskConfig clearDiskConfig3 = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                    if (clearDiskConfig3 == null) {
                        clearDiskConfig3 = new ClearDiskConfig(null, 120, 120, 1);
                    }
                    LogUtils2.errorLogAlt("DiskCleanManager", "first install less then " + clearDiskConfig3.getFirstInstallIntervalH() + 'h');
                    z3 = false;
                } else {
                    // A missing last_disk_clean_ts reads as 0, so the first clean ever passes the
                    // gap check.
                    long lastCleanTs = value3.scanPrefs.getLong("last_disk_clean_ts", 0);
                    long sinceLastClean = System.currentTimeMillis() - lastCleanTs;
                    ClearDiskConfig gapConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                    if (gapConfig == null) {
                        gapConfig = new ClearDiskConfig(null, 120, 120, 1);
                    }
                    if (sinceLastClean < gapConfig.getClearDiskIntervalH() * 60 * 60 * 1000) {
                        ClearDiskConfig clearDiskConfig4 = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                        if (clearDiskConfig4 == null) {
                            clearDiskConfig4 = new ClearDiskConfig(null, 120, 120, 1);
                        }
                        LogUtils2.errorLogAlt("DiskCleanManager", "clean gap less then " + clearDiskConfig4.getClearDiskIntervalH() + 'h');
                        z3 = false;
                    } else if (DiskScanner.lazyInstance.getValue().scanned) {
                        LogUtils2.errorLogAlt("DiskCleanManager", "The disk has already been scanned during this startup");
                        z3 = false;
                    } else {
                        Object value5 = SsConfigManager.getValue("disk_clean_v440", new DiskCleanV440Model(false, 1));
                        Intrinsics.checkNotNullExpressionValue(value5, "getABValue(CONFIG_KEY, getDefault())");
                        if (!((DiskCleanV440Model) value5).getEnable()) {
                            LogUtils2.errorLogAlt("DiskCleanManager", "DiskCleanV440Model.isEnable() = false");
                            z3 = false;
                        }
                    }
                }
            }
            if (z3) {
                LogUtils2.infoLogAlt("DiskCleanManager", "startDiskClean");
                long currentTimeMillis5 = System.currentTimeMillis();
                // Stored before any file is touched, so the gap counts from the start of cleaning.
                value3.scanPrefs.edit().putLong("last_disk_clean_ts", currentTimeMillis5).apply();
                for (ClearDiskConfig.ClearDiskRule clearDiskRule2 : value3.scannedItems) {
                    String modulePath4 = clearDiskRule2.getModulePath();
                    if (modulePath4 == null || modulePath4.length() == 0) {
                        continue;
                    }
                    String modulePath5 = clearDiskRule2.getModulePath();
                    // Each rule applies its own expiry days, size threshold in KB and whitelist to
                    // its own directory.
                    value3.cleanFiles(modulePath5 == null ? null : new File(modulePath5), clearDiskRule2.getExpiredTimeD(), clearDiskRule2.getFileSizeKb(), clearDiskRule2.getWhiteList());
                }
                LogUtils2.infoLogAlt("DiskCleanManager", "clean finish, cost = " + (System.currentTimeMillis() - currentTimeMillis5));
            }
        }
    }
}
