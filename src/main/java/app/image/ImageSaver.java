/*
 * A consumer that writes one Fresco EncodedImage to a file in targetDirectory and asks the media
 * scanner to index it. It then reports success to the optional ResultCallback and logs the format,
 * size and dimensions along with two timings from the shared TimeHelper. The image is closed in
 * finally on every path. Any exception from the copy or the broadcast propagates out of accept.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.fenrivel.baselib.base.BaseApplication;

import app.util2.AppUtils;

import java.io.File;

public final class ImageSaver<T> implements io.reactivex.functions.Consumer<com.facebook.imagepipeline.image.EncodedImage> {
    public final TimeHelper timeHelper;
    public final String imageKey;
    public final File targetDirectory;
    public final Context context;
    public final ResultCallback callback;

    public ImageSaver(TimeHelper timeHelper, String imageKey, File targetDirectory, Context context, ResultCallback callback) {
        this.timeHelper = timeHelper;
        this.imageKey = imageKey;
        this.targetDirectory = targetDirectory;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void accept(com.facebook.imagepipeline.image.EncodedImage imageResult) throws Exception {
        try {
        // The first lap is the time since timeHelper was created or last lapped. It is logged as
        // fetch_time.
        long startTime = timeHelper.lap();
        // The getters parse the image's metadata before the first read of format, height or width.
        com.facebook.imageformat.ImageFormat imageInfo = imageResult.getImageFormat();
        // Name is "img_" + key hash + "_" + millis, plus "." + the file extension when it is non-empty. Example:
        // hash -42, time 1000, extension "png" gives img_-42_1000.png. The hash may be negative.
        String fileName = AppUtils.newBuilderWithText("img_").append(imageKey.hashCode())
                .append('_').append(System.currentTimeMillis()).toString();
        if (!TextUtils.isEmpty(imageInfo.getFileExtension())) {
            fileName = AppUtils.newBuilderStrChar(fileName, '.').append(imageInfo.getFileExtension()).toString();
        }
        // The file goes straight into targetDirectory, and the encoded bytes are copied from the
        // image's input stream unchanged.
        File targetFile = new File(targetDirectory, fileName);
        app.player.callback.AppUtils.copyStreamToFile(imageResult.getInputStream(), targetFile);
        Uri uri = Uri.fromFile(targetFile);
        // This broadcast passes the file Uri to the system media scanner so that gallery apps can
        // list the new picture.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        if (callback != null) {
            // Code 0 means success. It is reported before the log description is built, so a
            // failure while logging comes after the callback has already heard of success.
            callback.onResult(0, "save image success");
        }
        // The second lap covers the copy, the broadcast and the callback. It is logged as
        // copy_time.
        long copyTime = timeHelper.lap();
        StringBuilder imageDescription = new StringBuilder();
        imageDescription.append("format=");
        imageDescription.append(imageResult.getImageFormat()).append(",");
        long size = imageResult.getSize();
        // Size is added only when positive, formatted as a human-readable size through the
        // application context.
        if (size > 0L) {
            imageDescription.append("size=")
                    .append(Formatter.formatFileSize(BaseApplication.getAppContext(), size)).append(",");
        }
        imageDescription.append("height=");
        imageDescription.append(imageResult.getHeight()).append(",").append("width=");
        imageDescription.append(imageResult.getWidth());
        LogUtils2.infoLogAlt("ImageUtils", "save image successfully, fetch_time=%s,copy_time=%s, image = %s, targetFile=%s",
                startTime, copyTime, imageDescription.toString(), targetFile);
        } finally {
            imageResult.close();
        }
    }
}
