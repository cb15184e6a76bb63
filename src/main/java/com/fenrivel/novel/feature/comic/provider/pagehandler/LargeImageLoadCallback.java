/*
 * Receives the outcome of a ComicLargeImageView load started by loadWithSDK and passes it to the
 * holder: success goes to onImageLoaded, failure to reportLoadFailure with the throwable.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import app.comic.model.EncryptImagePageData;

import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import kotlin.jvm.internal.Intrinsics;

public final class LargeImageLoadCallback implements ComicLargeImageView.ComicLoadResultCallback {
    public final ComicLargeImageView largeImageView;
    public final EncryptImagePageData pageData;
    public final com.fenrivel.novel.feature.comic.provider.pagehandler.EncryptComicViewHolder holder;
    public final com.fenrivel.novel.feature.comic.model.PicInfo picInfo;
    public final ComicResolution resolution;

    public LargeImageLoadCallback(ComicLargeImageView largeImageView, EncryptImagePageData pageData, EncryptComicViewHolder holder, PicInfo picInfo, ComicResolution resolution) {
        this.largeImageView = largeImageView;
        this.pageData = pageData;
        this.holder = holder;
        this.picInfo = picInfo;
        this.resolution = resolution;
    }

    @Override
    public void onLoadResult(boolean success, Throwable throwable) {
        if (success) {
            // loadWithSDK tags the view with the page description before loading; if the view has
            // since been rebound to another page the tag differs, and this stale success is
            // dropped so it does not mark the newer page loaded. Failures are not checked this
            // way.
            if (!Intrinsics.areEqual(this.largeImageView.getTag(), this.pageData.getDescription())) {
                return;
            }
            this.holder.onImageLoaded(this.pageData, this.picInfo, this.resolution);
            return;
        }
        EncryptComicViewHolder.reportLoadFailure(this.holder, this.pageData, this.picInfo, this.resolution, throwable);
    }
}
