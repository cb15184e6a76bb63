/*
 * Reports the end of a log upload as an upload_log_end event carrying the log type, scene, success
 * flag as 1 or 0, the result JSON as text and the elapsed time.
 */
package app.log.upload;

import analytics.event.Params;
import app.report2.ReportManager;

import app.sdk.monitor.callback.UploadResultCallback;

import org.json.JSONObject;

public final class LogUploadCallback implements UploadResultCallback {

    public final String scene;

    public final LogUploader.LogType logType;

    public final long startTime;

    @Override
    public final void onUploadResult(boolean status, JSONObject resultMsg) {
        // startTime is a System.currentTimeMillis value that LogUploader takes just before
        // queuing, so time is the upload's duration in milliseconds.
        long time2 = System.currentTimeMillis() - this.startTime;
        {
            Params params = new Params();
            params.put("type", logType.name());
            params.put("scene", scene);
            params.put("status", status ? "1" : "0");
            // resultMsg must not be null, since its toString is called.
            params.put("ret", resultMsg.toString());
            params.put("time", time2);
            ReportManager.reportEvent("upload_log_end", params);
        }
    }

    public LogUploadCallback(String scene, LogUploader.LogType logType, long startTime) {
        this.scene = scene;
        this.logType = logType;
        this.startTime = startTime;
    }
}
