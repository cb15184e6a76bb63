/*
 * Dialog cancel listener built with the share content and the directory, file name and title of an
 * image, all kept in final fields for the cancel callback.
 */
package share.save;

import android.content.DialogInterface;

import share.api.model.ShareContent2;

public class ImageCancelListener implements DialogInterface.OnCancelListener {
    public final ShareContent2 content;
    public final String dirPath;
    public final String fileName;
    public final String title;

    public ImageCancelListener(ShareHolder shareHolder,
                               ShareContent2 content,
                               String dirPath,
                               String fileName,
                               String title) {
        super();
        this.content = content;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.title = title;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
