/*
 * Runs one pass of disk measurement followed by an optional cleanup, as an RxJava Action. It first
 * fills DiskScanner's roots, install time and path-to-module map from DiskReportConfig. It scans
 * both app roots only if the report, install-age, interval and remote-switch gates all pass, then
 * sends the sizes as the storage_size_overall event. It next fills DiskCleanManager the same way
 * from the clean settings and, on API 26 and up, calls cleanFiles for each rule when its own gates
 * pass. Both managers are lazy singletons whose fields and SharedPreferences timestamps outlive
 * this call, and the scanned flag set by the scan makes the clean wait for another start.
 */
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

public final class DiskScanAndCleanTask implements Action {
    public static final DiskScanAndCleanTask instance = new DiskScanAndCleanTask();

    @Override // io.reactivex.functions.Action
    public final void run() throws IOException {
        DiskScanner scanner = DiskScanner.lazyInstance.getValue();
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        String userIdString = AccountManager2.getInstance().getUserIdString();
        long userId2 = AccountManager2.getInstance().getUserId2();
        Objects.requireNonNull(scanner);
        Intrinsics.checkNotNullParameter(userIdString, "uid");
        LogUtils2.infoLogAlt("DiskScanManager", "prepareConfigPathMap");
        // Both roots are the parents of the app's external and internal files directories, and a
        // missing directory or parent becomes an empty string; rootName holds the external root
        // and rootPath the internal one.
        File externalFilesDir = BaseApplication.getAppContext().getExternalFilesDir(null);
        String externalRoot = externalFilesDir == null ? null : externalFilesDir.getParent();
        if (externalRoot == null) {
            externalRoot = "";
        }
        scanner.rootName = externalRoot;
        String internalRoot = BaseApplication.getAppContext().getFilesDir().getParent();
        if (internalRoot == null) {
            internalRoot = "";
        }
        scanner.rootPath = internalRoot;
        // userId2 is multiplied by 1000 and kept as a millisecond timestamp; the checks below
        // subtract it from currentTimeMillis to get the time since install.
        scanner.startTime = userId2 * 1000;
        Iterable<DiskReportConfig.ModuleEntry> moduleList = DiskReportConfig.getConfig().getModuleList();
        if (moduleList != null) {
            for (DiskReportConfig.ModuleEntry moduleEntry : moduleList) {
                String modulePath = moduleEntry.getModulePath();
                // Entries with an empty path or key are skipped; each kept entry maps its expanded
                // path to its module key, and a repeated path overwrites the earlier key.
                if (modulePath != null && modulePath.length() != 0) {
                    String moduleKeyToCheck = moduleEntry.getModuleKey();
                    if (moduleKeyToCheck == null || moduleKeyToCheck.length() == 0) {
                        continue;
                    }
                    String pathTemplate = moduleEntry.getModulePath();
                    if (pathTemplate == null) {
                        pathTemplate = "";
                    }
                    Map<String, String> pathMap = scanner.configPathMap;
                    // Expand the path placeholders with the user id and the app directories
                    String expandedPath = StringsKt.replace(StringsKt.replace(StringsKt.replace(pathTemplate, "{uid}", userIdString, false), "{data}", scanner.rootPath, false), "{storage}", scanner.rootName, false);
                    String moduleKey = moduleEntry.getModuleKey();
                    if (moduleKey == null) {
                        moduleKey = "";
                    }
                    pathMap.put(expandedPath, moduleKey);
                }
            }
        }
        LogUtils2.infoLogAlt("DiskScanManager", "startScan");
        boolean shouldScan = true;
        // In debug builds the frequency limits can be bypassed
        if (!DebugFlags.isDebug || !DebugSettings.getInstance().forceDisableDiskScanFrequency) {
            if (!ReportManager.isReportEnabled("storage_size_overall")) {
                LogUtils2.errorLogAlt("DiskScanManager", "not allow Report To Tea");
                shouldScan = false;
            } else if (System.currentTimeMillis() - scanner.startTime < DiskReportConfig.getConfig().getFirstInstallIntervalH() * 60 * 60 * 1000) {
                LogUtils2.errorLogAlt("DiskScanManager", "first install less then " + DiskReportConfig.getConfig().getFirstInstallIntervalH() + 'h');
                shouldScan = false;
            } else if (System.currentTimeMillis() - scanner.scanPrefs.getLong("last_disk_scan_ts", 0) < DiskReportConfig.getConfig().getIntervalH() * 60 * 60 * 1000) {
                LogUtils2.errorLogAlt("DiskScanManager", "scan gap less then " + DiskReportConfig.getConfig().getIntervalH() + 'h');
                shouldScan = false;
            } else {
                // The default passed in has the switch off; a scan already marked as running also
                // blocks another one.
                Object scanSwitch = SsConfigManager.getValue("disk_scan_v435", new DiskScanV435Model(false, 1));
                Intrinsics.checkNotNullExpressionValue(scanSwitch, "getABValue(CONFIG_KEY, getDefault())");
                if (!((DiskScanV435Model) scanSwitch).getEnable()) {
                    LogUtils2.errorLogAlt("DiskScanManager", "DiskScanV435Model.isEnable() = false");
                    shouldScan = false;
                } else if (scanner.scanning) {
                    shouldScan = false;
                }
            }
        }
        if (shouldScan) {
            // scanned records that a scan ran in this process and later blocks the clean; the size
            // counters are zeroed so that the values read afterwards cover only this run.
            scanner.scanned = true;
            scanner.scanning = true;
            scanner.totalSize = 0;
            scanner.noModify14Size = 0;
            scanner.noModify30Size = 0;
            long scanStart = System.currentTimeMillis();
            // The timestamp is saved before scanning begins, so the interval counts from the start
            // of this scan even if the scan does not complete.
            scanner.scanPrefs.edit().putLong("last_disk_scan_ts", scanStart).apply();
            // The reported app size is the sum over both roots, while the disk total and available
            // bytes come from the external root only.
            long scanDirSize = scanner.scanDirSize(new File(scanner.rootName), 0) + scanner.scanDirSize(new File(scanner.rootPath), 0);
            long totalBytes = new StatFs(scanner.rootName).getTotalBytes();
            long availableBytes = new StatFs(scanner.rootName).getAvailableBytes();
            long sinceInstall = System.currentTimeMillis() - scanner.startTime;
            long scanCost = System.currentTimeMillis() - scanStart;
            long moduleSize = scanner.totalSize;
            Params params = new Params();
            // Sizes in whole GB, rounded to a multiple of 5
            float availableGb = availableBytes / 1073741824L;
            // The long division truncates before the float conversion, so 37.9 GB available gives
            // 37, and 37 / 5 = 7.4f is passed to roundToInt and multiplied by 5; values above
            // Integer.MAX_VALUE or below zero are reported as 0.
            params.put("disk_available_size", availableGb > 2.14748365E9f || availableGb < 0.0f ? 0 : Integer.valueOf(AppUtilsKt.roundToInt(availableGb / 5) * 5));
            float totalGb = totalBytes / 1073741824L;
            params.put("disk_total_size", totalGb > 2.14748365E9f || totalGb < 0.0f ? 0 : Integer.valueOf(AppUtilsKt.roundToInt(totalGb / 5) * 5));
            params.put("fizzo_storage_size", Long.valueOf(scanDirSize));
            params.put("module_storage_size", Long.valueOf(moduleSize));
            // Whole days since install, by truncating division: 3.5 days (302,400,000 ms) reports
            // 3.
            params.put("time_since_install_d", Long.valueOf(sinceInstall / 86400000));
            params.put("overall_scan_time_ms", Long.valueOf(scanCost));
            ReportManager.reportEvent("storage_size_overall", params);
            LogUtils2.infoLogAlt("DiskScanManager", "costTs = " + scanCost + " totalSize = " + scanDirSize);
            scanner.scanning = false;
        }
        DiskCleanManager cleanManager = DiskCleanManager.lazyInstance.getValue();
        String userIdString2 = AccountManager2.getInstance().getUserIdString();
        long userId22 = AccountManager2.getInstance().getUserId2();
        Objects.requireNonNull(cleanManager);
        Intrinsics.checkNotNullParameter(userIdString2, "userId");
        LogUtils2.infoLogAlt("DiskCleanManager", "init");
        File externalFilesDir2 = BaseApplication.getAppContext().getExternalFilesDir(null);
        String cleanExternalRoot = externalFilesDir2 == null ? null : externalFilesDir2.getParent();
        if (cleanExternalRoot == null) {
            cleanExternalRoot = "";
        }
        // The roots are resolved as for the scan, but here cachePath holds the external root and
        // cacheName the internal one.
        cleanManager.cachePath = cleanExternalRoot;
        String cleanInternalRoot = BaseApplication.getAppContext().getFilesDir().getParent();
        if (cleanInternalRoot == null) {
            cleanInternalRoot = "";
        }
        cleanManager.cacheName = cleanInternalRoot;
        cleanManager.scanTime = userId22 * 1000;
        // The list is cleared first, so running this task again rebuilds the rules instead of
        // appending duplicates.
        cleanManager.scannedItems.clear();
        // When the settings lookup returns null, a built-in default config is used; every later
        // lookup in this method repeats the same fallback.
        ClearDiskConfig clearDiskConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
        if (clearDiskConfig == null) {
            clearDiskConfig = new ClearDiskConfig(null, 120, 120, 1);
        }
        Iterable<ClearDiskConfig.ClearDiskRule> clearDiskList = clearDiskConfig.getClearDiskList();
        if (clearDiskList != null) {
            for (ClearDiskConfig.ClearDiskRule configRule : clearDiskList) {
                String configPath = configRule.getModulePath();
                if (configPath != null) {
                    // Each rule is copied with its whitelist, size and expiry unchanged and its
                    // placeholders expanded as for the scan paths; rules whose path is null are
                    // dropped.
                    ClearDiskConfig.ClearDiskRule clearDiskRule = new ClearDiskConfig.ClearDiskRule(configRule.getWhiteList(), configRule.getFileSizeKb(), configRule.getExpiredTimeD(), StringsKt.replace(StringsKt.replace(StringsKt.replace(configPath, "{uid}", userIdString2, false), "{data}", cleanManager.cacheName, false), "{storage}", cleanManager.cachePath, false));
                    cleanManager.scannedItems.add(clearDiskRule);
                    LogUtils2.infoLogAlt("DiskCleanManager", "prepareConfigList fileSizeKb = " + clearDiskRule.getFileSizeKb() + ", expiredTimeD = " + clearDiskRule.getExpiredTimeD() + ", path = " + clearDiskRule.getModulePath());
                }
            }
        }
        // Cleaning is attempted only on API 26 (Android O) and higher; below that the rules are
        // prepared but never applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean shouldClean = true;
            if (!DebugFlags.isDebug || !DebugSettings.getInstance().forceDisableDiskCleanFrequency) {
                long sinceInstall = System.currentTimeMillis() - cleanManager.scanTime;
                ClearDiskConfig installConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                if (installConfig == null) {
                    installConfig = new ClearDiskConfig(null, 120, 120, 1);
                }
                if (sinceInstall < installConfig.getFirstInstallIntervalH() * 60 * 60 * 1000) {
                    ClearDiskConfig installLogConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                    if (installLogConfig == null) {
                        installLogConfig = new ClearDiskConfig(null, 120, 120, 1);
                    }
                    LogUtils2.errorLogAlt("DiskCleanManager", "first install less then " + installLogConfig.getFirstInstallIntervalH() + 'h');
                    shouldClean = false;
                } else {
                    long lastCleanTs = cleanManager.scanPrefs.getLong("last_disk_clean_ts", 0);
                    long sinceLastClean = System.currentTimeMillis() - lastCleanTs;
                    ClearDiskConfig gapConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                    if (gapConfig == null) {
                        gapConfig = new ClearDiskConfig(null, 120, 120, 1);
                    }
                    if (sinceLastClean < gapConfig.getClearDiskIntervalH() * 60 * 60 * 1000) {
                        ClearDiskConfig gapLogConfig = (ClearDiskConfig) SsConfigManager.getSettings(IDiskCleanConfigConfig.class);
                        if (gapLogConfig == null) {
                            gapLogConfig = new ClearDiskConfig(null, 120, 120, 1);
                        }
                        LogUtils2.errorLogAlt("DiskCleanManager", "clean gap less then " + gapLogConfig.getClearDiskIntervalH() + 'h');
                        shouldClean = false;
                    } else if (DiskScanner.lazyInstance.getValue().scanned) {
                        LogUtils2.errorLogAlt("DiskCleanManager", "The disk has already been scanned during this startup");
                        shouldClean = false;
                    } else {
                        // As with the scan switch, the default passed in has the switch off.
                        Object cleanSwitch = SsConfigManager.getValue("disk_clean_v440", new DiskCleanV440Model(false, 1));
                        Intrinsics.checkNotNullExpressionValue(cleanSwitch, "getABValue(CONFIG_KEY, getDefault())");
                        if (!((DiskCleanV440Model) cleanSwitch).getEnable()) {
                            LogUtils2.errorLogAlt("DiskCleanManager", "DiskCleanV440Model.isEnable() = false");
                            shouldClean = false;
                        }
                    }
                }
            }
            if (shouldClean) {
                LogUtils2.infoLogAlt("DiskCleanManager", "startDiskClean");
                long cleanStart = System.currentTimeMillis();
                // The timestamp is saved before cleaning starts, so the gap check counts from the
                // start of this clean.
                cleanManager.scanPrefs.edit().putLong("last_disk_clean_ts", cleanStart).apply();
                for (ClearDiskConfig.ClearDiskRule rule : cleanManager.scannedItems) {
                    String rulePath = rule.getModulePath();
                    // Rules whose expanded path is empty are skipped; every other rule's directory
                    // is passed to cleanFiles together with that rule's expiry, size limit and
                    // whitelist.
                    if (rulePath == null || rulePath.length() == 0) {
                        continue;
                    }
                    String cleanPath = rule.getModulePath();
                    cleanManager.cleanFiles(cleanPath == null ? null : new File(cleanPath), rule.getExpiredTimeD(), rule.getFileSizeKb(), rule.getWhiteList());
                }
                LogUtils2.infoLogAlt("DiskCleanManager", "clean finish, cost = " + (System.currentTimeMillis() - cleanStart));
            }
        }
    }
}
