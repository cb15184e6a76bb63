/*
 * Holds an image loader (ImageListener) configured to decode bitmaps as RGB_565, together with a
 * static helper that load callbacks use to notify a LoadCallback. The shared PictureLoader is
 * built once through the lazy instance. postResult wraps a result type in a PostMainThreadTask and
 * posts it to the main-thread executor, so LoadCallback methods run there. Type 1 leads to
 * onLoadStart, 2 to onLoadSuccess and 3 to onFailed.
 */
package app.picture;

import android.graphics.Bitmap;

import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import imageloader.config.ImageConfig;
import imageloader.config.ImageListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片加载器
 */
public final class PictureLoader {

    /**
     * PictureLoaderInitializer builds this on first access. SYNCHRONIZED mode gives concurrent
     * first callers the same single instance.
     */
    public static final Lazy<PictureLoader> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PictureLoaderInitializer.INSTANCE);

    public final ImageListener loader;

    public PictureLoader() {
        ImageListener imageListener = ImageListener.DEFAULT;
        ImageConfig config = new ImageConfig();
        config.setBitmapConfig(Bitmap.Config.RGB_565);
        this.loader = new ImageListener(config);
    }

    public PictureLoader(DefaultConstructorMarker marker) {
        ImageListener imageListener = ImageListener.DEFAULT;
        ImageConfig config = new ImageConfig();
        config.setBitmapConfig(Bitmap.Config.RGB_565);
        this.loader = new ImageListener(config);
    }

    /**
     * The task is always built with a null bitmap, so callers use this for start and failure
     * events. A null loadCallback posts nothing, while a null loader throws NullPointerException.
     */
    public static void postResult(PictureLoader loader, int type, LoadCallback loadCallback, Bitmap picture, int mask) {
        Objects.requireNonNull(loader);
        if (loadCallback != null) {
            TaskCenterProxy proxy = TaskExecutor.proxy;
            TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
            PostMainThreadTask task = new PostMainThreadTask(type, loadCallback, null);
            executor.mainThreadExecutor.post(task);
        }
    }

    /**
     * Called on the main-thread executor in the order the tasks were posted.
     */
    public interface LoadCallback {
        void onLoadStart();

        void onLoadSuccess(Bitmap bitmap);

        void onFailed();
    }
}
