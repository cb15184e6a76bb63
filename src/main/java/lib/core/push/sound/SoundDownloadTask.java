/*
 * Fetches url over HTTP into a temporary file next to path and renames it to path only after the
 * whole body was written, so path never holds a partial sound. The outcome goes to the callback,
 * onSoundReady with the path or onSoundFailed with the url, posted to the channel's handler when
 * there is one, else run on the downloading thread.
 */
package lib.core.push.sound;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a notification sound to its path, then tells the callback on the channel's handler.
 */
public class SoundDownloadTask implements Runnable {
    public final SoundChannel channel;
    public final String url;
    public final String path;
    public final SoundCallback callback;

    public SoundDownloadTask(SoundChannel channel, String url, String path, SoundCallback callback) {
        this.channel = channel;
        this.url = url;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean ok = false;
        File target = new File(path);
        // The body is written to path plus ".tmp" first, and a failed download deletes this file,
        // so the target is changed only by the rename.
        File temp = new File(path + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any final status other than 200 leaves ok false and reports failure.
            if (connection.getResponseCode() == 200) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // Success hinges on the rename: if it fails, ok stays false and the finally block
                // deletes the temp file.
                ok = temp.renameTo(target);
            }
        } catch (Throwable e) {
            // Any error, including a connect or read timeout after 15 seconds, counts as failure.
            ok = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (!ok) {
                temp.delete();
            }
        }
        final boolean success = ok;
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onSoundReady(path);
                } else {
                    callback.onSoundFailed(url);
                }
            }
        };
        // Without a channel or a handler, the callback runs right here on the thread that
        // downloaded.
        Handler handler = channel == null ? null : channel.handler;
        if (handler != null) {
            handler.post(notify);
        } else {
            notify.run();
        }
    }
}
