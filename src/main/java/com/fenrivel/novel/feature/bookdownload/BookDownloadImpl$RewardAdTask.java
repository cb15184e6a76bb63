/*
 * Task that showDownloadDialog submits when the user has no download privilege and the ad
 * dispatcher is enabled. The constructor captures the book id, the download function, the Activity
 * and the source. onEmpty reads the book's cached download state from the dispatcher and logs it.
 * Then, if the dispatcher service is present, it asks the service to show a rewarded ad for the
 * book and the current user id. The call passes a scene number chosen from the source and a
 * DownloadAfterAd callback carrying the download function.
 */
package com.fenrivel.novel.feature.bookdownload;

import android.app.Activity;

import app.rx.main.FallbackObserver;
import app.image.LogUtils2;
import app.account.AccountManager2;
import app.book.db.BookDownloadState;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BookDownloadImpl$RewardAdTask extends FallbackObserver<Integer> {
    public final Activity $activity;
    public final String $bookId;
    public final Function0<Unit> $downloadFun;
    public final String $source;

    public BookDownloadImpl$RewardAdTask(String str, Function0<Unit> function0, Activity activity, String str2) {
        super("tryShowRewardAdFirst");
        this.$bookId = str;
        this.$downloadFun = function0;
        this.$activity = activity;
        this.$source = str2;
    }

    @Override
    public void onEmpty() {
        BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
        // A missing service gives a null state here.
        BookDownloadState cacheById = bookDownloadAdDispatcher == null ? null : bookDownloadAdDispatcher.getCacheById(this.$bookId);
        LogUtils2.infoLog("ADMODULE-bookdownload", "FeedbackAnimationDialog.run: get cache item=" + cacheById + " ");
        if (cacheById != null) {
            throw null;
        }
        // With no dispatcher service at this point, no ad is shown and this task never invokes the
        // download function.
        BookDownloadAdDispatcher bookDownloadAdDispatcher2 = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
        if (bookDownloadAdDispatcher2 != null) {
            AccountManager2 accountManager22 = AccountManager2.INSTANCE;
            // Scene: 2 for the book detail page, 1 for the reader, 4 otherwise.
            bookDownloadAdDispatcher2.tryShowRewardedAd(this.$activity, this.$bookId, AccountManager2.getInstance().getUserIdString(), Intrinsics.areEqual(this.$source, "book_detail_rate") ? 2 : Intrinsics.areEqual(this.$source, "reader_rate") ? 1 : 4, new BookDownloadImpl$RewardAdTask$DownloadAfterAd(this.$downloadFun, this.$bookId, this.$source));
        }
    }
}
