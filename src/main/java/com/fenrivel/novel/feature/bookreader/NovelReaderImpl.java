/*
 * Implements INovelReader by delegating to reader helpers. BookTypeHelper holds the reader type
 * for each book; PreloadHelper holds cached detail data, view preloaders and detail prefetch;
 * UnderlineSyncHelper runs bookmark and underline sync. Both sync preloads depend on the
 * v454_reader_underline A/B group and are skipped while a ReaderActivity is recorded as open.
 * preloadReaderView inflates reader menu and page-bottom layouts ahead of time into a
 * ReaderViewPreloader kept under the caller's cache key, and it prefetches book detail on every
 * call. Reader types live in shared preferences under reader_type followed by the book id.
 */
package com.fenrivel.novel.feature.bookreader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.task.TaskCenterProxy;
import app.common.base.util.LogWrapper;
import app.activity.ActivityRecordManager;
import app.common.business.module.reader.ReaderLayout;
import app.reader.layout.ThemeColorProvider;
import app.reader.layout.WindowInsetsEmitter;
import reader.controller.BookTypeHelper;
import app.reader.preload.AbExposeModule;
import app.reader.preload.AbExposeTask;
import app.reader.preload.PreloadHelper;
import app.common.business.module.reader.preload.inflate.ReaderViewPreloader;
import reader.underline.UnderlineSyncHelper;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AbGroupConfig;
import app.config.model.ReaderDownloadExpandConfig;
import app.config.model.ReaderMainThreadConfig;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.SyncBookmarkResponse;

import ebooks.reader.mytopia.bookreader.R;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NovelReaderImpl implements INovelReader {
    @Override
    public ReaderLayout createReaderImpl() {
        return new ThemeColorProvider();
    }

    @Override
    public void preloadReaderSubviews() {
        // The AbGroupConfig passed here is the fallback when the key has no value. Group 0 turns
        // this preload off.
        Object abValue = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
        int abGroup = ((AbGroupConfig) abValue).getAbGroup();
        if (abGroup == 0) {
            return;
        }
        // Runs only when no ReaderActivity is recorded as open.
        if (ActivityRecordManager.getInstance().findActivity(ReaderActivity.class) == null) {
            Observable<SyncBookmarkResponse> syncBookmarks = UnderlineSyncHelper.INSTANCE.syncBookmarks();
            if (syncBookmarks != null) {
                // subscribe() with no handlers starts the sync and discards its result; a null
                // Observable is skipped.
                syncBookmarks.subscribe();
            }
        }
    }

    @Override
    public boolean setFastDetailData(String bookId, ApiBookInfo apiBookInfo) {
        // The names given to these null checks are key and data, so an exception message shows
        // those names rather than bookId and apiBookInfo.
        Intrinsics.checkNotNullParameter(bookId, "key");
        Intrinsics.checkNotNullParameter(apiBookInfo, "data");
        // The detail data is only cached when every field shown on the fast detail page is present.
        boolean dataAvailable = apiBookInfo.name != null && apiBookInfo.name.length() != 0
                && apiBookInfo.author != null && apiBookInfo.author.length() != 0
                && apiBookInfo.categoryInfo != null && apiBookInfo.categoryInfo.length() != 0
                && apiBookInfo.mAbstract != null && apiBookInfo.mAbstract.length() != 0
                && apiBookInfo.thumbUrl != null && apiBookInfo.thumbUrl.length() != 0;
        if (!dataAvailable) {
            LogWrapper.info("ReaderModule", "setFastDetailDataWithOpenReader fail! checkDataAvailable=false!");
            return false;
        }
        LogWrapper.info("ReaderModule", "setFastDetailDataWithOpenReader, bookId:" + apiBookInfo.id);
        // The entry is stored under the caller's bookId. apiBookInfo.id is only logged.
        PreloadHelper.fastDetailDataMap.put(bookId, apiBookInfo);
        return true;
    }

    @Override
    public void preloadSyncBookmark() {
        Object abValue = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
        int abGroup = ((AbGroupConfig) abValue).getAbGroup();
        // Uses the same A/B and open-reader checks as preloadReaderSubviews, but this path calls
        // syncUnderlines with null arguments instead of syncBookmarks.
        if (abGroup != 0 && ActivityRecordManager.getInstance().findActivity(ReaderActivity.class) == null) {
            UnderlineSyncHelper.INSTANCE.syncUnderlines(null, null, false);
        }
    }

    @Override
    public int getCachedReaderType(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Goes through BookTypeHelper.getBookType rather than the raw preference that
        // getReaderType reads.
        return BookTypeHelper.instance.getBookType(bookId);
    }

    @Override
    public boolean isReaderActivity(Activity activity) {
        return activity instanceof ReaderActivity;
    }

    @Override
    public void saveReaderType(String bookId, int bookType) {
        // Writes the key reader_type plus bookId; for example, book 42 with type 1 stores
        // reader_type42 = 1. apply() saves asynchronously, and getReaderType reads the same key.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ((SharedPreferences) BookTypeHelper.preferences.getValue()).edit().putInt("reader_type" + bookId, bookType).apply();
    }

    @Override
    public void setReadingTime(long readingTime) {
        // The reading time only schedules layout XML preloading; nothing here stores it.
        PreloadHelper.INSTANCE.schedulePreloadXml(readingTime);
    }

    @Override
    public void applyWindowInsetsListener(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // On each insets dispatch, a Single backed by a WindowInsetsEmitter is created for the
        // view. ReaderPageCountConsumer writes its Integer result to ReaderMonitor.lastSceneId,
        // and errors are swallowed.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                NovelReaderImpl readerImpl = NovelReaderImpl.this;
                Intrinsics.checkNotNullExpressionValue(v, "view");
                Objects.requireNonNull(readerImpl);
                WindowInsetsEmitter emitter = new WindowInsetsEmitter<>(v);
                Single single = new io.reactivex.internal.operators.single.SingleCreate<>(emitter);
                Intrinsics.checkNotNullExpressionValue(single, "view: View): Single<Int>\u2026\n            }\n        })");
                single.subscribe(ReaderPageCountConsumer.INSTANCE, ErrorIgnoringConsumer.INSTANCE);
                // The insets are returned unchanged, so the listener observes them and never
                // consumes them.
                return windowInsets;
            }
        });
    }

    @Override
    public void preloadReaderView(String bookId, String cacheKey) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        ReaderMainThreadConfig.Companion companion = ReaderMainThreadConfig.Companion;
        // The config is reloaded and stored before isEnabled decides whether views are preloaded.
        ReaderMainThreadConfig.config = companion.getConfig(true);
        if (companion.isEnabled()) {
            // Marks that preloading has started and submits an AbExposeTask to the task center's
            // worker pool.
            SsConfigManager.preloadStarted = true;
            AbExposeModule exposeModule = new AbExposeModule();
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
            AbExposeTask exposeTask = new AbExposeTask(exposeModule);
            taskCenter.workerPool.submit(exposeTask);
            Intrinsics.checkNotNullParameter(cacheKey, "key");
            ReaderViewPreloader preloader = new ReaderViewPreloader(cacheKey, (Context) PreloadHelper.contextLazy.getValue());
            LogWrapper.debug(preloader.logTag, "start preload subviews");
            // Every inflate goes through the preloader's inflater with its callback. The
            // bottom-view layout is inflated three times, under the keys curPageBottomView,
            // nextPageBottomView and prePageBottomView.
            preloader.getInflater().inflate(R.layout.reader_menu_dialog_content_v2, null, null, preloader.getCallback());
            Object expandConfig = SsConfigManager.getValue("reader_download_expand_v448", new ReaderDownloadExpandConfig());
            Intrinsics.checkNotNullExpressionValue(expandConfig, "getABValue(CONFIG_KEY, R\u2026ownloadExpandV448Model())");
            // Variant 1 selects top content v2, and any other variant selects v1. The chosen id is
            // kept on the preloader before it is inflated.
            preloader.topContentLayoutId = ((ReaderDownloadExpandConfig) expandConfig).getVariant() != 1 ? R.layout.reader_menu_top_content_v1 : R.layout.reader_menu_top_content_v2;
            preloader.getInflater().inflate(preloader.topContentLayoutId, null, null, preloader.getCallback());
            preloader.getInflater().inflate(R.layout.layout_reader_page_layout_bottom_view, null, "curPageBottomView", preloader.getCallback());
            preloader.getInflater().inflate(R.layout.layout_reader_page_layout_bottom_view, null, "nextPageBottomView", preloader.getCallback());
            preloader.getInflater().inflate(R.layout.layout_reader_page_layout_bottom_view, null, "prePageBottomView", preloader.getCallback());
            // The preloader is kept in PreloadHelper.preloaderMap under cacheKey.
            PreloadHelper.preloaderMap.put(cacheKey, preloader);
        }
        // Runs whether or not view preloading is enabled.
        PreloadHelper.INSTANCE.preloadBookDetail(bookId);
    }

    @Override
    public int getReaderType(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // -1 means no type has been saved for this book.
        return ((SharedPreferences) BookTypeHelper.preferences.getValue()).getInt("reader_type" + bookId, -1);
    }
}
