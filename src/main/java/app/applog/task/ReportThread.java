/*
 * The response body is read fully into memory and handed to onSuccess as UTF-8 text. Any throwable
 * from opening, connecting or reading goes to onFail, and so does one thrown by onSuccess itself,
 * since that call sits inside the same try. A null or empty url, or a skipped unforced send, ends
 * run with neither callback method called.
 */
package app.applog.task;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one report request (a GET of the url) on its own thread and tells the callback how it
 * ended. Unless forced, a request is not sent when the device has no network.
 */
public class ReportThread extends Thread {

    private final Context context;

    private final String url;

    private final boolean force;

    private final boolean release;

    private final ReportCallback callback;

    /**
     * The fixed thread name "ReportThread" marks these threads in dumps; nothing is sent until
     * start() runs run() on the new thread.
     */
    public ReportThread(Context context, String url, boolean force, boolean release, ReportCallback callback) {
        super("ReportThread");
        this.context = context;
        this.url = url;
        this.force = force;
        this.release = release;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (url == null || url.isEmpty()) {
            return;
        }
        // When not forced and the device is offline, the request is dropped without telling the
        // callback.
        if (!force && !app.downloader.utils.DownloadUtils.isNetworkConnected(context)) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 15000 ms, and a timeout reaches onFail
            // like any other error.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            if (callback != null) {
                callback.onSuccess(out.toString("UTF-8"));
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFail(e);
            }
        } finally {
            // disconnect in finally releases the connection whether the request succeeded or
            // failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
