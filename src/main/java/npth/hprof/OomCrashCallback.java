/*
 * Hands the crash time to the OOM monitor's crash dump when DumpConfig reports dumping disabled,
 * and prints any failure instead of throwing from the callback.
 */
package npth.hprof;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import npth.monitor.DumpConfig;
import npth.monitor.OomMonitor;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.IOOMCallback;

public class OomCrashCallback implements IOOMCallback {
    @Override
    public void onCrash(@NonNull CrashType crashType, @Nullable Throwable throwable, @Nullable Thread crashThread, long time) {
        try {
            // Note the negation: nothing is done while DumpConfig is enabled.
            if (!DumpConfig.getInstance().isEnabled()) {
                OomMonitor.getInstance().onCrashDump(time);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
