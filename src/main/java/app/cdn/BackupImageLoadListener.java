/*
 * Final fallback stage of CDN image loading, created by CdnImageLoadListener when the main URL
 * fails and passed to the backup load. Success is forwarded to the wrapped listener. Failure is
 * logged, reported as cdn_img_load_failed with type backup_failed, then forwarded, and nothing
 * further is retried.
 */
package app.cdn;

import android.graphics.drawable.Animatable;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 备用图片加载监听器（主 URL 加载失败后使用）
 * 
 * 主 URL 加载失败后，使用备用 URL 进行降级加载。
 * 此为最后一级降级，失败后不再重试。
 * 
 * @param backupUrl 备用图片 URL
 * @param listener 原始监听器，用于转发加载结果
 */
public final class BackupImageLoadListener extends com.facebook.drawee.controller.BaseControllerListener {

    public final String backupUrl;
    /**
     * May be null. Every forward checks for null, so without a caller listener the failure is
     * still logged and reported.
     */
    public final com.facebook.drawee.controller.BaseControllerListener<ImageInfo> listener;

    public BackupImageLoadListener(
        String backupUrl,
        com.facebook.drawee.controller.BaseControllerListener<ImageInfo> listener
    ) {
        this.backupUrl = backupUrl;
        this.listener = listener;
    }

    /**
     * 备用 URL 加载成功回调
     * 转发给原始监听器
     */
    @Override
    public void onFinalImageSet(String s, Object o, Animatable animatable) {
        if (listener != null) {
            // The cast is needed because this class extends the raw BaseControllerListener, so the
            // image info arrives typed as Object.
            listener.onFinalImageSet(s, (ImageInfo) o, animatable);
        }
    }

    /**
     * 备用 URL 加载失败回调
     * 
     * 此为最后一级降级，不再重试。
     * 上报 cdn_img_load_failed 事件，type=backup_failed。
     */
    @Override
    public void onFailure(String s, Throwable throwable) {
        LogUtils2.errorLogAlt(
            "CdnImageLoader",
            AppUtils.newBuilderWithText("load backup failed, backup url: ")
                .append(backupUrl)
                .toString()
        );
        Params params = new Params();
        params.put("url", backupUrl);
        params.put("type", "backup_failed");
        ReportManager.reportEvent("cdn_img_load_failed", params);
        if (listener != null) {
            listener.onFailure(s, throwable);
        }
    }
}
