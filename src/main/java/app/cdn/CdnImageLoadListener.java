package app.cdn;

import android.graphics.drawable.Animatable;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * CDN 图片加载监听器
 * 
 * 用于监听主 URL 加载状态，支持降级到备用 URL。
 * 当主 URL 加载失败时，自动使用备用 URL 重新加载。
 * 
 * @param imageUrl 主图片 URL
 * @param imageView 要加载图片的 SimpleDraweeView
 * @param backupUrl 备用图片 URL（主 URL 加载失败时降级使用）
 * @param config 图片加载配置
 * @param listener 原始监听器，用于转发加载结果
 */
public final class CdnImageLoadListener extends com.facebook.drawee.controller.BaseControllerListener<ImageInfo> {

    /**
     * Used only in the failure report and the log. The backup load does not reuse it.
     */
    public final String imageUrl;
    public final SimpleDraweeView imageView;
    public final String backupUrl;
    public final com.facebook.drawee.drawable.ScalingUtils.ScaleType config;
    public final com.facebook.drawee.controller.BaseControllerListener<ImageInfo> listener;

    public CdnImageLoadListener(
        String imageUrl,
        SimpleDraweeView imageView,
        String backupUrl,
        com.facebook.drawee.drawable.ScalingUtils.ScaleType config,
        com.facebook.drawee.controller.BaseControllerListener<ImageInfo> listener
    ) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.backupUrl = backupUrl;
        this.config = config;
        this.listener = listener;
    }

    /**
     * 主 URL 加载成功回调
     * 转发给原始监听器
     */
    @Override
    public void onFinalImageSet(String s, ImageInfo o, Animatable animatable) {
        // Success of the main URL goes straight to the original listener. Without a listener,
        // nothing is forwarded.
        if (listener != null) {
            listener.onFinalImageSet(s, o, animatable);
        }
    }

    /**
     * 主 URL 加载失败回调
     * 
     * 主 URL 加载失败时，尝试使用备用 URL 进行降级加载。
     * 降级时会上报 cdn_img_load_failed 事件，type=first_failed。
     */
    @Override
    public void onFailure(String s, Throwable throwable) {
        // The original listener never hears about this failure. It gets only the backup's outcome.
        LogUtils2.errorLogAlt(
            "CdnImageLoader",
            AppUtils.newBuilderWithText("load main failed, try load backup, main:")
                .append(imageUrl)
                .toString()
        );
        Params params = new Params();
        params.put("url", imageUrl);
        params.put("type", "first_failed");
        ReportManager.reportEvent("cdn_img_load_failed", params);
        // The backup goes into the same view with a BackupImageLoadListener, which never loads
        // again, so there is at most one fallback per image.
        CdnImageLoader.INSTANCE.loadImage(
                imageView,
                backupUrl,
                config,
                new BackupImageLoadListener(backupUrl, listener)
        );
    }
}
