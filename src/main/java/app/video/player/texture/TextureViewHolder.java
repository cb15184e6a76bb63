/*
 * Adapts a VideoTextureView to SurfaceHolder. When the view's SurfaceTexture becomes available, it
 * wraps it in a Surface, tells a single listener, and hands that Surface to callers. With
 * retainSurfaceTexture set, the texture and Surface outlive texture destruction.
 * onSurfaceTextureDestroyed then returns false so the view leaves the texture alone, and
 * restoreSurfaceTexture sets the kept texture back on the view after detach, destruction or a move
 * to a new container. Without retention, the Surface is released on destruction and rebuilt at the
 * next availability. release frees both and unhooks the texture listener.
 */
package app.video.player.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.TagLogger;
import app.video.player.surface.SurfaceHolder;

import com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder.VideoTextureView;

/**
 * TextureViewHolder 类用于管理和维护对 TextureView 的引用，
 * 并且提供了获取 Surface 的接口方法。
 */
public class TextureViewHolder implements SurfaceHolder {

    /**
     * Null before the first available texture and after release or a non-retained destruction.
     * volatile makes a write on one thread visible to reads on others.
     */
    public volatile Surface surface;
    /**
     * Stored only when retainSurfaceTexture is true; otherwise it stays null.
     */
    public SurfaceTexture surfaceTexture;
    public final VideoTextureView textureView;
    public final TagLogger logger = new TagLogger("TextureViewHolder", 3);

    /**
     * Only one listener is kept; setSurfaceListener replaces the previous one.
     */
    public OnSurfaceAvailableListener surfaceListener;
    public final boolean retainSurfaceTexture;

    /**
     * 构造函数，接受一个已存在的 TextureView 实例。
     *
     * @param textureView          作为视频渲染目标的 TextureView 实例
     * @param retainSurfaceTexture 是否在 TextureView 销毁后保留 SurfaceTexture 以便重新设置
     */
    public TextureViewHolder(@NonNull VideoTextureView textureView, boolean retainSurfaceTexture) {
        this.textureView = textureView;
        this.retainSurfaceTexture = retainSurfaceTexture;
        textureView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                logger.log(4, "onViewAttachedToWindow:" + v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                logger.log(4, "onViewDetachedFromWindow:" + v);
                // Puts a retained texture back if the view no longer holds it; without retention,
                // this does nothing.
                restoreSurfaceTexture();
            }
        });
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture pSurface, int width, int height) {
                logger.log(4, "onSurfaceTextureAvailable:" + pSurface);
                // A Surface is created only when none exists. With retention, the same Surface is
                // kept when the texture comes back. Without retention, destruction set it to null,
                // so a new Surface wraps the new texture.
                if (surface == null) {
                    surface = new Surface(pSurface);
                    logger.log(3, "onSurfaceTextureAvailable: Surface:" + surface + ", SurfaceTexture:" + pSurface);
                }
                if (retainSurfaceTexture) {
                    surfaceTexture = pSurface;
                }
                // The listener fires on every availability, even when the existing Surface is
                // reused.
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture pSurface, int i, int i1) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture pSurface) {
                logger.log(3, "onSurfaceTextureDestroyed:" + pSurface);
                // Without retention, the Surface is released and set to null, so isSurfaceValid
                // reports false until the texture is available again.
                if (!retainSurfaceTexture) {
                    logger.log(3, "onSurfaceTextureDestroyed: Surface:" + surface + ", SurfaceTexture:" + pSurface);
                    if (surface != null) {
                        surface.release();
                    }
                    surface = null;
                }
                // The restore is posted rather than run inline, so setSurfaceTexture runs after
                // this callback has returned.
                textureView.post(new Runnable() {
                    @Override
                    public void run() {
                        restoreSurfaceTexture();
                    }
                });
                // Returning false with retention tells TextureView not to release the texture,
                // which this holder keeps; returning true lets the view release it.
                return !retainSurfaceTexture;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture pSurface) {

            }
        });
    }

    @Override
    public void setSize(int width, int height) {
        // Passes the video dimensions to the view's measurer, which sizes the view.
        textureView.measurer.setVideoSize(width, height);
    }

    @Override
    public void setSurfaceListener(OnSurfaceAvailableListener listener) {
        this.surfaceListener = listener;
    }

    @Override
    public boolean isSurfaceValid() {
        // A Surface can be non-null yet invalid, for example after its texture is released, so
        // both checks are needed.
        return surface != null && surface.isValid();
    }

    @Override
    public void setDisplayMode(int displayMode) {
        textureView.setDisplayMode(displayMode);
    }

    @Override
    public void checkSurface() {
        if (isSurfaceValid()) {
            return;
        }
    }

    /**
     * The view was added to a new container: a retained texture goes back onto it.
     */
    public final void onAttachedToContainer() {
        restoreSurfaceTexture();
    }

    /**
     * 保留 SurfaceTexture 时，把它重新设置回 TextureView。
     */
    public final void restoreSurfaceTexture() {
        // The texture is set only when it differs from the view's current one. Repeated calls from
        // detach, destruction and attach therefore do not set the same texture twice.
        if (retainSurfaceTexture && surfaceTexture != null && textureView.getSurfaceTexture() != surfaceTexture) {
            textureView.setSurfaceTexture(surfaceTexture);
        }

    }

    /**
     * 获取 Surface 对象，如果尚未创建则返回 null。
     *
     * @return 返回当前 TextureView 的 Surface 对象，失败返回 null。
     */
    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public View getView() {
        return textureView;
    }

    /**
     * 释放与当前 TextureViewHolder 关联的所有资源。
     */
    @Override
    public void release() {
        logger.log(4, "release: Surface:" + surface + ", SurfaceTexture:" + surfaceTexture);
        // The texture is freed before the Surface. Both fields are set to null, so a second
        // release skips them.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Unhooking the listener stops later texture callbacks from creating a new Surface or
        // notifying the listener.
        textureView.setSurfaceTextureListener(null);
    }
}
