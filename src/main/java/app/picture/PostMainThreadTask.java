/*
 * Delivers one load event to a LoadCallback when its onEmpty runs. The event depends on type: 1
 * calls onLoadStart, 2 calls onLoadSuccess with the stored bitmap, 3 calls onFailed, and any other
 * value does nothing. listener must be non-null; both shown posters check it before creating the
 * task.
 */
package app.picture;

import android.graphics.Bitmap;

import app.rx.main.FallbackObserver;

public final class PostMainThreadTask extends FallbackObserver<String> {
    public final Bitmap bitmap;
    public final int type;
    public final PictureLoader.LoadCallback listener;
    /**
     * 图片加载子任务
     */
    public PostMainThreadTask(int type, PictureLoader.LoadCallback listener, Bitmap bitmap) {
        super("ComicPictureLoader-postMainThread");
        this.type = type;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void onEmpty() {
        int currentType = type;
        if (currentType != 1) {
            if (currentType == 2) {
                listener.onLoadSuccess(bitmap);
            } else if (currentType == 3) {
                listener.onFailed();
            }
        } else {
            listener.onLoadStart();
        }
    }
}
