/*
 * Implements TouchFilter so that every gesture check declines. Each of the four methods first
 * makes the Kotlin runtime throw on a null ClickArgs, and then returns false for any non-null
 * args.
 */
package app.comic.event;

import app.comic.listener.TouchFilter;

public final class DefaultInterceptor implements TouchFilter {
    @Override
    public boolean isSingleTap(ClickArgs args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(args, "args");
        return false;
    }

    @Override
    public boolean isScrollTouch(ClickArgs args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(args, "args");
        return false;
    }

    @Override
    public boolean isDoubleTap(ClickArgs args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(args, "args");
        return false;
    }

    @Override
    public boolean isLongPress(ClickArgs args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(args, "args");
        return false;
    }

}
