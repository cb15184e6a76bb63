/*
 * Base for book description fragments. parseArguments takes the serialized book data, page
 * position and showing flag from the arguments and asks the download service for the book's
 * download index. initData uses the bookId set there to register a preload listener, which
 * onDestroy removes again. preloadChapter starts chapter preloading at most once per fragment
 * instance, and subclasses draw their content through bindContent.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import share.sdk.util.Logger2;
import app.core.novel.common.download.DownloadListener;
import app.core.novel.pages.detail.download.PreloadListener;
import com.fenrivel.novel.rpc.model.BookData;
import app.core.novel.pages.detail.model.BookDetailInfo;
import app.widget.scheme.ServiceLocator;

public abstract class BaseDescriptionFragment<T extends ViewDataBinding> extends MBaseFragment<T> {
    public BookData bookData;
    public BookDetailInfo bookItem;
    public DownloadListener downloadListener;
    public int downloadIndex;
    public ChapterPositionListener listener;
    public boolean isShowing;
    public int position;
    public String bookId = "";
    public boolean preloadStarted;

    public interface ChapterPositionListener {
        void onPositionChanged(int i);
    }

    public final boolean isInBookshelf() {
        BookData bookData = this.bookData;
        // Without book data the book counts as not in the bookshelf.
        return bookData != null ? bookData.inBookshelf : false;
    }

    public final void preloadChapter(String str) {
        // The flag is set before the service call and never reset, so later calls do nothing even
        // if the first preload failed.
        if (this.preloadStarted) {
            return;
        }
        this.preloadStarted = true;
        Logger2.info("BookDownload", "preloadChapter-bookId:" + str);
        ServiceLocator.INSTANCE.getService(IBookDownload.class).preloadChapter(str, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadListener downloadListener = this.downloadListener;
        if (downloadListener != null) {
            ServiceLocator.INSTANCE.getService(IBookDownload.class).removeDownloadBookListener(downloadListener);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.bookData = (BookData) arguments.getSerializable("bookData");
            BookData data = this.bookData;
            String id;
            // Missing book data or a null id both leave bookId as "".
            if (data == null || (id = data.bookId) == null) {
                id = "";
            }
            this.bookId = id;
            this.position = arguments.getInt("position");
            this.isShowing = arguments.getBoolean("is_showing", false);
        }
        // Runs even without arguments, in which case the index is requested for the empty id.
        this.downloadIndex = ServiceLocator.INSTANCE.getService(IBookDownload.class).getDownloadIndex(this.bookId);
    }

    @Override
    public void initData() {
        // With an empty id no listener is registered, downloadListener stays null and onDestroy
        // skips the removal.
        if (this.bookId != null && this.bookId.length() != 0) {
            PreloadListener preloadListener = new PreloadListener(this, this.bookId);
            ServiceLocator.INSTANCE.getService(IBookDownload.class).addDownloadBookListener(preloadListener);
            this.downloadListener = preloadListener;
        }
    }

    public abstract void bindContent();
}
