/*
 * Runnable that VideoShareHelper.downloadVideoAsync submits when the video file is not yet in the
 * album directory. It is built with the share content, file name, album directory, source URL and
 * absolute destination path, and keeps the first four in fields.
 */
package share.save;

import android.app.Activity;

import share.api.model.ShareContent2;

import java.lang.ref.WeakReference;

public class VideoSaveTask implements Runnable {
    public final ShareContent2 content;
    public final String fileName;
    public final String dirPath;
    public final String videoUrl;

    public VideoSaveTask(VideoShareHelper downloadHelper,
                         ShareContent2 content,
                         String fileName,
                         String dirPath,
                         String videoUrl,
                         WeakReference weakReference,
                         Activity actHome,
                         String destPath) {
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
