/*
 * Fills a report in place with its crash type, the process name and the device's OS release and
 * model, then returns the same report object.
 */
package app.sdk.crash.runtime.assembly;

import android.os.Build;

import com.bytedance.crash.CrashType;

import org.json.JSONException;

import app.sdk.npth.NpthEnv;
import app.sdk.crash.model.CrashReport;

/**
 * Completes a crash report with its type, the process and the device.
 */
public class CrashAssembler {

    private static final CrashAssembler INSTANCE = new CrashAssembler();

    public static CrashAssembler getInstance() {
        return INSTANCE;
    }

    public CrashReport assemble(CrashType type, CrashReport report) {
        try {
            // All four puts share one try, so a failed put leaves the keys after it unwritten.
            report.json.put("crash_type", type.name());
            report.json.put("process_name", NpthEnv.getProcessName());
            report.json.put("os_version", Build.VERSION.RELEASE);
            report.json.put("device_model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return report;
    }
}
