package app.video.player.surface;

import android.view.Surface;
import android.view.View;

/**
 * This is the render target handed to the engine. getSurface can return null until isSurfaceValid
 * is true.
 */
public interface SurfaceHolder {
    interface OnSurfaceAvailableListener {
        /** Surface 可用时回调 */
        void onSurfaceAvailable();
    }

    void setSize(int width, int height);
    void setSurfaceListener(OnSurfaceAvailableListener listener);
    boolean isSurfaceValid();

    void setDisplayMode(int displayMode);

    void checkSurface();

    /**
     * 获取 Surface 对象，如果尚未创建则返回 null。
     *
     * @return 返回当前的 Surface 对象，失败返回 null。
     */
    Surface getSurface();

    View getView();

    /**
     * 释放关联的所有资源。
     */
    void release();
}
