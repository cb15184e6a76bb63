/*
 * Forwards each IChapterProtectApi call to the implementation found by a fresh service lookup,
 * after rejecting null for reference parameters. With no implementation, both boolean queries
 * return false, getAdReaderBusiness returns null and showAdFreeDialog does nothing. The class
 * holds no state of its own.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

import android.app.Activity;

import app.gecko.resource.ResourceUtils;
import app.page.PageController;
import app.ad.position.AdPosition;
import app.reader.core.ReaderContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChapterProtectDelegator implements IChapterProtectApi {

    public static final ChapterProtectDelegator INSTANCE = new ChapterProtectDelegator();

    private ChapterProtectDelegator() {
    }

    @Override
    public boolean checkAndShowAdFreeDialog(boolean hasWatchAd, Activity activity) {
        // hasWatchAd is a primitive and needs no check; only activity is verified.
        Intrinsics.checkNotNullParameter(activity, "activity");
        IChapterProtectApi api = (IChapterProtectApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        // False with no implementation, the same answer an implementation returning false gives,
        // so callers cannot tell the two apart.
        return api != null ? api.checkAndShowAdFreeDialog(hasWatchAd, activity) : false;
    }

    @Override
    public PageController getAdReaderBusiness(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterProtectApi api = (IChapterProtectApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        // Null with no implementation.
        return api != null ? api.getAdReaderBusiness(readerContext) : null;
    }

    @Override
    public boolean shouldProtect(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        IChapterProtectApi api = (IChapterProtectApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        // False with no implementation, so shouldProtect then answers false for every position.
        return api != null ? api.shouldProtect(position) : false;
    }

    @Override
    public void showAdFreeDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        IChapterProtectApi api = (IChapterProtectApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        // Without an implementation the call has no effect.
        if (api != null) {
            api.showAdFreeDialog(activity);
        }
    }
}
