/*
 * Rx Action that deletes what the user clear rules select, using the same directory matching as
 * CalcClearSizeTask. After the manager's directory lists are built, each rule's matched
 * directories are emptied. Whole-dir rules delete every direct child file and pass each child
 * directory to b.a.o.h.l.a.b, leaving the matched directory itself in place. Other rules delete
 * only the direct child files that getClearableSize accepts. No age check applies here.
 */
package disk.clear;

import android.util.Log;

import app.image.TimeHelper;
import app.config4.DiskClearConfig;

import java.io.File;
import java.util.List;

public class ClearFilesTask implements io.reactivex.functions.Action {

    public final DiskClearManager manager;
    public final TimeHelper tracer;

    public ClearFilesTask(DiskClearManager manager, TimeHelper tracer) {
        this.manager = manager;
        this.tracer = tracer;
    }

    @Override
    public void run() throws Exception {
        // Builds the roots and lists once; findMatchedPaths depends on them.
        manager.generateDirLists();

        for (DiskClearConfig.UserClearDirRule clearDirRule : manager.clearConfig.getUserClearDirRules()) {
            List<String> matchedDirList = DiskClearManager.findMatchedPaths(manager, clearDirRule);
            DiskClearManager.LOG.log(Log.INFO, "rule:%s, matchSize:%d", clearDirRule, matchedDirList.size());
            if (clearDirRule.isRemoveWholeDir()) {
                for (String matchedDirPath : matchedDirList) {
                    File matchedDir = new File(matchedDirPath);
                    File[] files = matchedDir.listFiles();
                    // A null listing means the directory is gone or unreadable, so it is skipped.
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                                DiskClearManager.LOG.log(Log.INFO, "delete file:" + file.getAbsolutePath());
                            } else if (file.isDirectory()) {
                                b.a.o.h.l.a.b(file.getAbsolutePath());
                                DiskClearManager.LOG.log(Log.INFO, "delete dir:" + file.getAbsolutePath());
                            }
                        }
                    }
                }
            } else {
                for (String matchedDirPath : matchedDirList) {
                    File matchedDir = new File(matchedDirPath);
                    File[] files = matchedDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                // Any value other than -1 means the name passed the suffix list.
                                // The size itself is not used here.
                                long fileSize = DiskClearManager.getClearableSize(manager, clearDirRule, file);
                                if (fileSize != -1) {
                                    file.delete();
                                    DiskClearManager.LOG.log(Log.INFO, "delete file:" + file.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Times the whole pass, from directory generation to the last delete.
        tracer.logSpentTime("DiskOptManager", "startClear");
    }
}
