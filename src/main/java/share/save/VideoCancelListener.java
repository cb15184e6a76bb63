/*
 * Cancel listener for the video download dialog. When the dialog is cancelled, it clears the
 * helper's main-thread handler so that work still queued there does not run after the user backs
 * out.
 */
package share.save;

import android.content.DialogInterface;

import share.api.model.ShareContent2;

public class VideoCancelListener implements DialogInterface.OnCancelListener {
    public final VideoShareHelper downloadHelper;
    public final ShareContent2 content;
    public final String fileName;
    public final String dirPath;
    public final String videoUrl;

    public VideoCancelListener(VideoShareHelper downloadHelper,
                               ShareContent2 content,
                               String fileName,
                               String dirPath,
                               String videoUrl) {
        super();
        this.downloadHelper = downloadHelper;
        this.content = content;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null token makes removeCallbacksAndMessages drop every pending entry on this handler,
        // not only those tied to this download.
        this.downloadHelper.handler.removeCallbacksAndMessages(null);
    }
}
