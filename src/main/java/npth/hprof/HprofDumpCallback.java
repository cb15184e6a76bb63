/*
 * Writes a heap dump when an OutOfMemoryError crash is reported while the OOM monitor is enabled,
 * throttled by the shared DumpState's last dump time. It prefers the configured mini dumper,
 * writing npth_mini.jpg in the dump directory. It falls back to a full Debug.dumpHprofData dump
 * into npth.jpg when no mini dumper is set, the close_native_dump_and_shrink switch is on, or the
 * mini dump reports failure. Begin and end events are marked only around an actual dump attempt.
 */
package npth.hprof;

import android.os.Debug;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.base.util.CommonUtils;

import npth.core.NpthConfigHolder;
import npth.monitor.DumpConfig;
import npth.monitor.OomMonitor;
import npth.util.NpthLogger;
import npth.shrink.mini.MiniHprofDumper;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.IOOMCallback;

import java.io.File;

public class HprofDumpCallback implements IOOMCallback {

    public final DumpState dumpState;

    public HprofDumpCallback(DumpState state) {
        this.dumpState = state;
    }

    @Override
    public void onCrash(@NonNull CrashType crashType, @Nullable Throwable throwable, @Nullable Thread crashThread, long time) {
        NpthLogger.log("onCrash callback");
        if (throwable != null && (throwable instanceof OutOfMemoryError) && OomMonitor.getInstance().isEnabled()) {
            try {
                // Dump at most once per minute
                if (System.currentTimeMillis() - dumpState.lastDumpTime >= 60000L) {
                    // The time is stamped before dumping, so a slow or failing dump still blocks
                    // the next one; for example, a dump at 1,000,000 ms ignores further OOMs until
                    // 1,060,000 ms.
                    dumpState.lastDumpTime = System.currentTimeMillis();
                    CommonUtils.markEvent("npth_dump_begin");
                    MiniHprofDumper dumper = NpthConfigHolder.getInstance().getConfig().miniDumper;
                    File dir = DumpConfig.getInstance().dumpDir;
                    File file;
                    if (dumper != null && !CommonUtils.isSwitchOn("close_native_dump_and_shrink")) {
                        file = new File(dir, "npth_mini.jpg");
                        if (file.exists()) {
                            // Any earlier file at this path is removed so each dump starts without
                            // an existing file.
                            file.delete();
                        }
                        // Fall back to a full heap dump if the mini dump fails
                        if (!dumper.dump(file)) {
                            // Here the mini dump already failed, so the full dump goes to a
                            // separate name rather than npth_mini.jpg.
                            file = new File(dir, "npth.jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            Debug.dumpHprofData(file.getAbsolutePath());
                        }
                    } else {
                        file = new File(dir, "npth.jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        Debug.dumpHprofData(file.getAbsolutePath());
                    }
                    CommonUtils.markEvent("npth_dump_end");
                    NpthLogger.log("onCrash dump finish:" + file.getAbsolutePath());
                }
            } catch (Throwable e) {
                // Any failure is printed and swallowed so the crash callback itself never throws.
                e.printStackTrace();
            }
        }
    }
}
