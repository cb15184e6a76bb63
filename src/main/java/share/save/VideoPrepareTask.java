/*
 * Runnable that VideoPreparer submits to the background executor once a loading dialog is in
 * place. It carries the share content, the file name (from the URL hash or the supplied video
 * name), the cache directory and the video URL; only these four constructor arguments are kept in
 * fields.
 */
package share.save;

import android.app.Activity;

import app.callback2.ReportCallback;
import share.api.model.ShareContent2;

import java.lang.ref.WeakReference;

public class VideoPrepareTask implements Runnable {
    public final ShareContent2 content;
    public final String fileName;
    public final String dirPath;
    public final String videoUrl;

    public VideoPrepareTask(VideoPreparer downloadHelper,
                            ShareContent2 content,
                            String fileName,
                            String dirPath,
                            String videoUrl,
                            WeakReference weakReference,
                            Activity actHome,
                            ReportCallback resultListener) {
        super();
        this.content = content;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        System.currentTimeMillis();
    }
}
