/*
 * Per-reader shared state: a list of ComicClientCallback handlers, created on first getHandlers
 * call, and the ComicPerfState that ComicFrameController stamps load milestones into.
 */
package app.comic.model;

import app.comic.frame.callback.ComicClientCallback;
import app.settings.ssconfig.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

import comic.perf.ComicPerfState;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterHolder{
    public final Lazy handlers = AppUtilsKt.lazyUnsafe(HandlerListFactory.INSTANCE);
    /**
     * May stay null; the timing code in ComicFrameController checks for null before writing.
     */
    public ComicPerfState timingRecord;

    public final List<ComicClientCallback> getHandlers() {
        return (List) handlers.getValue();
    }

    public static final class HandlerListFactory extends Lambda implements Function0 {
        public static final HandlerListFactory INSTANCE = new HandlerListFactory();

        @Override
        public Object invoke() {
            // Each holder gets its own new ArrayList on first access, although the factory
            // instance itself is shared.
            return new ArrayList<>();
        }

        public HandlerListFactory() {
            super(0);
        }
    }

    public final ComicPerfState getTimingRecord() {
        return this.timingRecord;
    }
}
