/*
 * Runnable that carries the share content and the target directory, file name and title for saving
 * an image, and is meant to be handed to an executor. Of its eight constructor arguments, only
 * these four are kept in fields.
 */
package share.save;

import android.app.Activity;

import app.callback2.Marker;
import share.api.model.ShareContent2;

import java.lang.ref.WeakReference;

public class ImageSaveTask implements Runnable {
    public final ShareContent2 content;
    public final String dirPath;
    public final String fileName;
    public final String title;

    public ImageSaveTask(ShareHolder shareHolder,
                         ShareContent2 content,
                         String dirPath,
                         String fileName,
                         String title,
                         WeakReference weakReference,
                         Marker marker,
                         Activity actHome) {
        super();
        this.content = content;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.title = title;
    }

    @Override
    public void run() {
        System.currentTimeMillis();
    }
}
