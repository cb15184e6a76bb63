/*
 * A stateless shared function that wraps a parent ViewGroup in a new
 * ShortVideoInfiniteDoubleColumnsHolder; the short-video tab pairs it with ShortVideoData items.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfiniteDoubleColumnsHolderFactory extends Lambda<ShortVideoInfiniteDoubleColumnsHolder> implements Function1<ViewGroup, ShortVideoInfiniteDoubleColumnsHolder> {
    public static final InfiniteDoubleColumnsHolderFactory INSTANCE = new InfiniteDoubleColumnsHolderFactory();

    public InfiniteDoubleColumnsHolderFactory() {
        // 1 is the lambda's arity, matching the single ViewGroup parameter.
        super(1);
    }

    @Override
    public final ShortVideoInfiniteDoubleColumnsHolder invoke(ViewGroup it) {
        // A null parent throws here, so each holder gets a non-null parent.
        Intrinsics.checkNotNullParameter(it, "it");
        return new ShortVideoInfiniteDoubleColumnsHolder(it);
    }
}
