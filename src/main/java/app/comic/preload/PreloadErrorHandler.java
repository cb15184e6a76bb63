/*
 * Error function for the preload chain: it logs the throwable's stack trace together with the
 * current ViewChapters and returns an empty Completable, so a failed preload completes instead of
 * propagating. Its input must be a Throwable, or the cast fails.
 */
package app.comic.preload;

import android.util.Log;

import app.comic.event.ViewChapters;
import app.share.util.ShareUtils;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadErrorHandler<T, R> implements Function {
    public final ViewChapters current;

    public PreloadErrorHandler(ViewChapters viewChapters) {
        this.current = viewChapters;
    }

    @Override
    public Object apply(Object error) {
        Throwable th = (Throwable) error;
        Intrinsics.checkParameterIsNotNull(th, "it");
        ShareUtils.logComicInfo("\u51c6\u5907\u9644\u8fd1\u6570\u636e current = " + this.current + " \u88ab\u4e2d\u65ad\u4e86,error = " + Log.getStackTraceString(th));
        return CompletableEmpty.INSTANCE;
    }
}
