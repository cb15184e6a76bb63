/*
 * A stateless shared function that wraps a parent ViewGroup in a new ShortVideoHorizonListHolder;
 * the short-video tab pairs it with ShortVideoListModel items.
 */
package com.fenrivel.novel.pages.talvetix.tab;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoHorizonListHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HorizonListHolderFactory extends Lambda<ShortVideoHorizonListHolder> implements Function1<ViewGroup, ShortVideoHorizonListHolder> {
    public static final HorizonListHolderFactory INSTANCE = new HorizonListHolderFactory();

    public HorizonListHolderFactory() {
        // 1 is the lambda's arity, matching the single ViewGroup parameter.
        super(1);
    }

    @Override
    public final ShortVideoHorizonListHolder invoke(ViewGroup it) {
        // A null parent throws here, before any holder is made.
        Intrinsics.checkNotNullParameter(it, "it");
        return new ShortVideoHorizonListHolder(it);
    }
}
