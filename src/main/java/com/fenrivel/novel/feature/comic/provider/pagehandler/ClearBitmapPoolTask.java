/*
 * Singleton no-argument Kotlin function that empties the shared BitmapPreloadCache; onImageLoaded
 * posts it once as a delayed task named clearBitmapPool.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import app.comic.reader.preload.BitmapPreloadCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearBitmapPoolTask extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearBitmapPoolTask INSTANCE = new ClearBitmapPoolTask();

    public ClearBitmapPoolTask() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }

    @Override
    public Unit invoke() {
        BitmapPreloadCache.INSTANCE.clearCache();
        return Unit.INSTANCE;
    }
}
