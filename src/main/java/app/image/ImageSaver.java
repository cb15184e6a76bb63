package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.fenrivel.baselib.base.BaseApplication;

import app.util2.AppUtils;

import java.io.File;

public final class ImageSaver<T> implements x.a.f0.g_2<b.c.a.k.e_2> {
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
    public void accept(b.c.a.k.e_2 imageResult) {
        // This first lap covers the time since the TimeHelper was created, which is the fetch. The
        // lap further down covers the copy and the broadcast.
        long startTime = timeHelper.lap();
        // u() is called before every read of n, r and q, and that pattern is kept below.
        imageResult.u();
        b.c.i1.c imageInfo = imageResult.n;
        // Name is "img_" + key hash + "_" + millis, plus "." + b when b is non-empty. Example:
        // hash -42, time 1000, b "png" gives img_-42_1000.png. The hash may be negative.
        String fileName = AppUtils.newBuilderWithText("img_").append(imageKey.hashCode())
                .append('_').append(System.currentTimeMillis()).toString();
        if (!TextUtils.isEmpty(imageInfo.b)) {
            fileName = AppUtils.newBuilderStrChar(fileName, '.').append(imageInfo.b).toString();
        }
        File targetFile = new File(targetDirectory, fileName);
        app.player.callback.AppUtils.copyStreamToFile(imageResult.h(), targetFile);
        Uri uri = Uri.fromFile(targetFile);
        // The media scanner broadcast lets gallery apps see the new file.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        if (callback != null) {
            // Success code 0 is reported before the log is built. Size is logged only when
            // positive.
            callback.onResult(0, "save image success");
        }
        long copyTime = timeHelper.lap();
        StringBuilder imageDescription = new StringBuilder();
        imageDescription.append("format=");
        imageResult.u();
        imageDescription.append(imageResult.n).append(",");
        long size = imageResult.i();
        if (size > 0L) {
            imageDescription.append("size=")
                    .append(Formatter.formatFileSize(BaseApplication.getAppContext(), size)).append(",");
        }
        imageDescription.append("height=");
        imageResult.u();
        imageDescription.append(imageResult.r).append(",").append("width=");
        imageResult.u();
        imageDescription.append(imageResult.q);
        LogUtils2.infoLogAlt("ImageUtils", "save image successfully, fetch_time=%s,copy_time=%s, image = %s, targetFile=%s",
                startTime, copyTime, imageDescription.toString(), targetFile);
    }
}
