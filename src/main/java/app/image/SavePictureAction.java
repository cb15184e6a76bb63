/*
 * An action run once storage permission is granted. It first makes sure the public Pictures
 * directory exists, stopping with code -4 if it cannot be found or created. Otherwise it fetches
 * the encoded image for imagePath through ImageLoaderUtils, maps it with ImageResultMapper and
 * saves it with ImageSaver, sending failures to SaveErrorConsumer.
 */
package app.image;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

public final class SavePictureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Activity activity;
    public final String imagePath;
    public final ResultCallback callback;

    public SavePictureAction(Activity activity, String imagePath, ResultCallback callback) {
        super(0);
        this.activity = activity;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke() {
        LogUtils2.infoLogAlt("ImageUtils", "request permission success, permission = %s", PermissionConstants.storagePermission);
        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the directory is missing. If it returns false, the save ends
        // here and nothing is fetched.
        if (pictureDir == null || (!pictureDir.exists() && !pictureDir.mkdirs())) {
            LogUtils2.errorLogAlt("ImageUtils", "can not create picture dir，can not save picture");
            if (callback != null) {
                callback.onResult(-4, "can not save image");
            }
            return kotlin.Unit.INSTANCE;
        }
        LogUtils2.infoLogAlt("ImageUtils", "start saving picture");
        // The timer is created before the fetch starts, so ImageSaver's first lap measures the
        // fetch.
        final TimeHelper timeHelper = new TimeHelper();
        // imagePath is both the source that is fetched and the key that ImageSaver hashes into the
        // saved file name.
        ImageLoaderUtils.fetchEncodedImage(imagePath, null, null, null, null)
                .map(new ImageResultMapper())
                .subscribe(
                        new ImageSaver<>(timeHelper, imagePath, pictureDir, activity, callback),
                        new SaveErrorConsumer<>(callback)
                );
        return kotlin.Unit.INSTANCE;
    }
}
