/*
 * Clears expired cache files under the app's internal and external data roots according to config
 * rules, and provides the helpers shared by the user-triggered size and delete tasks.
 * generateDirLists records each root, which is the parent of the cache dir, plus every directory
 * below it. Rules then pick directories by matching the root path joined to a relative regex
 * against those lists. init, run on the main process only, registers for foreground changes and
 * runs a first pass in the background when the clear type is 1. With clear type 2, a pass runs on
 * entering background and is asked to stop on returning to foreground.
 */
package disk.clear;

import android.os.SystemClock;
import android.util.Log;

import core.monitor.EventReporter;
import app.image.TaggedLogger;
import app.image.ThreadUtils;
import app.image.TimeHelper;
import app.lifecycle2.AppLifecycleMonitor;
import app.config4.DiskClearConfig;
import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DiskClearManager implements AppLifecycleMonitor.ForegroundStateListener {

    public static final TaggedLogger LOG = new TaggedLogger("DiskOptManager", 3, false);
    public static final TaggedLogger logger = LOG;
    /**
     * Set when a pass starts. clearExpiredFiles and onEnterBackground both decline to start
     * another pass while it is true.
     */
    public volatile boolean clearing = false;
    /**
     * Marks that a background-triggered pass was posted, which lets onEnterForeground request a
     * stop.
     */
    public volatile boolean pendingBackgroundClear = false;
    /**
     * Polled before each file in clearExpiredFiles; once it is true, the pass returns at the next
     * file.
     */
    public volatile boolean cancelRequested = false;

    /**
     * Once true, generateDirLists returns at once, so the lists keep the layout seen at the first
     * scan.
     */
    public volatile boolean dirsGenerated = false;
    /**
     * Absolute path of the internal root first, then each directory below it, each one listed
     * before its own subdirectories.
     */
    public List<String> innerDirs = new ArrayList<>();
    /**
     * Same layout for the external root; it stays empty when there is no external cache dir.
     */
    public List<String> outerDirs = new ArrayList<>();

    public File innerRoot;
    public File outerRoot;

    /**
     * Holds the rules and the clear type; init reassigns it to the same default.
     */
    public DiskClearConfig clearConfig;

    public DiskClearManager() {
        clearConfig = DiskClearConfig.DEFAULT;
    }

    /**
     * Shared instance, created when the class loads.
     */
    public static final DiskClearManager instance = new DiskClearManager();

    public final void generateDirLists() {
        if (dirsGenerated) {
            return;
        }
        TimeHelper tracer = new TimeHelper();
        File innerCacheDir = BaseApplication.getAppContext().getCacheDir();
        if (null != innerCacheDir && innerCacheDir.exists()) {
            // The root is the parent of the cache dir, so rules can address sibling directories of
            // the cache, not only the cache.
            innerRoot = innerCacheDir.getParentFile();
            innerDirs.add(innerRoot.getAbsolutePath());
            collectSubDirs(innerRoot, innerDirs);
        }
        LOG.log(Log.INFO, "inner root:%s, innerDirListSize:%d, part:%s",
                innerRoot.getAbsolutePath(),
                innerDirs.size(),
                innerDirs.size() <= 3 ? innerDirs : innerDirs.subList(0, 3));

        File outerCacheDir = BaseApplication.getAppContext().getExternalCacheDir();
        if (null != outerCacheDir && outerCacheDir.exists()) {
            // outerRoot stays null when there is no external cache dir; clearExpiredFiles checks
            // for that.
            outerRoot = outerCacheDir.getParentFile();
            outerDirs.add(outerRoot.getAbsolutePath());
            collectSubDirs(outerRoot, outerDirs);
        }
        LOG.log(Log.INFO, "outer root:%s, outerDirListSize:%d, part:%s",
                outerRoot == null ? null : outerRoot.getAbsolutePath(),
                outerDirs.size(),
                outerDirs.size() <= 3 ? outerDirs : outerDirs.subList(0, 3));

        dirsGenerated = true;
        tracer.logSpentTime("DiskOptManager", "generateDirList");
    }

    /**
     * Depth-first walk that adds each directory's absolute path before descending into it. Files
     * are ignored, and a null listing ends that branch.
     */
    public static void collectSubDirs(File file, List<String> paths) {
        File[] next = file.listFiles();
        if (next != null) {
            for (File dir : next) {
                if (dir.isDirectory()) {
                    String path = dir.getAbsolutePath();
                    paths.add(path);
                    collectSubDirs(dir, paths);
                }
            }
        }
    }

    public void init() {
        // Only the main process registers for foreground changes or clears anything.
        if (!app.process.ProcessUtils.isMainProcess(BaseApplication.getAppContext())) {
            return;
        }
        AppLifecycleMonitor.INSTANCE.addStateListener(this);
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // The scan runs off the calling thread here, so later passes find the lists ready.
                generateDirLists();
                clearConfig = DiskClearConfig.DEFAULT;
                LOG.log(Log.INFO, "clearConfig:" + clearConfig);
                // 1: 启动时清理
                if (clearConfig != null && clearConfig.getClearType() == 1) {
                    LOG.log(Log.INFO, "start clear when init...");
                    clearExpiredFiles();
                }
            }
        });
    }

    @Override
    public void onEnterForeground() {
        // 2: 退到后台时清理
        if (clearConfig != null && clearConfig.getClearType() == 2) {
            // With clear type 2, a return to foreground after a background pass was posted sets
            // cancelRequested. That stops the loop in clearExpiredFiles at its next file.
            if (pendingBackgroundClear) {
                //回到前台时，有清理任务在执行
                cancelRequested = true;
            }
        }
    }

    @Override
    public void onEnterBackground() {
        if (clearConfig != null && clearConfig.getClearType() == 2) {
            // Posts a pass only when none is running; clearExpiredFiles also checks clearing
            // itself.
            if (!clearing) {
                //回到后台时，无清理任务在执行
                pendingBackgroundClear = true;
                ThreadUtils.runOnBackground(new BackgroundClearTask(this));
            }
        }
    }

    /**
     * Runs one pass over clearConfig's rules. For each rule it gathers the matched directories,
     * then deletes direct child files that are old enough and carry an accepted suffix. It sums
     * their lengths and reports that sum under the rule's relative path when it is above zero.
     */
    public final void clearExpiredFiles() {
        if (clearConfig == null || clearing) {
            return;
        }
        // Set before any work, so a concurrent trigger sees that a pass is in progress.
        clearing = true;
        generateDirLists();

        int clearRecordCnt = 0;
        long startTs = SystemClock.elapsedRealtime();
        for (DiskClearConfig.ClearDirRule clearDirRule : clearConfig.getClearDirRules()) {
            List<String> matchedDirList = new ArrayList<>();
            if (clearDirRule.isInnerDir()) {
                // The regex must match the whole directory path. For example, relative
                // /cache/images matches only that one directory, while /cache/.* matches every
                // directory below cache at any depth.
                String rawRegex = innerRoot.getAbsolutePath() + clearDirRule.getRelativePath();
                for (String etry : innerDirs) {
                    if (Pattern.matches(rawRegex, etry)) {
                        matchedDirList.add(etry);
                    }
                }
            } else if (outerRoot != null) {
                // Rules for the external root are skipped when there is no external root.
                String rawRegex = outerRoot.getAbsolutePath() + clearDirRule.getRelativePath();
                for (String etry : outerDirs) {
                    if (Pattern.matches(rawRegex, etry)) {
                        matchedDirList.add(etry);
                    }
                }
            }
            LOG.log(Log.INFO, "rule:%s, matchSize:%d", clearDirRule, matchedDirList.size());
            long mbSize = 0;

            for (String matchedDirPath : matchedDirList) {
                LOG.log(Log.INFO, "try clear files in dir:" + matchedDirPath);
                File matchedDir = new File(matchedDirPath);
                File[] files = matchedDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Checked before every entry, so a stop takes effect between files. A pass
                        // stopped this way sends no reports for files it already deleted.
                        if (cancelRequested) {
                            LOG.log(Log.ERROR, "come back from background, stop clear");
                            return;
                        }
                        if (file.isFile()) {
                            String filename = file.getName().toLowerCase();
                            long nowTs = System.currentTimeMillis();
                            long lastModifiedTs = file.lastModified();
                            long fileSize = -1;
                            // A file qualifies only if the rule lists suffixes and the file's
                            // modification time is more than expiredDay whole days old. For
                            // example, expiredDay 7 needs nowTs minus lastModified above 604800000
                            // ms. An empty or null suffix list clears nothing.
                            if (!(clearDirRule.getFileSuffixList() == null || clearDirRule.getFileSuffixList().isEmpty())
                                    && nowTs - lastModifiedTs > TimeUnit.DAYS.toMillis(clearDirRule.getExpiredDay())) {
                                // A single entry "all", in any letter case, accepts every file
                                // whatever its name.
                                if (clearDirRule.getFileSuffixList().size() == 1 && clearDirRule.getFileSuffixList().get(0).toLowerCase().equals("all")) {
                                    LOG.log(Log.INFO, "do clear:%s, currentTs:%d, lastModifiedTs:%d",
                                            filename,
                                            nowTs,
                                            lastModifiedTs);
                                    // The length is read before the delete, because File.length
                                    // returns 0 for a file that no longer exists.
                                    fileSize = file.length();
                                    file.delete();
                                } else {
                                    for (String suffix : clearDirRule.getFileSuffixList()) {
                                        // The name was lowercased above. The first suffix that
                                        // matches deletes the file and ends the suffix scan.
                                        if (filename.endsWith(suffix)) {
                                            LOG.log(Log.INFO, "do clear:%s, currentTs:%d, lastModifiedTs:%d",
                                                    filename,
                                                    nowTs,
                                                    lastModifiedTs);
                                            fileSize = file.length();
                                            file.delete();
                                            break;
                                        }
                                    }
                                }
                            }
                            // -1 marks a kept file, so only deleted files add to the rule's total.
                            if (fileSize != -1) {
                                mbSize += fileSize;
                            }
                        }
                    }
                }
            }

            // Only rules that freed bytes are counted and reported, with one event each keyed by
            // relative path. Reporting errors are swallowed so they cannot stop the pass.
            if (mbSize > 0) {
                clearRecordCnt++;
                try {
                    // 在那个目录删了多大的文件
                    EventReporter.c("disk_auto_clear", null, new JSONObject().putOpt(clearDirRule.getRelativePath(), mbSize), null);
                } catch (Throwable e) {

                }
            }
        }
        // The cost event goes out only if at least one rule freed something. It is timed with
        // elapsedRealtime, which wall-clock changes do not affect.
        if (clearRecordCnt > 0) {
            long spentTimeMs = SystemClock.elapsedRealtime() - startTs;
            LOG.log(Log.INFO, "did clear something, cost:" + spentTimeMs);
            try {
                // 报删了删多久
                EventReporter.c("disk_auto_clear", null, new JSONObject().putOpt("cost", spentTimeMs), null);
            } catch (Throwable e) {

            }
        } else {
            LOG.log(Log.INFO, "clear nothing");
        }
    }

    /**
     * Uses the largest unit the size reaches, with two decimals; negative input becomes 0. For
     * example, 500 gives 500B, 1536 gives 1.50KB and 1048576 gives 1.00MB.
     */
    public String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (bytes < 0) {
            bytes = 0;
        }
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024d) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return df.format(bytes / (1024 * 1024d)) + "MB";
        } else {
            return df.format(bytes / (1024 * 1024 * 1024d)) + "GB";
        }
    }

    /**
     * Returns the file's length when the user rule's suffix list accepts its lowercased name,
     * otherwise -1. The same "all" entry applies, and unlike clearExpiredFiles there is no age
     * test.
     */
    public static long getClearableSize(DiskClearManager thiz, DiskClearConfig.UserClearDirRule clearDirRule, File file) {
        String filename = file.getName().toLowerCase();
        long fileSize = -1;
        if (!(clearDirRule.getFileSuffixList() == null || clearDirRule.getFileSuffixList().isEmpty())) {
            if (clearDirRule.getFileSuffixList().size() == 1 && clearDirRule.getFileSuffixList().get(0).toLowerCase().equals("all")) {
                fileSize = file.length();
            } else {
                for (String suffix : clearDirRule.getFileSuffixList()) {
                    if (filename.endsWith(suffix)) {
                        fileSize = file.length();
                        break;
                    }
                }
            }
        }
        return fileSize;
    }

    /**
     * Same path matching as in clearExpiredFiles, applied to user rules. generateDirLists must
     * have run first so the roots and lists are filled.
     */
    public static List findMatchedPaths(DiskClearManager thiz, DiskClearConfig.UserClearDirRule clearDirRule) {
        List<String> matchedList = new ArrayList<>();
        if (clearDirRule.isInnerDir()) {
            String rawRegex = thiz.innerRoot.getAbsolutePath() + clearDirRule.getRelativePath();
            for (String etry : thiz.innerDirs) {
                if (Pattern.matches(rawRegex, etry)) {
                    matchedList.add(etry);
                }
            }
        } else {
            String rawRegex = thiz.outerRoot.getAbsolutePath() + clearDirRule.getRelativePath();
            for (String etry : thiz.outerDirs) {
                if (Pattern.matches(rawRegex, etry)) {
                    matchedList.add(etry);
                }
            }
        }
        return matchedList;
    }
}
