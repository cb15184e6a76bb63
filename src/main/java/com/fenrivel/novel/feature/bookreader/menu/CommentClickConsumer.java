/*
 * Receives items from the throttled comment click stream that ReaderMenuBottomBarView.bindClicks
 * sets up. The emitted object is ignored. The bar's comment TextView is fetched through
 * accessTvComment and passed to the callback instead, so the callback always receives that label
 * whatever the stream emits.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentClickConsumer<T> implements Consumer<Object> {
    public final Function1<? super View, Unit> commentClickInvoke;

    public final ReaderMenuBottomBarView menuBottomBarView;

    public CommentClickConsumer(Function1<? super View, Unit> commentClickInvoke, ReaderMenuBottomBarView menuBottomBarView) {
        this.commentClickInvoke = commentClickInvoke;
        this.menuBottomBarView = menuBottomBarView;
    }

    @Override
    public final void accept(Object obj) {
        TextView tvComment = ReaderMenuBottomBarView.accessTvComment(this.menuBottomBarView);
        this.commentClickInvoke.invoke(tvComment);
    }
}
