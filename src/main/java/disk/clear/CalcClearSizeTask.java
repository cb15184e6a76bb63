/*
 * Callable that totals how much the user clear rules would free, without deleting anything. It
 * fills the manager's directory lists first, then takes each rule's matched directories. Whole-dir
 * rules add the value b.a.o.h.l.a.a returns for each directory. Other rules add the lengths of
 * direct child files whose names pass the rule's suffix list.
 */
package disk.clear;

import android.util.Log;

import app.image.TimeHelper;
import app.config4.DiskClearConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public class CalcClearSizeTask implements Callable<Long> {

    public final DiskClearManager manager;
    public final TimeHelper tracer;


    public CalcClearSizeTask(DiskClearManager manager, TimeHelper tracer) {
        this.manager = manager;
        this.tracer = tracer;
    }

    @Override
    public Long call() throws Exception {
        // Must run before findMatchedPaths, which reads the roots and directory lists. Once the
        // lists are built, later calls return at once.
        manager.generateDirLists();
        long totalMbSize = 0;
        for (DiskClearConfig.UserClearDirRule clearDirRule : manager.clearConfig.getUserClearDirRules()) {
            List<String> matchedDirList = DiskClearManager.findMatchedPaths(manager, clearDirRule);
            DiskClearManager.LOG.log(Log.INFO, "rule:%s, matchSize:%d", clearDirRule, matchedDirList.size());
            if (clearDirRule.isRemoveWholeDir()) {
                long eachDirSize = 0;
                for (String matchedDirPath : matchedDirList) {
                    File matchedDir = new File(matchedDirPath);
                    // Whole-dir rules add this call's result for each matched directory, with no
                    // suffix or age filter.
                    eachDirSize = b.a.o.h.l.a.a(matchedDir, true);
                    totalMbSize += eachDirSize;
                    DiskClearManager.LOG.log(Log.INFO, "eachDir:%s size:%d total:%d", matchedDirPath, eachDirSize, totalMbSize);
                }
            } else {
                for (String matchedDirPath : matchedDirList) {
                    File matchedDir = new File(matchedDirPath);
                    // listFiles gives null for a missing or unreadable directory, which is then
                    // skipped. Only direct children are looked at.
                    File[] files = matchedDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                long fileSize = DiskClearManager.getClearableSize(manager, clearDirRule, file);
                                // A result of -1 from getClearableSize means the rule's suffix
                                // list rejects the file name.
                                if (fileSize != -1) {
                                    totalMbSize += fileSize;
                                    DiskClearManager.LOG.log(Log.INFO, "eachFile:%s size:%d total:%d", file, fileSize, totalMbSize);
                                }
                            }
                        }
                    }
                }
            }
        }
        tracer.logSpentTime("DiskOptManager", "calUserClearSize");
        return totalMbSize;
    }

}
