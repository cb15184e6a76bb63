/*
 * On Android 7.1 and older, reads the fix_vector_v340 switch. When it is enabled, the task routes
 * Nuwa's logging and reports into the app's logger and event reporter, then applies the vector
 * release-storage fix with the configured type. Newer Android versions or a disabled switch leave
 * Nuwa untouched.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.belnevio.read.nuwa.Nuwa;
import com.belnevio.read.nuwa.base.report.IReporter;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableTypeConfig;
import core.monitor.EventReporter;

public class NuwaInitializer extends AbsInitTask {
    public NuwaInitializer() {
    }

    @Override
    public void init2(@NonNull Application application) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Object value = SsConfigManager.getValue("fix_vector_v340", new EnableTypeConfig(false, 0, 3));
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
            if (((EnableTypeConfig) value).getEnable()) {
                // The reporter is installed before fixVectorReleaseStorage is called. Its e, i and
                // w methods map to the error, info and warn log levels, and report2Slardar sends
                // the JSON as a nuwa_report_log event.
                Nuwa.setReporter(new IReporter() {
                    @Override
                    public void e(String tag, String message) {
                        LogUtils2.errorLog(tag, message);
                    }

                    @Override
                    public void i(String tag, String message) {
                        LogUtils2.infoLog(tag, message);
                    }

                    @Override
                    public void report2Slardar(JSONObject json) {
                        EventReporter.report("nuwa_report_log", json, null, null);
                    }

                    @Override
                    public void w(String tag, String message) {
                        LogUtils2.warnLog(tag, message);
                    }
                });
                // The switch is read a second time, with the same key and default, only for its
                // type value.
                Object value2 = SsConfigManager.getValue("fix_vector_v340", new EnableTypeConfig(false, 0, 3));
                Intrinsics.checkNotNullExpressionValue(value2, "getABValue(CONFIG_KEY, getDefault())");
                Nuwa.fixVectorReleaseStorage(((EnableTypeConfig) value2).getType());
            }
        }
    }

    @Override
    public boolean isEssential() {
        return false;
    }
}
