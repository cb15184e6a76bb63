/*
 * Fresco controller listener that finishes one page load on the SimpleDraweeView path set up by
 * loadWithFresco. A failure goes to EncryptComicViewHolder.reportLoadFailure, which shows the
 * error view and reports; a final image first drops the fade when the view is off screen, logs the
 * decoded size and quality, then calls the holder's onImageLoaded. All five fields are fixed at
 * construction, tying the listener to the page and resolution it was built for.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.View;

import app.comic.model.EncryptImagePageData;
import app.image.LogUtils2;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

public final class ImageLoadListener extends BaseControllerListener {
        public final SimpleDraweeView view;
        public final EncryptComicViewHolder holder;
        public final EncryptImagePageData pageData;
        public final PicInfo picInfo;
        public final ComicResolution resolution;

        public ImageLoadListener(
                SimpleDraweeView view,
                EncryptComicViewHolder holder,
                EncryptImagePageData pageData,
                PicInfo picInfo,
                ComicResolution resolution
        ) {
            this.view = view;
            this.holder = holder;
            this.pageData = pageData;
            this.picInfo = picInfo;
            this.resolution = resolution;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
                EncryptComicViewHolder.reportLoadFailure(holder, pageData, picInfo, resolution, throwable);
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // Cast without a type check; a null imageInfo is only tolerated by the null checks in
            // the log line below.
            ImageInfo imageInfo2 = (ImageInfo) imageInfo;
            View view = this.view;
            Rect visibleRect = holder.visibleRect;
            // getGlobalVisibleRect returns false when no part of the view is on screen; the fade
            // is then set to zero so the off-screen image appears at once.
            if (!view.getGlobalVisibleRect(visibleRect)) {
                this.view.getHierarchy().setFadeDuration(0);
            }
            LogUtils2.infoLogAlt("EncryptComicViewHolder", "[onFinalImageSet]imageInfo index = " +
                    pageData.pageIndex +
                    ", width = " +
                    (imageInfo2 != null ? imageInfo2.getWidth() : null) +
                    ',' +
                    "height = " +
                    (imageInfo2 != null ? imageInfo2.getHeight() : null) +
                    ',' +
                    "quality = " +
                    (imageInfo2 != null ? imageInfo2.getQualityInfo() : null));
            holder.onImageLoaded(pageData, picInfo, resolution);
        }
    }
