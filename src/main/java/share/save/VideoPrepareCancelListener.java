/*
 * Cancel listener that VideoPreparer attaches to the loading dialog before it submits the prepare
 * task. It keeps the share content, the derived file name, the cache directory and the video URL
 * of that preparation.
 */
package share.save;

import android.content.DialogInterface;

import share.api.model.ShareContent2;

public class VideoPrepareCancelListener implements DialogInterface.OnCancelListener {
    public final ShareContent2 content;
    public final String fileName;
    public final String dirPath;
    public final String videoUrl;

    public VideoPrepareCancelListener(VideoPreparer preparer,
                                      ShareContent2 content,
                                      String fileName,
                                      String dirPath,
                                      String videoUrl) {
        super();
        this.content = content;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
