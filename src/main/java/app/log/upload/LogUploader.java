/*
 * Starts an upload of ALog files for a time window and reports on it. uploadLog resolves defaults
 * from the mask, drops Native uploads when settings forbid them, and widens an invalid window to
 * the last day. It then sends an upload_log_start event and either queues a LogUploadTask with a
 * flush hook and a result callback or fails at once. The result callback reports upload_log_end
 * through LogUploadCallback and, when allowed, also calls the caller's callback.
 */
package app.log.upload;

import apm.util.ApmUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AppFeatureConfig;
import core.monitor.EventReporter;
import app.sdk.monitor.callback.UploadResultCallback;
import app.sdk.monitor.thread.TaskDispatcher;
import app.sdk.monitor.upload.LogUploadTask;

import com.bytedance.apm.internal.ApmDelegate;
import com.ss.android.agilelogger.ALog;
import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class LogUploader {

    public static final LogUploader instance = new LogUploader();
    public static final LogUploader INSTANCE = instance;

    /** uploadLog under the name the audio player feedback dialog calls it by. */
    public static void upload$default(LogUploader uploader, String scene, LogType logType, long startTime, long endTime, UploadResultCallback callback, int mask) {
        // Forwards unchanged to uploadLog, so the mask rules there apply.
        uploadLog(uploader, scene, logType, startTime, endTime, callback, mask);
    }

    // mask 位为 4、8 时开始、结束时间取默认值
    public static void uploadLog(LogUploader uploader, String scene, LogType logType, long startTime, long endTime, UploadResultCallback callback, int mask) {
        if ((mask & 4) != 0) {
            startTime = 0L;
        }
        if ((mask & 8) != 0) {
            endTime = 0L;
        }
        int callbackMask = mask & 0x10;
        if (logType == LogType.Native) {
            AppFeatureConfig appFeatureConfig = SsConfigManager.getSettings(IAppConfigAndroidConfig.class);
            // A missing settings object is replaced by a freshly built default AppFeatureConfig
            // before the native-upload switch is read.
            boolean enabled = (appFeatureConfig == null ? new AppFeatureConfig(0, 0, false, 0, 0, false, 63) : appFeatureConfig).isEnableUploadLogFromNative();
            if (!enabled) {
                LogUtils2.errorLogAlt("AlogUtils", "cancel upload log due to settings forbidden");
                return;
            }
        }

        // If either bound is not positive, both are replaced by the 24 hours ending now; for
        // example, end 90,000,000 gives start 90,000,000 − 86,400,000 = 3,600,000.
        if (endTime <= 0L || startTime <= 0L) {
            long end = System.currentTimeMillis();
            long start = end - TimeUnit.DAYS.toMillis(1L);

            startTime = start;
            endTime = end;
        }

        // 上传日志开始打点
        {
            Params params = new Params();
            params.put("type", logType.name());
            params.put("scene", scene);
            ReportManager.reportEvent("upload_log_start", params);
        }

        long startTime2 = System.currentTimeMillis();
        String path = ALog.sConfig.f;
        // The task takes whole seconds, so milliseconds are truncated; for example, 5,999 ms
        // becomes 5 s.
        long startS = startTime / 1000L;
        long endS = endTime / 1000L;
        LogFlushCallback flushCallback = LogFlushCallback.instance;
        LogUploadCallback uploadCallback = new LogUploadCallback(scene, logType, startTime2);
        // With mask bit 0x10 set, or with no callback given, only LogUploadCallback receives the
        // result; otherwise both are called, LogUploadCallback first.
        UploadResultCallback resultCallback = (callbackMask != 0 || callback == null) ? uploadCallback : (success, result) -> {
            uploadCallback.onUploadResult(success, result);
            callback.onUploadResult(success, result);
        };
        File file = EventReporter.file;
        ApmDelegate delegate = ApmDelegate.g_2.a;
        // When the delegate flag is off, nothing is uploaded and the result callback gets a
        // failure result at once, so upload_log_end is still reported.
        if (delegate.m_2) {
            TaskDispatcher.Holder.instance.post(new LogUploadTask(delegate, path, startS, endS, scene, flushCallback, resultCallback));
        } else {
            resultCallback.onUploadResult(false, ApmUtils.buildResultJson(false, 9, null, null));
        }
    }

    public enum LogType {
        H5,
        Native,
        Debug,
        Crash
    }
}
