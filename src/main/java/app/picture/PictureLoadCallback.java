/*
 * Forwards the outcome of a bitmap load to a PictureLoader.LoadCallback on the main-thread
 * executor through PostMainThreadTask: type 2 carries the bitmap, type 3 reports failure.
 */
package app.picture;

import android.graphics.Bitmap;

import app.image.ImageLoaderUtils;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import java.util.Objects;

/**
 * 图片加载回调
 */
public final class PictureLoadCallback implements ImageLoaderUtils.BitmapLoadCallback {

    public final PictureLoader loader;
    public final PictureLoader.LoadCallback listener;

    public PictureLoadCallback(PictureLoader loader, PictureLoader.LoadCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The listener receives a mutable RGB_565 copy, not the loader's own bitmap. A null bitmap
        // is passed on as null.
        Bitmap copy = bitmap != null ? bitmap.copy(Bitmap.Config.RGB_565, true) : null;
        Objects.requireNonNull(loader);
        // loader must be non-null even when there is no listener, because requireNonNull above
        // throws first; with a null listener nothing is posted.
        if (listener != null) {
            TaskCenterProxy proxy = TaskExecutor.proxy;
            TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
            PostMainThreadTask task = new PostMainThreadTask(2, listener, copy);
            executor.mainThreadExecutor.post(task);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        PictureLoader.postResult(loader, 3, listener, null, 4);
    }
}
