package app.sdk.monitor.upload;

import com.bytedance.apm.internal.ApmDelegate;

import org.json.JSONArray;

import java.io.File;

import apm.util.ApmUtils;
import app.sdk.monitor.callback.FlushCallback;
import app.sdk.monitor.callback.UploadResultCallback;

/**
 * Uploads the log files of a time range (in seconds): the buffered log is flushed first, then the
 * files in the log directory written within the range are gathered. No log server is reached from
 * here, so the callback is told the upload did not happen (code 2, with the files found), or that
 * there was nothing to send (code 1).
 */
public class LogUploadTask implements Runnable {

    public final ApmDelegate delegate;
    public final String path;
    public final long startSeconds;
    public final long endSeconds;
    public final String scene;
    public final FlushCallback flushCallback;
    public final UploadResultCallback resultCallback;

    public LogUploadTask(ApmDelegate delegate, String path, long startSeconds, long endSeconds, String scene,
                         FlushCallback flushCallback, UploadResultCallback resultCallback) {
        this.delegate = delegate;
        this.path = path;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.scene = scene;
        this.flushCallback = flushCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        if (flushCallback != null) {
            flushCallback.flush();
        }
        JSONArray files = new JSONArray();
        File[] list = path != null ? new File(path).listFiles() : null;
        if (list != null) {
            for (File file : list) {
                long modified = file.lastModified() / 1000L;
                if (file.isFile() && modified >= startSeconds && modified <= endSeconds) {
                    files.put(file.getName());
                }
            }
        }
        if (resultCallback != null) {
            org.json.JSONObject extra = new org.json.JSONObject();
            try {
                extra.put("files", files);
                extra.put("scene", scene);
            } catch (org.json.JSONException ignored) {
            }
            if (files.length() == 0) {
                resultCallback.onUploadResult(false, ApmUtils.buildResultJson(false, 1, "no log files in range", extra));
            } else {
                resultCallback.onUploadResult(false, ApmUtils.buildResultJson(false, 2, "no log server", extra));
            }
        }
    }
}
