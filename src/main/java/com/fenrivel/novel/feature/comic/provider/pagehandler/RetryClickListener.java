/*
 * Retry handler that loadWithSDK sets on the error view. A click logs the page, shows the loading
 * view and hides the error, then starts a fresh LargeImageLoader on the same view with the
 * PicMessage and DecryptingFetcher captured at bind time, so the retry requests the same URL and
 * size at the same resolution.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.view.View;

import app.comic.event.PicMessage;
import app.comic.model.EncryptImagePageData;
import app.image.LogUtils2;

import comic.largeimage.helper.ComicLargeImageHelper;

import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;

public final class RetryClickListener implements View.OnClickListener {
        public final EncryptImagePageData pageData;
        public final EncryptComicViewHolder holder;
        public final ComicLargeImageView largeImageView;
        public final PicMessage picMessage;
        public final DecryptingFetcher fetcher;

        public RetryClickListener(
                EncryptImagePageData pageData,
                EncryptComicViewHolder holder,
                ComicLargeImageView largeImageView,
                PicMessage picMessage,
                DecryptingFetcher fetcher
        ) {
            this.pageData = pageData;
            this.holder = holder;
            this.largeImageView = largeImageView;
            this.picMessage = picMessage;
            this.fetcher = fetcher;
        }

        @Override
        public final void onClick(View v) {
            LogUtils2.infoLogAlt(
                    "EncryptComicViewHolder",
                    "[onBindData]click errorView,pageData = " + pageData + ",url = " + pageData.picInfos
            );
            holder.showImageHideError();
            ComicLargeImageHelper.LargeImageLoader loader = new ComicLargeImageHelper.LargeImageLoader();
            loader.view = largeImageView;
            // Zoom is switched off before loading, in the same order as loadWithSDK.
            largeImageView.setZoomEnabled(false);
            loader.load(picMessage, holder.client, fetcher);
        }
    }
